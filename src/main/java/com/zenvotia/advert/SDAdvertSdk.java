/*
 * Entry point for the advert module: a lazily created single instance keeps the application
 * context and, in init, prepares the shared HTTP helper and then the common SDK, either plainly or
 * with the tracking settings passed through. setPublicParams only has effect after init, because
 * the HTTP helper ignores interceptors until its client exists.
 */
package com.zenvotia.advert;

import android.app.Application;
import android.content.Context;

import com.zenvotia.advert.api.SDAdvertParamsInterceptor;
import com.zenvotia.advert.utils.SDAdvertHttpUtils;
import com.zenvotia.buriedpoint.BuriedPointerCallback;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.sdcommon.SDCommonSdk;

public class SDAdvertSdk {

    private static SDAdvertSdk mSDAdvertSdk;

    private SDAdvertSdk() {
    }

    public static SDAdvertSdk getInstance() {
        if (mSDAdvertSdk == null) {
            mSDAdvertSdk = new SDAdvertSdk();
        }
        return mSDAdvertSdk;
    }

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void init(Application application) {
        mContext = application;

        SDAdvertHttpUtils.getInstance().init();

        SDCommonSdk.getInstance().init(application);
    }

    public void init(Application application, BuriedPointBIZ businessTypeVaule, String domain, String appId, int env, boolean debug, BuriedPointerCallback buriedPointerCallback) {
        mContext = application;

        SDAdvertHttpUtils.getInstance().init();

        SDCommonSdk.getInstance().init(application, businessTypeVaule, domain, appId, env, debug, buriedPointerCallback);
    }

    /**
     * 设置公共参数
     *
     * @param interceptor
     */
    public void setPublicParams(SDAdvertParamsInterceptor interceptor) {
        // Registration is silently dropped when called before init or with a null interceptor.
        SDAdvertHttpUtils.getInstance().setPublicParams(interceptor);
    }

}
