/*
 * Entry point for the payment SDK. It keeps one shared instance and stores the Context passed to
 * init. It hands network setup to SDPayHttpUtils and WeChat setup to SDPayWXUtils. Until init
 * runs, getContext returns null, and setPublicParams only forwards the caller's interceptor to the
 * HTTP helper.
 */
package com.zenvotia.pay;

import android.content.Context;

import com.zenvotia.pay.api.SDPayParamsInterceptor;
import com.zenvotia.pay.utils.SDPayHttpUtils;
import com.zenvotia.pay.utils.SDPayWXUtils;

/**
 * description：sdk入口
 */

public class SDPaySdk {

    private static SDPaySdk mPaySdk = null;
    private Context mContext;

    /**
     * 单例模式
     */
    public static SDPaySdk getInstance() {
        if (mPaySdk == null) {
            mPaySdk = new SDPaySdk();
        }
        return mPaySdk;
    }

    /**
     * 请务必在应用入口调用！！！！
     * @param context 上下文
     * @param wx_appid 微信支付的appid
     */
    public void init(Context context, String wx_appid) {
        mContext = context;
        //网络请求配置
        SDPayHttpUtils.getInstance().init();

        //微信支付配置
        SDPayWXUtils.getInstance().init(context, wx_appid);

    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 给接口添加自定义参数
     */
    public void setPublicParams(SDPayParamsInterceptor interceptor) {
        SDPayHttpUtils.getInstance().setPublicParams(interceptor);
    }


}
