package com.zenvotia.webview.presenter.contract;

import android.content.Context;

/**
 * H5 容器 presenter 的对外接口
 */
public interface IWebViewPresenter {

    /**
     * 页面销毁时调用
     */
    void viewDestroy(Context context);

    /**
     * 清除 WebView 的 cookie、数据库和缓存目录
     */
    void deleteWebViewCache(Context context);
}
