/*
 * Holds the process-wide Application context and business type for this module and passes setup on
 * to the common SDK. init stores both and initializes SDCommonSdk, setHost forwards the host, and
 * setPublicParams adapts the caller's interceptor. init must run before getContext or
 * getBusinessType, which return null until then.
 */
package com.zenvotia.sdpersonal;

import android.app.Application;
import android.content.Context;

import com.zenvotia.sdcommon.SDCommonSdk;
import com.zenvotia.sdcommon.http.SDCommonParamsInterceptor;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdpersonal.api.SDPersonalParamsInterceptor;
import com.zenvotia.sdpersonal.common.BusinessType;

import java.util.List;
import java.util.Map;

/**
 * personal sdk
 */
public class SDPersonalSDK {
    private static SDPersonalSDK mSDPersonalSDK;
    private Context mContext;
    private BusinessType mBusinessType;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static SDPersonalSDK getInstance() {
        if (mSDPersonalSDK == null) {
            mSDPersonalSDK = new SDPersonalSDK();
        }
        return mSDPersonalSDK;
    }

    /**
     * getBusinessType
     */
    public BusinessType getBusinessType() {
        return mBusinessType;
    }

    /**
     * getContext
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * init
     */
    public void init(Application context, BusinessType businessType) {
        mContext = context;
        mBusinessType = businessType;
        SDCommonSdk.getInstance().init(context);
    }

    /**
     * setHost
     */
    public void setHost(String host) {
        SDCommonSdk.getInstance().setHost(host);
    }

    /**
     * setPublicParams
     */
    public void setPublicParams(SDPersonalParamsInterceptor interceptor) {
        // A null interceptor returns at once without calling the common SDK.
        if (interceptor == null) return;
        // Adapts the module's interceptor to the common interface, delegating headers, params and
        // cookie lists unchanged.
        SDCommonSdk.getInstance().setPublicParams(new SDCommonParamsInterceptor() {
            @Override
            public Map<String, String> onHeaderInterceptor() {
                return interceptor.onHeaderInterceptor();
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                return interceptor.onParamsInterceptor();
            }

            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> sdCookies) {
                return interceptor.onCookieInterceptor(sdCookies);
            }
        });
    }
}
