package com.fendetor.sdbao;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until a condition holds (answers come from other threads; a loaded CI machine gets up to 30 s). */
public final class Looper {

    private Looper() {
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
