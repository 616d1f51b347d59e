package com.zenvotia.buriedpoint.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenvotia.buriedpoint.BuriedPointer;

/**
 * 埋点 SDK 工具
 */
public class Tools {

    /**
     * Logs only in debug mode (BuriedPointer initialised with debug).
     */
    public static void log(String tag, String msg) {
        if (BuriedPointer.isDebug()) {
            Log.d(tag, msg);
        }
    }

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
