/*
 * Shared entry point that holds the application context and forwards setup to the tracking and
 * HTTP components. getInstance creates one instance on first call and returns it afterwards.
 * Either init overload stores the context that getContext returns, which is null until one of them
 * runs. The tracking overload also starts Hawkeyer with the channel and device id from
 * SDDeviceUtils. The host, public-parameter, clear and callback methods keep no state here and
 * pass straight to the SDHttpClient singleton or BuriedPointer.
 */
package com.zenvotia.sdcommon;

import android.app.Application;
import android.content.Context;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.BuriedPointerCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdhawkeye.Hawkeyer;

public class SDCommonSdk {

    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static SDCommonSdk mSDCommonSdk;
    private Context mContext;

    public static SDCommonSdk getInstance() {
        if (mSDCommonSdk == null) {
            mSDCommonSdk = new SDCommonSdk();
        }
        return mSDCommonSdk;
    }

    public void init(Application context) {
        // Only stores the context, and unlike the other overload it starts no tracking.
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 埋点初始化
     * @param context
     * @param biz
     * @param appId
     * @param appSecret
     * @param env
     * @param isDebugModel
     */
    public void init(Application context, BuriedPointBIZ biz, String appId, String appSecret, int env, boolean isDebugModel, BuriedPointerCallback callback) {
        this.mContext = context;
        Hawkeyer.init(context, biz, appId, SDDeviceUtils.getChannel(), SDDeviceUtils.getDeviceId(), appSecret, env, isDebugModel,callback);
    }
    /**
     * 网络初始化
     */
    public void setHost(String host) {
        SDHttpClient.getInstance().setHost(host);
    }

    public void setPublicParams(SDCommonParamsInterceptor commonParamsInterceptor) {
        SDHttpClient.getInstance().setPublicParams(commonParamsInterceptor);
    }

    public void clearHttpService() {
        SDHttpClient.getInstance().clearHttpService();
    }

    public void setBuriedPointerCallBack(BuriedPointReportListener listener){
        BuriedPointer.setBuriedPointReportResultListener(listener);
    }


}
