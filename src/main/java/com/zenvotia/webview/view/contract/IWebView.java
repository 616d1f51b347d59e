package com.zenvotia.webview.view.contract;

import com.zenvotia.webview.model.CbFunc;

import java.util.Map;

/**
 * H5 容器提供给 WebViewPresenter 的视图接口
 */
public interface IWebView {

    /**
     * 把结果回调给 H5（window.&lt;cbFuncName&gt;）
     */
    void callJs(CbFunc cbFunc);

    /**
     * 基类不处理的 JS 方法交给子类
     */
    void otherDispose();

    /**
     * 需要写 cookie 的域名
     */
    String[] addCookieDomain();

    /**
     * 在 token 之外追加的 cookie
     */
    void addExtraCookie(Map<String, String> map);

    /**
     * 拼在 URL 上的额外参数，可为 null
     */
    Map<String, String> addUrlParams();
}
