/*
 * Supplies a fixed version code and name, the channel, a nested device-info map for error
 * reporting and a URL prefix check; all methods are static and none of their results depend on the
 * Context passed in.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.qualitymonitor.DeviceTool;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {


    /**
     * Returns the fixed code 441000 whatever context is given.
     */
    public static int getVersionCode(Context ctx) {
        return 441000;
    }


    /**
     * 渠道号：APK 中的 Walle 渠道，其次清单的 MULTI_CHANNEL，否则默认渠道（同 {@link Utils#getChannel()}）
     */
    public static String getChannel(Context ctx) {
        return Utils.getChannel();
    }

    public static String getVersionName(Context ctx) {
        if (TextUtils.isEmpty("4.4.1")) {
            return "product";
        }
        return "4.4.1";
    }
    /**
     * The four device fields sit under the single key "device_info", so readers reach them through
     * result.get("device_info"); the app version comes from getVersionName.
     */
    public static Map<String, Map<String, Object>> getSentryDeviceInfo(Context context) {
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("system_version", DeviceTool.getSystemVersion());
        deviceInfo.put("device_brand", DeviceTool.getDeviceBrand());
        deviceInfo.put("os_version", String.valueOf(DeviceTool.getOSVersion()));
        deviceInfo.put("app_version", getVersionName(context));

        Map<String, Map<String, Object>> mapMap = new HashMap<>();
        mapMap.put("device_info", deviceInfo);
        return mapMap;
    }

    public static boolean isLegalUrl(String url) {
        if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
            return false;
        }

        return true;
    }
}
