package com.fendetor.sdbao.application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.facebook.soloader.SoLoader;
import com.fendetor.sdbao.Clicks;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

/**
 * The host's part (robolectric.properties names this class): the manifest's SdBaoApplication,
 * with ARouter's generated route tables registered before it starts, as the arouter-register
 * plugin does in an APK. Under Robolectric there is no dex for ARouter to scan, so the tables are
 * found on the class path instead, and navigation by path reaches the annotated screens.
 */
public class RobolectricHostApplication extends SdBaoApplication {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Override
    public void onCreate() {
        // a click at the end of the test before must not silence this test's clicks
        Clicks.reenable();
        // React Native's native libraries do not load under the host
        SoLoader.setInTestMode();
        registerRouteTables();
        startLikeANewProcess();
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        keepHostCrashHandler(host);
    }

    /**
     * Each test is a new start of the app, but the JVM keeps statics: the caches over this test's
     * fresh SharedPreferences start empty, and ARouter (set up once per JVM) starts screens from
     * this Application.
     */
    private void startLikeANewProcess() {
        try {
            setStatic("com.zenvotia.common.utils.SpUtils", "instance", null);
            setStatic("com.zenvotia.sdcommon.utils.SDSpUtils", "sInstance", null);
            setStatic("com.zenvotia.common.common.TokenManager", "instance", null);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String className, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Override
    public void doBackgroundLater() {
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        super.doBackgroundLater();
        keepHostCrashHandler(host);
    }

    /**
     * The app's crash reporters (Bugly, CrashHandler) end the process after a crash; under the
     * host a crash in a background thread is reported by the host instead of ending the test JVM.
     */
    private static void keepHostCrashHandler(Thread.UncaughtExceptionHandler host) {
        Thread.setDefaultUncaughtExceptionHandler(host);
    }

    private void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            Enumeration<URL> dirs = getClassLoader().getResources(ROUTES);
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                String[] names = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (String name : names == null ? new String[0] : names) {
                    // groups are loaded by their root when a path is first used
                    if (name.endsWith(".class") && !name.contains("$$Group$$")) {
                        register.invoke(null, (ROUTES + "/" + name.substring(0, name.length() - 6)).replace('/', '.'));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter's route tables could not be registered", e);
        }
    }
}
