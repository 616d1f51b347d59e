/*
 * Reads a channel code left on the clipboard, reports it with device and screen details to
 * tracking and to a collection endpoint, and stores sub-channel data in shared preferences. One
 * instance is shared through a holder class. Call setActivityContext and
 * setReportClipboardListener before reportClipboardData so that the screen height and the
 * completion notice use them. reportClipboardData decodes and validates the text, parses the JSON
 * between two '@' markers, and then calls uploadClipboardCode, which fires two tracking events
 * before sending the request.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.main.entity.ClipBoardDataEntity;

import java.net.URLDecoder;
import java.util.HashMap;

public class ClipBoardManage {
    private static Context mContext;

    /**
     * Optional; read only to measure the real screen height when reporting.
     */
    private Activity mActivity;

    private ReportClipboardListener mReportClipboardListener;

    private ClipBoardManage() {
    }

    /**
     * Every call overwrites mContext with SdBaoApplication.context before returning the same
     * instance, which the holder class builds lazily on first access.
     */
    public static final ClipBoardManage getInstance() {
        mContext = SdBaoApplication.context;
        return ClipBoardManage.ClipboardManageHolder.INSTANCE;
    }


    private static class ClipboardManageHolder {
        private static final ClipBoardManage INSTANCE = new ClipBoardManage();
    }

    private static final String TAG = "ClipBoardManage";

    /**
     * Sends event 126197 with the channel code ("0" when empty), the OS name and release, and the
     * screen size; the height is the real screen height of mActivity when one is set, otherwise
     * the height reported for the application context.
     */
    private void reportClipBoardPoint(String code) {
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        if (TextUtils.isEmpty(code)) {
            buriedPointBusssinesParams.addParam("channel_code", "0");
        } else {
            buriedPointBusssinesParams.addParam("channel_code", code);
        }
        buriedPointBusssinesParams.addParam("os", "Android");
        buriedPointBusssinesParams.addParam("os_v", Build.VERSION.RELEASE);
        String screenWidth = SDDataParseUtils.parseString(SDScreenUtils.getScreenWidth(mContext));

        String screenHeight = mActivity == null ? SDDataParseUtils.parseString(SDScreenUtils.getScreenHeight(mContext)) :
                SDDataParseUtils.parseString(SDScreenUtils.getRealScreenHeight(mActivity));

        buriedPointBusssinesParams.addParam("s_w", screenWidth);
        buriedPointBusssinesParams.addParam("s_h", screenHeight);
        SDTrackData.buryPointApi("126197",buriedPointBusssinesParams);
    }

    /**
     * Tracks both events, then posts channel, version, device identifiers, model, platform "3" and
     * the code and sub-channel, each sent as "" when empty. The listener receives reportFinish on
     * success and on error alike, but not when the service cannot be created.
     */
    private void uploadClipboardCode(String code, String subChannel) {
        reportClipBoardPoint(code);
        // formId=116181 上报从口令解析出的渠道码及机型等信息
        BuriedPointBusssinesParams buriedPointBusssinesMainParams = new BuriedPointBusssinesParams();
        if (TextUtils.isEmpty(code)) {
            buriedPointBusssinesMainParams.addParam("channel_code", "0");
        } else {
            buriedPointBusssinesMainParams.addParam("channel_code", code);
        }
        SDTrackData.buryPointClick("116181", buriedPointBusssinesMainParams);
        HashMap<String, String> map = new HashMap<>();
        map.put("appChannel", Utils.getChannel());
        map.put("appVersion", PackageInfoUtils.getVersionName());
        map.put("channelCode", TextUtils.isEmpty(code) ? "" : code);
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("imei", "");
        map.put("oaid", DeviceUtils.getOaId());
        map.put("platform", "3");
        map.put("deviceName", DeviceUtils.getModel());
        map.put("subChannel", TextUtils.isEmpty(subChannel) ? "" : subChannel);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.appDataCollect(map), new SDHttpCallback<ResEntity<Object>>() {


                @Override
                public void onSDHttpSuccess(ResEntity<Object> result) {
                    if (mReportClipboardListener != null) {
                        mReportClipboardListener.reportFinish();
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mReportClipboardListener != null) {
                        mReportClipboardListener.reportFinish();
                    }
                }
            });
        }
    }

    /**
     * 每次使用完毕都清空剪切板
     */
    public void clearClipboardData() {
        // Writes an empty plain-text clip, so it has no effect when the clip_board preference is
        // off or mContext is null.
        CopyAndPasteUtil.copy("", mContext);
    }


    /**
     * Every failure path (invalid text, a null parse result or any thrown exception) still calls
     * uploadClipboardCode with empty strings, so the endpoint is contacted and the listener
     * notified even when no code is found.
     */
    public void reportClipboardData() {
        Log.i("anzh", "reportClipboardData=====");
        String clipboardData = CopyAndPasteUtil.Paste(mContext);
        try {
            // Turns each '%' not followed by two hex digits into "%25" so URLDecoder does not
            // throw on it; for example "50%off" becomes "50%25off" and decodes back to "50%off",
            // while "%7B" is left to decode to '{'.
            String formatStr = clipboardData.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            String result = URLDecoder.decode(formatStr, "UTF-8");
            // Only text that, once trimmed, starts and ends with '@' goes on; cutting the first
            // and last characters turns "@{...}@" into the JSON "{...}".
            if (validateClipboardData(result)) {
                String trimmed = result.trim();
                String json = trimmed.substring(1, trimmed.length() - 1);
                Log.i("anzh", "clipBoardDataEntity=====" + json);
                ClipBoardDataEntity clipBoardDataEntity = JsonUtils.fromJson(json, new TypeToken<ClipBoardDataEntity>() {
                });
                if (clipBoardDataEntity != null) {
                    uploadClipboardCode(clipBoardDataEntity.getCode(), clipBoardDataEntity.getSubchannel());
                    // Preferences are written only when a sub-channel exists; the "channel_code"
                    // key then receives the sub-channel, and the code goes to
                    // "new_user_channel_code".
                    if (!TextUtils.isEmpty(clipBoardDataEntity.getSubchannel())) {
                        SpUtils.getInstance().initSp("cache_data").putData("channel_code", clipBoardDataEntity.getSubchannel());
                        // 保存新用户的渠道码
                        SpUtils.getInstance().initSp("cache_data").putData("new_user_sub_channel", clipBoardDataEntity.getSubchannel());
                        SpUtils.getInstance().initSp("cache_data").putData("new_user_channel_code", clipBoardDataEntity.getCode());
                    }
                } else {
                    uploadClipboardCode("", "");
                }
                // The clipboard is emptied only after the text passed validation; invalid text
                // stays on the clipboard.
                clearClipboardData();
            } else {
                uploadClipboardCode("", "");
            }

        } catch (Exception e) {
            uploadClipboardCode("", "");
            e.printStackTrace();
        }
    }

    public void setActivityContext(Activity activity) {
        mActivity = activity;
    }

    public void setReportClipboardListener(ReportClipboardListener clipboardListener) {
        this.mReportClipboardListener = clipboardListener;
    }

    public interface ReportClipboardListener {
        void reportFinish();
    }

    /**
     * Trims first, then requires more than one character with '@' at both ends, so "@" alone fails
     * and "@@" passes; null or empty input returns false.
     */
    public boolean validateClipboardData(String clipboardData) {
        if (TextUtils.isEmpty(clipboardData)) {
            return false;
        }

        clipboardData = clipboardData.trim();

        if (clipboardData.length() <= 1) {
            return false;
        }

        if (!clipboardData.startsWith("@")) {
            return false;
        }

        if (!clipboardData.endsWith("@")) {
            return false;
        }

        return true;
    }

}
