/*
 * Connects one WebView page to host callbacks. postMessage receives JSON requests on the
 * JavaScript thread and posts them to the main thread. There handleRequest parses each request,
 * checks its module against MODULES, and dispatch routes the method to SdBridgeCallback. Every
 * request becomes a Call that answers at most once, immediately or later from a host callback, by
 * echoing the request with a result object added. Replies and host events go through evaluate,
 * which runs the receiver script on the main thread and skips it once the bridge is destroyed.
 * Lifecycle events are forwarded only after onCreateByAct, and onDestoryByAct or removeFromWebView
 * stops all further handling.
 */
package com.zenvotia.jsbirdge.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.error.ErrorInfo;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.RouterInterceptor;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.titlebar.SdTitlebar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个 WebView 上的 JS 桥。
 * <p>
 * H5 调用：window.sdJsBridge.postMessage(JSON.stringify({id, module, method, params}))；
 * 原生回复：window.sdJsBridgeReceive({id, module, method, params, result:{error, msg, data}})，error 为 0 表示成功；
 * 原生主动通知（生命周期、返回键）：window.sdJsBridgeReceive({from:1, module, method, params})。
 * <p>
 * 模块和方法：auth(isLogin, login, logout, getUserInfo, refreshToken, bindMobile)、
 * router(openPage, switchTab, navigateBack, listenBack)、share(doShare, shareMenu)、
 * titlebar(setTitle, setShareIconVisible, setCloseIconVisible, setVisible)、base(requestPermission)。
 * 模块和方法对不上时：isModuleMatchErrorFixed 打开则回复错误，关闭则按方法名在其他模块中查找（旧行为）。
 */
public class SimpleJsBridge {

    public static final String JS_INTERFACE_NAME = "sdJsBridge";
    public static final String JS_RECEIVER = "sdJsBridgeReceive";

    public static final int CODE_SUCCESS = 0;
    /** 业务失败或用户取消 */
    public static final int CODE_FAILED = 1;
    /**
     * Negative codes come from the bridge itself (unknown method, bad params, unimplemented or
     * thrown), while 0 and 1 reflect the host's answer.
     */
    public static final int CODE_NOT_IMPLEMENTED = -1;
    public static final int CODE_NOT_FOUND = -2;
    public static final int CODE_PARAMS_ERROR = -3;
    public static final int CODE_EXCEPTION = -4;
    /** 模块和方法不匹配（仅上报） */
    public static final int CODE_MODULE_MISMATCH = -5;

    /**
     * Module to allowed methods, in insertion order for findModule. No method name appears in two
     * modules, which dispatch relies on because it switches on the method alone.
     */
    private static final Map<String, Set<String>> MODULES = new LinkedHashMap<>();

    static {
        MODULES.put("auth", new HashSet<>(Arrays.asList("isLogin", "login", "logout", "getUserInfo", "refreshToken", "bindMobile")));
        MODULES.put("router", new HashSet<>(Arrays.asList("openPage", "switchTab", "navigateBack", "listenBack")));
        MODULES.put("share", new HashSet<>(Arrays.asList("doShare", "shareMenu")));
        MODULES.put("titlebar", new HashSet<>(Arrays.asList("setTitle", "setShareIconVisible", "setCloseIconVisible", "setVisible")));
        MODULES.put("base", new HashSet<>(Arrays.asList("requestPermission")));
    }

    private final WebView mWebView;
    private final com.tencent.smtt.sdk.WebView mX5WebView;
    private final SdBridgeCallback mCallback;
    /**
     * Every request and every script evaluation is posted here, so handleRequest, dispatch and
     * evaluateJavascript run on the main thread whichever thread they came from.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RouterInterceptor mRouterInterceptor;
    /** H5 要自己处理返回键（router.listenBack） */
    private boolean mListenBack;
    /** 正在执行 H5 发起的返回，此时返回键不再交给 H5 */
    private boolean mNavigatingBack;
    /**
     * Until onCreateByAct runs, onStart and onStop send no lifecycle event.
     */
    private boolean mCreated;
    /**
     * Never reset: once set, queued requests and pending replies are dropped.
     */
    private boolean mDestroyed;

    public SimpleJsBridge(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdBridgeCallback callback) {
        mWebView = webView;
        mX5WebView = x5WebView;
        mCallback = callback;
    }

    /**
     * H5 的调用入口（在 JS 线程上），转到主线程处理
     */
    @JavascriptInterface
    public void postMessage(final String request) {
        // JavascriptInterface methods run on a WebView background thread, but WebView and host UI
        // calls belong on the main thread, hence the post.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleRequest(request);
            }
        });
    }

    // ------------------------------------------------------------ 宿主 Activity 的生命周期

    public void onCreateByAct() {
        mCreated = true;
    }

    public void onStartByAct() {
        if (mCreated) {
            sendEvent("lifecycle", "onShow", null);
        }
    }

    public void onStopByAct() {
        if (mCreated) {
            sendEvent("lifecycle", "onHide", null);
        }
    }

    public void onDestoryByAct() {
        mDestroyed = true;
        mRouterInterceptor = null;
        // Drops requests and replies that are queued but not yet run; anything posted later still
        // meets its own mDestroyed check.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 返回键：H5 要求自己处理（router.listenBack）时通知页面并返回 true
     */
    public boolean onBackPressedByAct() {
        // mNavigatingBack is true while navigateBack calls doBackPress. If the host routes that
        // press back here, it goes to the host instead of looping back into the page.
        if (mListenBack && !mNavigatingBack && !mDestroyed) {
            sendEvent("router", "onBackPressed", null);
            return true;
        }
        return false;
    }

    public void setRouterInterceptor(RouterInterceptor routerInterceptor) {
        mRouterInterceptor = routerInterceptor;
    }

    public void removeRouterInterceptor() {
        mRouterInterceptor = null;
    }

    // ------------------------------------------------------------ 分发

    private void handleRequest(String request) {
        // A request already queued when the bridge is destroyed gets no answer.
        if (mDestroyed) {
            return;
        }
        String url = getUrl();
        JSCallStausHelper.notifyCallStart(url, request);
        JSONObject json;
        try {
            json = new JSONObject(request);
        } catch (JSONException | NullPointerException e) {
            report(null, null, CODE_PARAMS_ERROR, "bad request: " + e.getMessage(), request);
            JSCallStausHelper.notifyCallFailure(url, request);
            return;
        }
        Call call = new Call(json, request, url);
        String module = json.optString("module");
        String method = json.optString("method");
        Set<String> methods = MODULES.get(module);
        // E.g. {module:"router", method:"login"}: login is not in router, so findModule returns
        // auth. With the switch off, the call is reported as CODE_MODULE_MISMATCH and still runs
        // as auth.login; with it on, the page gets CODE_NOT_FOUND.
        if (methods == null || !methods.contains(method)) {
            String owner = findModule(method);
            if (owner == null) {
                // Also covers an empty or missing method field, since optString returns "" for it.
                call.fail(CODE_NOT_FOUND, "no such method: " + module + "." + method);
                return;
            }
            // Read on every call, so the switch can be flipped at runtime.
            if (JsBridgeHelper.isModuleMatchErrorFixed()) {
                call.fail(CODE_NOT_FOUND, method + " belongs to " + owner + ", not " + module);
                return;
            }
            report(module, method, CODE_MODULE_MISMATCH, method + " belongs to " + owner, request);
        }
        // A missing or non-object params becomes an empty object, so dispatch can call opt*
        // without null checks.
        JSONObject params = json.optJSONObject("params");
        if (params == null) {
            params = new JSONObject();
        }
        try {
            dispatch(method, params, call);
        } catch (MethodNotImplementationException e) {
            call.fail(CODE_NOT_IMPLEMENTED, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            call.fail(CODE_EXCEPTION, e.toString());
        }
    }

    /**
     * Scans MODULES in insertion order and returns null when no module lists the method.
     */
    private static String findModule(String method) {
        for (Map.Entry<String, Set<String>> entry : MODULES.entrySet()) {
            if (entry.getValue().contains(method)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Synchronous cases answer before returning. login, logout, getUserInfo, refreshToken,
     * bindMobile and requestPermission answer later from the host's callback, possibly on another
     * thread.
     */
    private void dispatch(String method, JSONObject params, final Call call) throws MethodNotImplementationException {
        switch (method) {
            // auth
            case "isLogin":
                call.answer(CODE_SUCCESS, mCallback.onIsLogin(), null);
                break;
            case "login":
                // userInfoHandle answers with the user map on success, or CODE_FAILED "canceled"
                // when the host passes null.
                mCallback.onLogin(userInfoHandle(call));
                break;
            case "logout":
                mCallback.onLogout(new UserLoginHandle() {
                    @Override
                    public void onLoginout(boolean success) {
                        call.answer(success ? CODE_SUCCESS : CODE_FAILED, success, null);
                    }
                });
                break;
            case "getUserInfo":
                mCallback.onGetUserInfo(userInfoHandle(call));
                break;
            case "refreshToken":
                mCallback.onRefreshToken(userInfoHandle(call));
                break;
            case "bindMobile":
                mCallback.onBindMobile(userInfoHandle(call));
                break;
            // router
            case "openPage": {
                SdRouter router = null;
                // A non-empty url takes precedence over path; optString yields "" for a missing
                // key, so either field may be absent.
                String link = params.optString("url");
                if (!TextUtils.isEmpty(link)) {
                    router = SdRouter.parser(Uri.parse(link));
                } else if (!TextUtils.isEmpty(params.optString("path"))) {
                    // Nested params JSON becomes plain Java values through toMap, e.g.
                    // {"id":3,"tags":["a"]} gives {id=3, tags=[a]}.
                    router = new SdRouter(params.optString("path"), toMap(params.optJSONObject("params")));
                }
                if (router == null) {
                    call.fail(CODE_PARAMS_ERROR, "openPage needs url or path");
                    return;
                }
                boolean opened = mCallback.onOpenPage(router);
                call.answer(opened ? CODE_SUCCESS : CODE_FAILED, opened, null);
                break;
            }
            case "switchTab": {
                // The null fallback passes null, not "", to the host when tabName is missing.
                boolean switched = mCallback.onSwitchTab(params.optString("tabName", null));
                call.answer(switched ? CODE_SUCCESS : CODE_FAILED, switched, null);
                break;
            }
            case "navigateBack":
                // A delta of 0 or less is raised to 1, and the call is answered true whatever
                // navigateBack ends up doing.
                navigateBack(Math.max(1, params.optInt("delta", 1)));
                call.answer(CODE_SUCCESS, true, null);
                break;
            case "listenBack":
                // enable defaults to true, so empty params turn back-key listening on; the
                // resulting state is echoed as data.
                mListenBack = params.optBoolean("enable", true);
                call.answer(CODE_SUCCESS, mListenBack, null);
                break;
            // share
            case "doShare": {
                ShareInfo shareInfo = ShareInfo.fromJson(params);
                // Only platform is checked here; other ShareInfo fields go to the host as parsed.
                if (TextUtils.isEmpty(shareInfo.getPlatform())) {
                    call.fail(CODE_PARAMS_ERROR, "doShare needs platform");
                    return;
                }
                mCallback.onDoShare(shareInfo);
                // Answered right after onDoShare returns; no share outcome is passed back to the
                // page.
                call.answer(CODE_SUCCESS, true, null);
                break;
            }
            case "shareMenu":
                mCallback.onShareMenu(ShareMenuInfo.fromJson(params));
                call.answer(CODE_SUCCESS, true, null);
                break;
            // titlebar
            case "setTitle":
            case "setShareIconVisible":
            case "setCloseIconVisible":
            case "setVisible": {
                // All four titlebar methods need the host's title bar; without one they answer
                // CODE_FAILED with "no titlebar" instead of a negative code.
                SdTitlebar titlebar = mCallback.getTitlebar();
                if (titlebar == null) {
                    call.answer(CODE_FAILED, false, "no titlebar");
                    return;
                }
                if ("setTitle".equals(method)) {
                    // optString and optBoolean default to "" and false, so a missing field clears
                    // the title or hides the item.
                    titlebar.setTitle(params.optString("title"));
                } else if ("setShareIconVisible".equals(method)) {
                    titlebar.setShareIconVisiable(params.optBoolean("visible"));
                } else if ("setCloseIconVisible".equals(method)) {
                    titlebar.setCloseIconVisiable(params.optBoolean("visible"));
                } else {
                    titlebar.setActionBarVisiable(params.optBoolean("visible"));
                }
                call.answer(CODE_SUCCESS, true, null);
                break;
            }
            // base
            case "requestPermission": {
                String permission = params.optString("permission");
                if (TextUtils.isEmpty(permission)) {
                    call.fail(CODE_PARAMS_ERROR, "requestPermission needs permission");
                    return;
                }
                mCallback.requestPermission(permission, new BaseModuleCallback.RequestPermissionResultHandle() {
                    @Override
                    public void requestPermissionResult(boolean granted) {
                        // Granted maps to success with data true, denied to CODE_FAILED with data
                        // false.
                        call.answer(granted ? CODE_SUCCESS : CODE_FAILED, granted, null);
                    }
                });
                break;
            }
            default:
                call.fail(CODE_NOT_FOUND, "no such method: " + method);
                break;
        }
    }

    /**
     * H5 发起的返回：宿主拦截优先，其次网页历史，最后交给宿主的返回键行为
     */
    private void navigateBack(int delta) {
        // Copied to a local so a concurrent removeRouterInterceptor cannot clear it between the
        // check and the call.
        RouterInterceptor interceptor = mRouterInterceptor;
        if (interceptor != null && interceptor.onNavigateBackInterceptor(delta)) {
            return;
        }
        // Web history is used only when delta > 1 and the history is deep enough. E.g. delta 3
        // with three entries calls goBackOrForward(-3), while with two it falls through to
        // doBackPress. A single step always goes to the host.
        if (delta > 1 && canGoBackOrForward(-delta)) {
            goBackOrForward(-delta);
            return;
        }
        // While set, onBackPressedByAct returns false; finally resets it even if the host throws.
        mNavigatingBack = true;
        try {
            mCallback.doBackPress();
        } finally {
            mNavigatingBack = false;
        }
    }

    private UserInfoHandle userInfoHandle(final Call call) {
        return new UserInfoHandle() {
            @Override
            public void onSetUserInfo(Map userInfo) {
                if (userInfo == null) {
                    // Null from the host means cancelled: data is null and msg is "canceled".
                    call.answer(CODE_FAILED, null, "canceled");
                } else {
                    call.answer(CODE_SUCCESS, userInfo, null);
                }
            }
        };
    }

    // ------------------------------------------------------------ 回复

    /**
     * 一次 H5 调用，只回复一次；可以在任意线程回复
     */
    private class Call {
        /**
         * answer copies this object, so the reply carries the same id, module, method and params
         * the page sent.
         */
        final JSONObject request;
        final String raw;
        final String url;
        /**
         * compareAndSet lets only the first answer through, even when host callbacks race on
         * different threads.
         */
        final AtomicBoolean answered = new AtomicBoolean();

        Call(JSONObject request, String raw, String url) {
            this.request = request;
            this.raw = raw;
            this.url = url;
        }

        void fail(int code, String msg) {
            // The report and listener notification happen on every fail, before answer's once-only
            // check.
            report(request.optString("module"), request.optString("method"), code, msg, raw);
            JSCallStausHelper.notifyCallFailure(url, raw);
            answer(code, null, msg);
        }

        void answer(int code, Object data, String msg) {
            if (!answered.compareAndSet(false, true)) {
                return;
            }
            try {
                // Copying through toString leaves the stored request untouched. E.g.
                // {id:7,module:"auth",method:"isLogin"} comes back as the same fields plus
                // result:{error:0,msg:null,data:true}.
                JSONObject message = new JSONObject(request.toString());
                JSONObject result = new JSONObject();
                result.put("error", code);
                result.put("msg", msg == null ? JSONObject.NULL : msg);
                result.put("data", toJson(data));
                message.put("result", result);
                evaluate(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendEvent(String module, String method, JSONObject params) {
        try {
            JSONObject message = new JSONObject();
            // from:1 marks a host-initiated event, as opposed to a reply carrying a result.
            message.put("from", 1);
            message.put("module", module);
            message.put("method", method);
            message.put("params", params == null ? new JSONObject() : params);
            evaluate(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void evaluate(JSONObject message) {
        // The "window.X &&" guard makes the script a no-op when the page has not defined the
        // receiver yet.
        final String js = "javascript:window." + JS_RECEIVER + " && window." + JS_RECEIVER + "(" + message + ")";
        // Posted even from the main thread, so the script runs after the current task and
        // re-checks mDestroyed at that point.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                // Only one WebView runs the script, and the X5 one is preferred when both are set.
                if (mX5WebView != null) {
                    mX5WebView.evaluateJavascript(js, null);
                } else if (mWebView != null) {
                    mWebView.evaluateJavascript(js, null);
                }
            }
        });
    }

    private void report(String module, String method, int code, String msg, String ext) {
        JsBridgeHelper.reportError(new ErrorInfo(module, method, code, msg, ext));
    }

    // ------------------------------------------------------------ WebView

    public void addToWebView() {
        if (mX5WebView != null) {
            // Registered on every WebView given, unlike evaluate, getUrl and the history calls,
            // which use only one.
            mX5WebView.addJavascriptInterface(this, JS_INTERFACE_NAME);
        }
        if (mWebView != null) {
            mWebView.addJavascriptInterface(this, JS_INTERFACE_NAME);
        }
    }

    public void removeFromWebView() {
        // Destroys the bridge first, which clears queued work and blocks later replies before the
        // interface goes away.
        onDestoryByAct();
        if (mX5WebView != null) {
            mX5WebView.removeJavascriptInterface(JS_INTERFACE_NAME);
        }
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(JS_INTERFACE_NAME);
        }
    }

    private String getUrl() {
        if (mX5WebView != null) {
            return mX5WebView.getUrl();
        }
        // Returns null when neither WebView is set; the listener and the Call then see a null URL.
        return mWebView == null ? null : mWebView.getUrl();
    }

    private boolean canGoBackOrForward(int steps) {
        if (mX5WebView != null) {
            return mX5WebView.canGoBackOrForward(steps);
        }
        // False when neither WebView is set, which sends navigateBack on to the host.
        return mWebView != null && mWebView.canGoBackOrForward(steps);
    }

    private void goBackOrForward(int steps) {
        if (mX5WebView != null) {
            mX5WebView.goBackOrForward(steps);
        } else if (mWebView != null) {
            mWebView.goBackOrForward(steps);
        }
    }

    // ------------------------------------------------------------ JSON

    private static Object toJson(Object data) {
        // JSONObject.NULL keeps "data":null in the reply, since putting a plain null into a
        // JSONObject removes the key.
        if (data == null) {
            return JSONObject.NULL;
        }
        if (data instanceof Map || data instanceof List) {
            // Maps and Lists become JSONObject and JSONArray; other values such as Boolean or
            // String are put as they are.
            return JSONObject.wrap(data);
        }
        return data;
    }

    /**
     * Keeps JSON key order in a LinkedHashMap and returns an empty map, never null, for a null
     * object.
     */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(json.opt(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) {
        // JSONObject.NULL becomes Java null; numbers, strings and booleans pass through unchanged.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}
