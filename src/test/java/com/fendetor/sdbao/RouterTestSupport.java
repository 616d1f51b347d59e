package com.fendetor.sdbao;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test helper: ARouter initialises once per JVM and keeps the first test's Application as the context it
 * starts screens from (navigation() without a context). Each test has its own Application, so this points
 * ARouter at the current one, where the test looks for started activities. (RobolectricHostApplication now
 * does the same at each start; kept for the tests that call it.)
 */
public final class RouterTestSupport {

    private RouterTestSupport() {
    }

    public static void useThisApplication() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
