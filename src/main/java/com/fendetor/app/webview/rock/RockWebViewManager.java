/*
 * Hosts the web page view used by the JS side under the name NativeWebViewAndroid, built on React
 * Native's ReactWebViewManager. Each created WebView gets one WebChromeClient that answers page
 * requests from native code. File pickers and alert() go to the ImageSelectHelper of the package's
 * RockWebViewModule. Location requests are answered with a dialog. The helper is looked up on
 * every event rather than stored, so the module only has to exist by the time a page fires one.
 */
package com.fendetor.app.webview.rock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.webview.ReactWebViewManager;
import com.facebook.react.views.webview.WebViewConfig;

/**
 * 原生 WebView 组件（JS 端 "NativeWebViewAndroid"）：RN 的 ReactWebViewManager，按
 * {@link RockWebViewPackageConfig} 的 WebViewConfig 配置 WebView（如 UA 后缀）；网页的文件选择
 * 和 alert 交给 {@link RockWebViewModule} 的 {@link ImageSelectHelper}。
 */
public class RockWebViewManager extends ReactWebViewManager {

    /**
     * The JS side must look the component up by exactly this string; changing it breaks
     * requireNativeComponent there.
     */
    private static final String REACT_CLASS = "NativeWebViewAndroid";

    /** 没有配置（newEmptyInstance）时不改 WebView */
    private static final WebViewConfig NO_CONFIG = new WebViewConfig() {
        // Left empty on purpose, so a WebView made without a package config keeps its defaults.
        @Override
        public void configWebView(WebView webView) {
        }
    };

    /**
     * Held only to reach the module's ImageSelectHelper when a page event fires.
     */
    private final RockWebViewPackage mRockWebViewPackage;

    public RockWebViewManager(RockWebViewPackage rockWebViewPackage, WebViewConfig webViewConfig) {
        // A null config is replaced by NO_CONFIG, so the superclass always receives a config
        // object.
        super(webViewConfig == null ? NO_CONFIG : webViewConfig);
        mRockWebViewPackage = rockWebViewPackage;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected WebView createViewInstance(final ThemedReactContext reactContext) {
        WebView webView = super.createViewInstance(reactContext);
        // Sets this client on every new WebView. Any client set later on the same view would
        // replace these handlers.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The helper's return value is passed straight back to the WebView, which treats
                // it as whether the chooser was taken over and its callback will be answered.
                return getImageSelectHelper().startFileChooserIntent(filePathCallback, fileChooserParams.createIntent());
            }

            /** 5.0 以下的文件选择（WebView 按名字调用） */
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Carries no @Override because this method is not in the public WebChromeClient
                // API. Older WebViews find it only by name and parameter list, so renaming it or
                // changing its parameters silently disables file selection there.
                getImageSelectHelper().startFileChooserIntent(uploadMsg, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                getImageSelectHelper().showAlert(url, message, result);
                // Returning true tells the WebView the page's alert is handled here. The helper
                // then owns the JsResult and must confirm or cancel it, or the page stays blocked.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                Activity activity = reactContext.getCurrentActivity();
                // With no foreground Activity, no dialog can be shown, so the request is denied at
                // once.
                if (activity == null) {
                    // The third argument, retain=false, means the answer is not remembered and the
                    // origin is asked again next time.
                    callback.invoke(origin, false, false);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Grants the request for this call only, again with retain=false.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Denies the request without remembering the choice.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
        // The returned view already carries the configuration applied by the superclass; only the
        // chrome client was swapped in afterwards.
        return webView;
    }

    /**
     * Reads through the package on each call instead of caching, so it needs getRockWebViewModule
     * to have been created before the first page event.
     */
    private ImageSelectHelper getImageSelectHelper() {
        return mRockWebViewPackage.getRockWebViewModule().getImageSelectHelper();
    }
}
