/*
 * Builds the string maps sent with requests: common body parameters, fixed login parameters and
 * request headers. Token, channel and version name are read again on each call, so a map always
 * reflects the current login state. Each call returns a new map that the caller may change.
 */
package com.fendetor.sdbao.utils;

import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ParamsUtils {

    public static HashMap<String, String> getPublicParams(){
        String token = TokenManager.getInstance().getToken();
        String channel = Utils.getChannel();
        String versionName = PackageInfoUtils.getVersionName();

        HashMap<String,String> params = new HashMap<>();
        // The token and the channel are each stored under two keys, as is the version name, so a
        // server reading either name finds the value.
        params.put("token", token);
        params.put("channelType", channel);
        params.put("channel", channel);
        params.put("version", versionName);
        params.put("appVersion", versionName);
        params.put("platform", "3");
        params.put("AuthorizationV2", token);
        params.put("appUniqueId", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        return params;
    }

    public static Map<String, String> getLoginParams() {
        Map<String, String> params = new HashMap<>();
        // Only the channel entry can vary between calls; every other login value here is a
        // constant.
        params.put("login_key", "REG-CCUBVDEW");
        params.put("third_type", "13");
        params.put("biz_type", "SDB");
        params.put("channel", Utils.getChannel());
        params.put("platform", "3");
        params.put("category", "sdbapp");
        params.put("sd_key", "androidConfig");
        return params;
    }

    public static HashMap<String, String> getHeadParams() {
        String token = TokenManager.getInstance().getToken();
        String flavors = Utils.getChannel();
        String versionName = PackageInfoUtils.getVersionName();

        HashMap<String, String> header = new HashMap<>();
        header.put("app-id", "android");
        // app-time is the current epoch in milliseconds; getTimeInMillis does not depend on the
        // zone, so GMT+08 does not change the value.
        header.put("app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
        header.put("user-agent", getUserAgent(flavors));
        header.put("platform", "3");
        header.put("api-version", "2");
        header.put("channelType", flavors);
        header.put("AuthorizationV2", token);
        // The device id is fetched once for each of three header names that all carry the same
        // value.
        header.put("uniqueId", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        header.put("device-id", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        header.put("deviceId", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
        header.put("appVersion", versionName);
        return header;
    }

    /**
     * Formats a bracketed, semicolon-separated string of network kind, model, "Android", OS
     * version, screen string, the given channel and language, for example
     * [Wifi;model;Android;os;screen;channel;lang].
     */
    private static String getUserAgent(String misc) {
        NetworkInfoUtils.NETWORK_TYPE conn_type = NetworkInfoUtils.getAPNType();
        // Any network type other than NONE or WIFI is labelled Mobile.
        return String.format("[%s;%s;%s;%s;%s;%s;%s]",
                conn_type == NetworkInfoUtils.NETWORK_TYPE.NONE ? "None" : (conn_type == NetworkInfoUtils.NETWORK_TYPE.WIFI ? "Wifi" : "Mobile"),
                com.zenvotia.common.utils.DeviceUtils.getModel(), "Android", com.zenvotia.common.utils.DeviceUtils.getOSVersion(), com.zenvotia.common.utils.DeviceUtils.getScreenString(), misc, com.zenvotia.common.utils.DeviceUtils.getLanguage());
    }
}
