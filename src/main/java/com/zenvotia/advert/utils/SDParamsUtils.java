/*
 * Builds the string map sent with an ad request: a JSON string holding the app version, a second
 * JSON string describing OS, device, network type and screen, and a fixed platform value. Every
 * value is read fresh from the shared device, network and screen utilities on each call.
 */
package com.zenvotia.advert.utils;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDNetWorkUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

import java.util.HashMap;

public class SDParamsUtils {

    public static HashMap<String, String> getADParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        try {
            JsonObject extInfoJson = new JsonObject();
            String version = SDDeviceUtils.getVersionName();
            extInfoJson.addProperty("app_v",version);
            // extInfo carries only the app version; systemInfo repeats that version alongside the
            // device fields.
            params.put("extInfo", extInfoJson.toString());

            JsonObject systemInfoJson = new JsonObject();
            systemInfoJson.addProperty("app_v",version);
            systemInfoJson.addProperty("os","Android");
            systemInfoJson.addProperty("os_v",SDDeviceUtils.getOSVersion() + "");
            systemInfoJson.addProperty("d_i",SDDeviceUtils.getBrand());
            systemInfoJson.addProperty("d_m", SDDeviceUtils.getModel());
            // Any device the utility reports as a pad is sent as "ipad"; every other device is
            // sent as "mobile".
            systemInfoJson.addProperty("d_t", SDDeviceUtils.isPad() ? "ipad" : "mobile");
            systemInfoJson.addProperty("n",SDNetWorkUtils.getAPNType().getName());
            systemInfoJson.addProperty("s_w", SDScreenUtils.getScreenWidth(context));
            systemInfoJson.addProperty("s_h", SDScreenUtils.getScreenHeight(context));
            systemInfoJson.addProperty("s_d", SDScreenUtils.getDensityValue(context));

            params.put("systemInfo", systemInfoJson.toString());
            params.put("platform", "app");

        } catch (Exception e) {
            // A failing lookup is only printed, so the caller may get a partly filled map with
            // some of the three keys missing.
            e.printStackTrace();
        }
        return params;
    }

}
