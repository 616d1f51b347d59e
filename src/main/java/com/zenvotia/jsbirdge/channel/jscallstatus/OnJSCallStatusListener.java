/*
 * Called synchronously by JSCallStausHelper; for a given request, start always comes before
 * failure.
 */
package com.zenvotia.jsbirdge.channel.jscallstatus;

/**
 * H5 调用原生的状态监听：url 为发起调用的页面地址，request 为调用的原始报文
 */
public interface OnJSCallStatusListener {

    void OnJSCallStart(String url, String request);

    void OnJSCallFailure(String url, String request);
}
