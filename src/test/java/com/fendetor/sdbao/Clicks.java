package com.fendetor.sdbao;

import java.lang.reflect.Field;

/**
 * Test helper: ButterKnife's click listeners (DebouncingOnClickListener) ignore clicks until a
 * runnable they post on the main looper has run. Robolectric drops queued runnables when a test
 * ends, so a click at the end of one test would silence every ButterKnife click of the tests after
 * it; tests that click ButterKnife-bound views call {@link #reenable()} before they start.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void reenable() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
