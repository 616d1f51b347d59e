/*
 * Sends device details, or a third-party account name, through SDPersonalDataUtils.reportInfo. The
 * device report runs only for a logged-in user, while the account report has no login check.
 */
package com.fendetor.sdbao.utils;

import android.util.Log;

import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

import java.util.HashMap;

public class PersonalReportUtils {

    public static void reportDevicesInfo(){
        if (!TokenManager.getInstance().isLogin()){
            return;
        }

        HashMap<String,String> info = new HashMap<>();
        // imei is always sent as an empty string; the other values come from SDDeviceUtils.
        info.put("imei","");
        info.put("androidId", SDDeviceUtils.getAndroidId());
        info.put("oaid",SDDeviceUtils.getOaId());
        info.put("deviceName", SDDeviceUtils.getModel());
        info.put("cpu", SDDeviceUtils.getCPUStruct());
        info.put("equipment", SDDeviceUtils.getManuFacturer());
        info.put("operatingSystemVersion", SDDeviceUtils.getOSVersionName());
        info.put("telecomOperator", SDDeviceUtils.getTelecomOperator());
        // Logs the whole map at info level before it is sent.
        Log.i("PersonalReport","info========"+info.toString());
        SDPersonalDataUtils.getInstance().reportInfo(info);
    }

    public static void reportThirdPartyAccount(String thirdPartyAccount) {
        HashMap<String,String> info = new HashMap<>();
        info.put("thirdPartyAccount",thirdPartyAccount);
        SDPersonalDataUtils.getInstance().reportInfo(info);
    }
}
