/*
 * Reads package data through the application context and opens urls in a browser activity; each
 * method turns lookup or launch failures into a default value or a log entry.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvotia.common.base.BaseApplication;

/**
 * 应用包信息
 */
public class PackageInfoUtils {

    private static final String TAG = "PackageInfoUtils";

    private PackageInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 本应用的版本名，读取失败时为 ""
     */
    public static String getVersionName() {
        // BaseApplication.getInstance() is dereferenced without a check here, so it must already
        // be set.
        Context context = BaseApplication.getInstance().getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a versionName yields "" rather than null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(TAG, "getVersionName: " + e.getMessage());
            return "";
        }
    }

    /**
     * 手机上是否安装了该包名的应用
     */
    public static boolean isAppExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for no extra data; only whether the lookup throws matters.
            BaseApplication.getInstance().getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用系统默认浏览器打开 url；context 为空时使用 Application
     */
    public static void startDefWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (context == null) {
            // The application context is not an Activity, so the NEW_TASK flag is added below.
            context = BaseApplication.getInstance().getApplicationContext();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Only ActivityNotFoundException is caught, for when no app handles the view intent;
            // Uri.parse accepts any text, so a malformed url still reaches this point.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(TAG, "没有可打开链接的浏览器: " + url);
        }
    }
}
