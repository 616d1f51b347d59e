/*
 * Identifies the vendor ROM by reading an ordered list of system properties through reflection.
 * The first property with a value names the ROM and supplies its version. Without a hit, detection
 * checks Build.DISPLAY for Flyme, then falls back to the lowercased manufacturer with the display
 * string as version. The result is computed once and cached behind a synchronized getter.
 */
package com.zenvotia.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机厂商系统(ROM)的名字和版本，按各厂商的系统属性识别，识别不到时为厂商名和 Build.DISPLAY
 */
public class RomUtils {

    /**
     * 系统属性 -> ROM 名字，按顺序查找第一个有值的
     */
    private static final String[][] ROM_PROPERTIES = {
            {"ro.build.version.emui", "emui"},
            {"ro.build.version.magic", "magicui"},
            {"ro.miui.ui.version.name", "miui"},
            {"ro.build.version.opporom", "coloros"},
            {"ro.vivo.os.version", "funtouch"},
            {"ro.build.display.id.flyme", "flyme"},
            {"ro.rom.version", "hydrogen"},
            {"ro.smartisan.version", "smartisan"},
    };

    /**
     * Written only inside the synchronized getRomInfo; detect never returns null, so it runs only
     * on the first call.
     */
    private static RomInfo romInfo;

    private RomUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Immutable result; name is always lowercase, while version is the raw property value or
     * Build.DISPLAY and may be empty.
     */
    public static class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * 识别结果只计算一次
     */
    public static synchronized RomInfo getRomInfo() {
        // Synchronized, so two threads making the first call at the same time cannot run detection
        // twice.
        if (romInfo == null) {
            romInfo = detect();
        }
        return romInfo;
    }

    private static RomInfo detect() {
        // Order decides ties: a device that reports both the emui and the magic property is
        // reported as emui.
        for (String[] property : ROM_PROPERTIES) {
            String version = getSystemProperty(property[0]);
            if (!TextUtils.isEmpty(version)) {
                return new RomInfo(property[1], version);
            }
        }
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        // Lets a Flyme build that lacks the flyme property still be recognised by its display
        // string.
        if (display.toLowerCase().contains("flyme")) {
            return new RomInfo("flyme", display);
        }
        String manufacturer = Build.MANUFACTURER == null ? "unknown" : Build.MANUFACTURER.toLowerCase();
        return new RomInfo(manufacturer, display);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The empty default makes a missing property return "", and any reflection failure
            // below also returns "", which detect treats as not found.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
