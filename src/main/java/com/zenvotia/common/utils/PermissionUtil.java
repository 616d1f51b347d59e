/*
 * Wraps runtime-permission handling for callers. The request codes tell callers which request a
 * result belongs to, and requestPermission starts the system request. handlePermissions reads the
 * grant array that comes back, and hasPermission checks the current state through the application
 * context.
 */
package com.zenvotia.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.zenvotia.common.base.BaseApplication;

public class PermissionUtil {

    public static final int MAIN_REQUEST_CODE = 1001;

    public static final int WEB_REQUEST_CAMERA_CODE = 1002;

    public static final int WEB_REQUEST_VIDEO_CODE = 1003;

    public static final int WEB_REQUEST_STORAGE_CODE = 1004;

    public static final int WEB_REQUEST_ALBUM_STORAGE_CODE = 1005;

    /**
     * Returns true unless some entry is PERMISSION_DENIED; it stops at the first denial. An empty
     * array skips the loop and also yields true.
     */
    public static boolean handlePermissions(int[] grantResults) {
        boolean allPermissionGranted = true;
        if (grantResults.length > 0) {
            for (int responsePermission : grantResults) {
                if (responsePermission == PackageManager.PERMISSION_DENIED) {
                    allPermissionGranted = false;
                    break;
                }
            }
        }
        return allPermissionGranted;
    }

    public static void requestPermission(@NonNull Activity activity, int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Below API 23 permissions are granted at install time, so the check short-circuits to true
     * without touching the application context.
     */
    public static boolean hasPermission(@NonNull String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || BaseApplication.getInstance().getApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

}
