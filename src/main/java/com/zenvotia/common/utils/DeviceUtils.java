/*
 * Reads device identifiers, language, screen and build facts from Android system services through
 * the application context. The identifier getters cache their results in static Constant fields.
 * getMac also writes its value to the cache_data store through SpUtils, and getOaId reads sp_oaid
 * from that same store. getDeviceId chains three identifier getters and returns the first
 * non-empty result.
 */
package com.zenvotia.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.Constant;

import java.util.Locale;

public final class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 唯一标识，依次尝试 Android_ID、IMSI、MAC
     */
    public static String getDeviceId() {

        // A non-empty Android ID returns at once, so the phone and Wi-Fi lookups, with their
        // permission checks, run only when it is empty.
        String androidID = DeviceUtils.getAndroidId();
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        String imei = DeviceUtils.getIMSI();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        String mac = DeviceUtils.getMac();
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }

        // getDeviceId returns this empty string, never null, when all three sources give nothing.
        return "";
    }

    /**
     * 获取 Android_ID
     */
    public static String getAndroidId() {
        // An empty cached value does not count as cached, so a device that reports no ID queries
        // Settings again on every call.
        if (!TextUtils.isEmpty(Constant.ANDROID_ID)) {
            return Constant.ANDROID_ID;
        }

        Context context = BaseApplication.getInstance().getApplicationContext();
        String ANDROID_ID = "";

        if (null != context) {
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (TextUtils.isEmpty(ANDROID_ID)) {
                ANDROID_ID = "";
            }
        }

        // The result is cached even when empty; a null from Settings, or a null context, is turned
        // into an empty string first.
        Constant.ANDROID_ID = ANDROID_ID;
        return ANDROID_ID;
    }

    /**
     * 获取系统语言
     */
    public static String getLanguage() {
        Locale locale;
        String language = "";

        Context context = BaseApplication.getInstance().getApplicationContext();
        Configuration config = context.getResources().getConfiguration();
        // config.locale is the primary locale, and the result is a language code such as en, or
        // empty when no locale is set.
        if (null != config && null != (locale = config.locale)) {
            language = locale.getLanguage();
        }

        return language;
    }

    /**
     * 获取设备的分辨率（屏幕宽*屏幕高*像素密度）
     */
    public static String getScreenString() {
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Produces width*height*dpi, e.g. 1080*2340*440.
        StringBuilder builder = new StringBuilder();
        builder.append(metrics.widthPixels).append("*");
        builder.append(metrics.heightPixels).append("*");
        builder.append(metrics.densityDpi);

        return builder.toString();
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备型号如 MI2SC
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取Android的版本号（17）
     */
    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取Android名称（"Android 4.2.1"）
     */
    public static String getOSVersionName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * 判断设备是否是平板
     */
    public static boolean isPad() {
        // Masks out the size bits of screenLayout, so large and xlarge screens count as a pad and
        // normal and small screens do not.
        return (BaseApplication.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        boolean hasReadPhoneStatePermission = PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE);

        // The permission check runs before the cache, so a cached IMEI is withheld once the
        // permission is revoked.
        if (!hasReadPhoneStatePermission) {
            return "";
        }

        if (!TextUtils.isEmpty(Constant.IMEI)) {
            return Constant.IMEI;
        }

        Context context = BaseApplication.getInstance().getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMEI = null == telephonyManager ? null : telephonyManager.getDeviceId();

        // A null result is cached too, but since isEmpty(null) is true, the next call queries the
        // TelephonyManager again.
        Constant.IMEI = IMEI;

        return null != IMEI ? IMEI : "";
    }

    /**
     * 获取IMSI
     */
    @SuppressLint("MissingPermission")
    public static String getIMSI() {
        boolean hasReadPhoneStatePermission = PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE);

        if (!hasReadPhoneStatePermission) {
            return "";
        }

        if (!TextUtils.isEmpty(Constant.IMSI)) {
            return Constant.IMSI;
        }

        Context context = BaseApplication.getInstance().getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSubscriberId gives the SIM's subscriber identity; the caching and the empty-string
        // fallback work as in getIMEI.
        String IMSI = null == telephonyManager ? null : telephonyManager.getSubscriberId();

        Constant.IMSI = IMSI;

        return null != IMSI ? IMSI : "";
    }


    public static String getMac() {
        if (!TextUtils.isEmpty(Constant.MAC)) {
            return Constant.MAC;
        }

        Context context = BaseApplication.getInstance().getApplicationContext();
        String macData = null;

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null == wifi ? null : wifi.getConnectionInfo();
        if (info != null) {
            macData = info.getMacAddress();
        }

        // Unlike the other getters, this one can return null when Wi-Fi info is unavailable, and
        // it passes that same value to the cache store.
        Constant.MAC = macData;

        SpUtils.getInstance().initSp("cache_data").putData("macData", macData);
        return macData;
    }

    public static String getOaId() {
        // Only reads sp_oaid, which defaults to an empty string; nothing in this class writes that
        // key.
        String oaid = SpUtils.getInstance().initSp("cache_data").getStringData("sp_oaid", "");

        return oaid;
    }
}
