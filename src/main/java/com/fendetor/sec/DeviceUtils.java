/*
 * Static readers of device facts for the signing user agent; each value is read fresh from Build
 * or from the context's resources on every call, and nothing is cached.
 */
package com.fendetor.sec;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 签名头 userAgent 里的设备信息：型号、系统版本、屏幕、语言。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** 设备型号，如 MI 8 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本，如 9 */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 屏幕：宽*高*像素密度，如 1080*1920*480 */
    public static String getScreenString(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the pixel sizes of the current display metrics, so width and height reflect the
        // orientation at the time of the call.
        return metrics.widthPixels + "*" + metrics.heightPixels + "*" + metrics.densityDpi;
    }

    /** 系统语言，如 zh */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // A missing locale gives "" instead of throwing.
        return locale == null ? "" : locale.getLanguage();
    }
}
