/*
 * Holds the WebViewConfig handed to the view manager. The constructor is private, so instances
 * come only from the static factories. newInstance(String) builds a WebViewConfig that appends a
 * postfix to the WebView's current user agent.
 */
package com.fendetor.app.webview.rock;

import android.webkit.WebView;

import com.facebook.react.views.webview.WebViewConfig;

/**
 * WebViewConfig 配置类
 */
public class RockWebViewPackageConfig {
    private WebViewConfig webViewConfig;

    private RockWebViewPackageConfig() {};

    /**
     * Leaves webViewConfig null.
     */
    public static RockWebViewPackageConfig newEmptyInstance() {
        return new RockWebViewPackageConfig();
    }

    public static RockWebViewPackageConfig newInstance(final String userAgentPostfix) {
       RockWebViewPackageConfig config = newInstance(new WebViewConfig() {
            @Override
            public void configWebView(WebView webView) {
                String userAgentString = webView.getSettings().getUserAgentString();
                // Appended with no separator, so a postfix " App/1" turns "Mozilla/5.0 ..." into
                // "Mozilla/5.0 ... App/1". A null postfix appends the text "null".
                userAgentString += userAgentPostfix;
                webView.getSettings().setUserAgentString(userAgentString);
            }
        });
       return config;
    }

    public static RockWebViewPackageConfig newInstance(WebViewConfig webViewConfig) {
        RockWebViewPackageConfig config = newEmptyInstance();
        config.webViewConfig = webViewConfig;
        return config;
    }

    public WebViewConfig getWebViewConfig() {
        return webViewConfig;
    }
}
