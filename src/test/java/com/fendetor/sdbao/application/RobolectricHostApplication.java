package com.fendetor.sdbao.application;

import com.alibaba.android.arouter.core.LogisticsCenter;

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
        registerRouteTables();
        super.onCreate();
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
