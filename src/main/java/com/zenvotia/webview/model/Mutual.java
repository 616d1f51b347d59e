package com.zenvotia.webview.model;

import org.json.JSONObject;

/**
 * H5 通过 JSBridge.mutualMethod 传入的参数：{method, common:{needLogin, cbFuncName}, custom:{...}}
 */
public class Mutual {

    /**
     * 要执行的方法，例如 login、setShareConfig、transmit
     */
    public String method;

    public Common common;

    /**
     * 自定义参数。Gson 不解析它（transient），由 WebViewPresenter.optCustom 用 org.json 填入
     */
    public transient JSONObject custom;

    public static class Common {
        /**
         * 执行前是否需要登录
         */
        public boolean needLogin;
        /**
         * 结果回调的 JS 函数名（window 上）
         */
        public String cbFuncName;
    }
}
