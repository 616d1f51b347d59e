/*
 * Static facade that collects device and app facts for the SDK. Most methods pass straight through
 * to the common library. Manufacturer and CPU ABI are read from Build directly, the oaid comes
 * from the SDK's own store in SDSpUtils, and the operator name comes from TelephonyManager. None
 * of the methods needs a Context from the caller.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;

/**
 * SDK 用的设备信息，能取自公共库的都交给 {@link DeviceUtils} / {@link Utils} / {@link PackageInfoUtils}。
 */
public class SDDeviceUtils {

    /**
     * App 启动时写入 SDSpUtils 的 oaid
     */
    private static final String KEY_OAID = "sp_oa_id";

    private SDDeviceUtils() {
    }

    /**
     * 渠道
     */
    public static String getChannel() {
        return Utils.getChannel();
    }

    /**
     * 设备唯一标识（Android_ID、IMSI、MAC 依次尝试）
     */
    public static String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    public static String getAndroidId() {
        return DeviceUtils.getAndroidId();
    }

    public static String getOaId() {
        // Gives "" until something has stored a value under KEY_OAID; storing an empty value
        // removes the key, which also gives "".
        return SDSpUtils.getInstance().getStringData(KEY_OAID, "");
    }

    /**
     * 品牌
     */
    public static String getBrand() {
        return DeviceUtils.getBrand();
    }

    /**
     * 型号
     */
    public static String getModel() {
        return DeviceUtils.getModel();
    }

    /**
     * 厂商
     */
    public static String getManuFacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 系统版本号（如 29）
     */
    public static int getOSVersion() {
        return DeviceUtils.getOSVersion();
    }

    /**
     * 系统版本名（如 "Android 10"）
     */
    public static String getOSVersionName() {
        return DeviceUtils.getOSVersionName();
    }

    public static boolean isPad() {
        return DeviceUtils.isPad();
    }

    /**
     * App 版本名
     */
    public static String getVersionName() {
        return PackageInfoUtils.getVersionName();
    }

    /**
     * CPU 架构（首选 ABI，如 arm64-v8a）
     */
    public static String getCPUStruct() {
        String[] abis = Build.SUPPORTED_ABIS;
        // The first ABI is the one the device prefers; an empty array gives "".
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    /**
     * 运营商名称，无 SIM 卡时为空串
     */
    public static String getTelecomOperator() {
        // Uses the application context of BaseApplication, which is why this method takes no
        // Context argument.
        Context context = BaseApplication.getInstance().getApplicationContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service and a null operator name both end up as "".
        String operator = telephonyManager == null ? null : telephonyManager.getSimOperatorName();
        return operator == null ? "" : operator;
    }
}
