/*
 * Builds the common form parameters sent with ad requests. Both builders return a map with a
 * platform entry, an extInfo JSON string and a systemInfo JSON string describing app version, OS,
 * brand, model, device type, network type, screen size and a resolution bucket from
 * getScreenResolutionLabel; createUserParams also adds profile fields from a saved user entity to
 * extInfo.
 */
package com.fendetor.sdbao.ad;

import com.google.gson.JsonObject;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.fendetor.sdbao.ad.entity.ADUserInfoEntity;

import java.util.HashMap;

public final class AdRequestParams {

    public static HashMap<String, String> createBaseParams() {
        HashMap<String, String> param = new HashMap<>();
        // Put before the try, so the map still carries platform if building the JSON throws;
        // entries added before a failure stay, later ones are missing.
        param.put("platform", "app");
        try {
            JsonObject extInfoObj = new JsonObject();
            String appVersion = PackageInfoUtils.getVersionName();
            extInfoObj.addProperty("app_v", appVersion);
            param.put("extInfo", extInfoObj.toString());
            JsonObject systemJson = new JsonObject();
            systemJson.addProperty("app_v", appVersion);
            systemJson.addProperty("os", "Android");
            // The OS version is appended to an empty string so it is stored as text.
            systemJson.addProperty("os_v", DeviceUtils.getOSVersion() + "");
            systemJson.addProperty("d_i", DeviceUtils.getBrand());
            systemJson.addProperty("d_m", DeviceUtils.getModel());
            // Tablets are reported with the string ipad, other devices as mobile.
            systemJson.addProperty("d_t", DeviceUtils.isPad() ? "ipad" : "mobile");
            systemJson.addProperty("n", NetworkInfoUtils.getAPNType().getName());
            systemJson.addProperty("s_w", DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenWidth());
            systemJson.addProperty("s_h", DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenHeight());
            systemJson.addProperty("s_d", getScreenResolutionLabel());
            param.put("systemInfo", systemJson.toString());
            // platform is put again with the same value, leaving the entry unchanged.
            param.put("platform", "app");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * Same layout as createBaseParams; the two builders duplicate the systemInfo code, so a change
     * to its keys must be made in both.
     */
    public static HashMap<String, String> createUserParams(ADUserInfoEntity savedUserInfo) {
        HashMap<String, String> param = new HashMap<>();
        param.put("platform", "app");
        try {
            JsonObject extInfoObj = new JsonObject();
            String appVersion = PackageInfoUtils.getVersionName();
            extInfoObj.addProperty("app_v", appVersion);
            // With a null entity, extInfo holds only app_v, the same as in createBaseParams.
            if (savedUserInfo != null) {
                extInfoObj.addProperty("age", "" + savedUserInfo.getAge());
                extInfoObj.addProperty("gender", "" + savedUserInfo.getGender());
                // Environment is always sent as the fixed text 2, and familyinfo only when the
                // entity has one.
                extInfoObj.addProperty("environment", 2 + "");
                extInfoObj.addProperty("channel", Utils.getChannel());
                extInfoObj.addProperty("insuranceNum", "" + savedUserInfo.getInsuranceNum());
                extInfoObj.addProperty("lastInsuredType", "" + savedUserInfo.getLastInsuredType());
                if (savedUserInfo.getFamilyinfo() != null) {
                    extInfoObj.addProperty("familyinfo", savedUserInfo.getFamilyinfo());
                }
            }
            param.put("extInfo", extInfoObj.toString());

            JsonObject systemJson = new JsonObject();
            systemJson.addProperty("app_v", appVersion);
            systemJson.addProperty("os", "Android");
            systemJson.addProperty("os_v", DeviceUtils.getOSVersion() + "");
            systemJson.addProperty("d_i", DeviceUtils.getBrand());
            systemJson.addProperty("d_m", DeviceUtils.getModel());
            systemJson.addProperty("d_t", DeviceUtils.isPad() ? "ipad" : "mobile");
            systemJson.addProperty("n", NetworkInfoUtils.getAPNType().getName());
            systemJson.addProperty("s_w", DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenWidth());
            systemJson.addProperty("s_h", DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenHeight());
            systemJson.addProperty("s_d", getScreenResolutionLabel());
            param.put("systemInfo", systemJson.toString());
            param.put("platform", "app");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * 布局识别类型 最佳匹配像素
     * 480p  density >= 1 && < 1.75
     * 1080p density >= 2.75
     * 720p  otherwise
     */
    public static String getScreenResolutionLabel() {
        // Covers densities below 1, which match no branch and keep 720p.
        String label = "720p";
        float density = DensityUtils.getDensity();
        // Worked values: 1.5 gives 480p, 1.8 and 2.5 give 720p, 2.75 and 3.5 give 1080p.
        if (density >= 1 && density < 2) {
            if (density >= 1.75) {
                label = "720p";
            } else {
                label = "480p";
            }
        } else if (density >= 2 && density < 3) {
            if (density >= 2.75) {
                label = "1080p";
            } else {
                label = "720p";
            }
        } else if (density >= 3) {
            label = "1080p";
        }

        return label;
    }
}
