/*
 * Builds the string map of request parameters. addParam starts from fresh base fields taken from
 * the token manager, the channel, the app version and the device id, then copies the caller's
 * entries over them. Caller entries are put last, so a caller key such as "version" replaces the
 * base value.
 */
package com.fendetor.sdbao.net;

import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class JsonConType {

    /**
     * 添加基本的参数
     */
    private static HashMap<String,String> addBaseParms() {
        HashMap<String,String> baseParms = new HashMap<String, String>();
        String token = TokenManager.getInstance().getToken();
        // The token goes under both keys only when it is present; with no token neither key is
        // sent.
        if (!StringUtils.isEmpty(token)) {
            baseParms.put("token", token);
            baseParms.put("AuthorizationV2", token);
        }
        String channelType = Utils.getChannel();
        // Only the channel "app_android_product" is sent as "sdbao"; any other channel is sent
        // unchanged, and the same value fills both channel keys.
        if ("app_android_product".equals(channelType)) {
            channelType = "sdbao";
        }
        baseParms.put("channelType",channelType);
        baseParms.put("channel",channelType);
        String appVersion = PackageInfoUtils.getVersionName();
        baseParms.put("version",appVersion);
        baseParms.put("appVersion",appVersion);
        baseParms.put("platform","3");

        String uniqueId = DeviceUtils.getDeviceId();
        baseParms.put("appUniqueId", uniqueId);


        return baseParms;
    }

    /**
     * 将参数添加到基本参数
     * @param params 表单
     */
    public static HashMap<String,String> addParam(HashMap<String,String> params){

        HashMap<String, String> baseParms = addBaseParms();
        // Null or empty input returns the base map alone.
        if (params == null || params.size() <= 0) return baseParms;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are dropped, so they can't blank a base field.
            if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) continue;
            baseParms.put(key,value);
        }

        return baseParms;
    }

}
