/*
 * Opens this app's system notification settings and falls back to its app details screen when that
 * cannot be started.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转系统通知设置页：8.0 及以上打开本应用的通知设置，之前的版本用旧的 extra；
 * 打不开时退回到本应用的应用详情页。
 */
public class NotifitionSettingUitls {

    public static void notifitionSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        // Android 8.0 and later use the public constant with EXTRA_APP_PACKAGE; older versions
        // pass the same action string as a literal, since the constant only exists from API 26,
        // together with "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        // Any exception, such as no activity handling the intent, triggers the fallback to the
        // details page.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                detail.setData(Uri.fromParts("package", packageName, null));
                activity.startActivity(detail);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
