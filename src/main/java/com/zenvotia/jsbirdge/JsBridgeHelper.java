/*
 * Static entry point of the JS bridge: it keeps the process-wide error reporter and the
 * module-mismatch switch, and tracks one SimpleJsBridge per WebView. registSdBridge removes any
 * bridge already registered for the same WebView before attaching a new one. The map key is the X5
 * WebView when one is given, otherwise the system WebView. The map is a WeakHashMap, and every
 * read or write of it is synchronized on the map itself.
 */
package com.zenvotia.jsbirdge;

import android.app.Application;
import android.webkit.WebView;

import com.zenvotia.jsbirdge.error.ErrorInfo;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.utils.Tools;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * JS 桥入口：进程启动时 init 一次；每个 H5 页面用 registSdBridge 把宿主能力（SdBridgeCallback）
 * 装到 WebView（系统或 X5）上，页面关闭时 unregistSdBridge。
 */
public class JsBridgeHelper {

    private static ReportError sReportError;
    /**
     * Volatile so a change made on any thread is seen by the next request that handleRequest
     * checks.
     */
    private static volatile boolean sIsModuleMatchErrorFixed;
    private static final Map<Object, SimpleJsBridge> sBridges = new WeakHashMap<>();

    private JsBridgeHelper() {
    }

    public static void init(Application application) {
        Tools.init(application);
    }

    public static void setReportError(ReportError reportError) {
        sReportError = reportError;
    }

    public static void reportError(ErrorInfo errorInfo) {
        // Copied to a local so a concurrent setReportError(null) cannot clear it between the check
        // and the call.
        ReportError reportError = sReportError;
        if (reportError != null) {
            reportError.onReportError(errorInfo);
        }
    }

    /**
     * 打开后，模块与方法不匹配的调用回复错误；关闭时按方法名在其他模块里查找
     */
    public static void setIsModuleMatchErrorFixed(boolean isModuleMatchErrorFixed) {
        sIsModuleMatchErrorFixed = isModuleMatchErrorFixed;
    }

    public static boolean isModuleMatchErrorFixed() {
        return sIsModuleMatchErrorFixed;
    }

    /**
     * 在 webView 或 x5WebView（二者给一个即可）上注册桥；两者都为 null 时返回 null
     */
    public static SimpleJsBridge registSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdBridgeCallback callback) {
        if (webView == null && x5WebView == null) {
            return null;
        }
        // Registering the same WebView twice therefore destroys and detaches the old bridge
        // instead of leaving two bridges alive.
        unregistSdBridge(webView, x5WebView);
        SimpleJsBridge bridge = new SimpleJsBridge(webView, x5WebView, callback);
        bridge.addToWebView();
        synchronized (sBridges) {
            // The key must match the one unregistSdBridge computes, so callers need to pass the
            // same WebView arguments to both.
            sBridges.put(x5WebView != null ? x5WebView : webView, bridge);
        }
        return bridge;
    }

    public static void unregistSdBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {
        SimpleJsBridge bridge;
        synchronized (sBridges) {
            bridge = sBridges.remove(x5WebView != null ? x5WebView : webView);
        }
        if (bridge != null) {
            bridge.removeFromWebView();
        }
    }
}
