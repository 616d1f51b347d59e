package com.zenvotia.qualitymonitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 设备信息工具: the device and app details put in front of each Sentry message.
 */
public class DeviceTool {

    /**
     * 系统版本号, e.g. "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 系统 API 级别, e.g. 29
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 应用版本名, "" when it cannot be read
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
