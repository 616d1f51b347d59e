/*
 * Static lookups of device and app details for statistics; each is read on every call from
 * Settings, Build, the context or NetworkInfoUtils, and nothing is cached.
 */
package com.fendetor.statistics.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zenvotia.common.utils.NetworkInfoUtils;

/**
 * 统计用的设备与应用信息。
 */
public final class DataHelper {

    private DataHelper() {
    }

    /** 设备标识：ANDROID_ID（与接口签名的 deviceId 相同），取不到时为 "" */
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null; mapping that to "" means callers never
        // receive null.
        return id == null ? "" : id;
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 联网方式：wifi、2g、3g、4g、5g、mobile，未连接为 none */
    public static String getConnectType(Context context) {
        return NetworkInfoUtils.getAPNType().getName();
    }
}
