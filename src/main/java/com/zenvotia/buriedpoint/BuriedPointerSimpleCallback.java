package com.zenvotia.buriedpoint;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

/**
 * A BuriedPointerCallback that answers from the system what the system tells: android id, brand,
 * model and OS version. The rest (user token, IMEI, MAC, OAID) are only known to the app and are
 * empty unless overridden.
 */
public abstract class BuriedPointerSimpleCallback implements BuriedPointerCallback {

    @SuppressLint("HardwareIds")
    @Override
    public String getAndroidId() {
        if (BuriedPointer.sApplication == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(BuriedPointer.sApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    @Override
    public String getAuthorization() {
        return "";
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getIMEI() {
        return "";
    }

    @Override
    public String getMac() {
        return "";
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getOaId() {
        return "";
    }
}
