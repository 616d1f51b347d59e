package com.zenvotia.webview.common;

import android.content.Context;

import com.zenvotia.common.modular.launcher.WebViewLauncher;
import com.zenvotia.common.utils.Utils;

/**
 * webView的工具类
 */
public class WebViewUtils {

    /**
     * Static helpers only; the constructor throws so the class is never instantiated, even through
     * reflection.
     */
    private WebViewUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 开启webView页面
     *
     * @param context 上下文环境
     * @param url     网页链接
     */
    public static void startDefaultWebView(Context context, String url, String domain, boolean isLoadHtml) {
        // Taps that Utils.isViewFastClick reports as fast clicks are dropped, so a quick double
        // tap opens one page, not two.
        if (!Utils.isViewFastClick()) {
            WebViewLauncher.launcherWebView(context, 0, false, url, domain, false, isLoadHtml);
        }
    }

    /**
     * 开启webView页面--默认没有标题
     *
     * @param context 上下文环境
     * @param url     网页链接
     */
    public static void startWebView(Context context, String url) {
        if (!Utils.isViewFastClick()) {
            // This overload passes an empty string where the titled overload passes its title.
            WebViewLauncher.launcherWebView(context, 0, false, url, "", false);
        }
    }

    /**
     * 开启webView页面
     *
     * @param context 上下文环境
     * @param url     网页链接
     * @param title   页面标题
     */
    public static void startWebView(Context context, String url, String title) {
        if (!Utils.isViewFastClick()) {
            WebViewLauncher.launcherWebView(context, 0, false, url, title, false);
        }
    }
}
