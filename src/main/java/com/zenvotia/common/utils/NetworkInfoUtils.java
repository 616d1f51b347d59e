/*
 * Reads the active connection from ConnectivityManager through the application context and reduces
 * it to a connected flag or a NETWORK_TYPE. Every public method goes through getActiveNetworkInfo,
 * so a missing application instance, service or permission all read as no connection.
 */
package com.zenvotia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.zenvotia.common.base.BaseApplication;

/**
 * 当前网络状态
 */
public class NetworkInfoUtils {

    private NetworkInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 网络类型，getName 为上报用的名字
     */
    public enum NETWORK_TYPE {
        NONE("none"),
        WIFI("wifi"),
        NETWORK_2G("2g"),
        NETWORK_3G("3g"),
        NETWORK_4G("4g"),
        NETWORK_5G("5g"),
        MOBILE("mobile");

        /**
         * getName returns this lower-case text, while the enum's name() still returns the
         * constant's identifier, such as "NETWORK_2G".
         */
        private final String name;

        NETWORK_TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Returns null rather than throwing, so callers only need a null check.
     */
    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveNetworkInfo() {
        BaseApplication application = BaseApplication.getInstance();
        if (application == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // Missing ACCESS_NETWORK_STATE.
            LogUtils.error("NetworkInfoUtils", e.getMessage());
            return null;
        }
    }

    /**
     * 是否有可用的网络连接
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected() {
        // This checks for a connection only; it does not test that the internet is reachable.
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前是否使用移动数据连接
     */
    @SuppressWarnings("deprecation")
    public static boolean isMobileConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // The transport type alone decides here; the subtype is not checked.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 当前连接的网络类型，未连接时为 NONE
     */
    @SuppressWarnings("deprecation")
    public static NETWORK_TYPE getAPNType() {
        NetworkInfo info = getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE.NONE;
        }
        int type = info.getType();
        // Ethernet is reported as WIFI.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_TYPE.WIFI;
        }
        // Any other non-mobile transport, for example Bluetooth or VPN, falls into the generic
        // MOBILE bucket.
        if (type != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_TYPE.MOBILE;
        }
        // Mobile subtypes are bucketed by radio generation; IWLAN is counted with 4G, and unknown
        // or newer subtypes fall through to MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NETWORK_TYPE.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_TYPE.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_TYPE.NETWORK_4G;
            // NR is the 5G radio access technology.
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_TYPE.NETWORK_5G;
            default:
                return NETWORK_TYPE.MOBILE;
        }
    }
}
