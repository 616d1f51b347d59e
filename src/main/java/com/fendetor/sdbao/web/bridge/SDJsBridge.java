/*
 * Answers calls from web-page JavaScript with native login, logout, user info, phone binding,
 * sharing, page opening and tab switching. The static init sets process-wide hooks: bridge errors
 * go to Sentry, call start and failure are tracked, and a remote flag is fetched on an io thread.
 * Each page calls regist with its web views and title bar, and unregist when it is done; regist
 * also subscribes this object to EventBus. Login and phone binding are asynchronous: the waiting
 * handle is stored in a field, then answered and cleared when a LoginEvent or BindMobileEvent
 * arrives on the main thread.
 */
package com.fendetor.sdbao.web.bridge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.jsbirdge.JsBridgeHelper;
import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.channel.jscallstatus.JSCallStausHelper;
import com.zenvotia.jsbirdge.channel.jscallstatus.OnJSCallStatusListener;
import com.zenvotia.jsbirdge.error.ErrorInfo;
import com.zenvotia.jsbirdge.error.ReportError;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.interfaces.SdBridgeCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.Web;
import com.zenvotia.jsbirdge.sdk.utils.Tools;
import com.zenvotia.qualitymonitor.SentryUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.titlebar.SdTitlebar;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.share.BaoShareActivity;
import com.fendetor.sdbao.utils.ApolloUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.ShareUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SDJsBridge extends SdBridgeCallback {
    /**
     * Waiting handle set by onLogin or onRefreshToken and answered then nulled by onLoginEvent. A
     * newer request overwrites an older one that is still waiting.
     */
    UserInfoHandle loginHandle;
    /**
     * Waiting handle set by onBindMobile while the bind flow runs, then answered and nulled by
     * onBindEvent.
     */
    UserInfoHandle bindMobileHandle;
    /**
     * Separator in Sentry messages, giving for example "jsbridge: share:::doShare:::code = 1:::msg
     * = x:::ext = y".
     */
    private static final String SPLITE = ":::";
    private SdTitlebar mSdTitlebar;
    private SimpleJsBridge mSimpleJsBridge;

    /**
     * Converts UserInfo to JSON and back into a plain HashMap, so the handle gets only key/value
     * data. With Gson's default mapping, numbers become Double, so an int field of 5 arrives as
     * 5.0.
     */
    private static void getUserInfo(UserInfoHandle loginHandle) {
        UserInfo userInfo = UserInfoUtils.getUserInfo();
        Gson gson = new Gson();
        HashMap map = gson.fromJson(gson.toJson(userInfo), HashMap.class);
        loginHandle.onSetUserInfo(map);
    }

    /**
     * The hooks set here are shared by every page. The remote flag is set later on an io thread,
     * so bridge calls made before it arrives see the library's earlier value.
     */
    public static void init(Application application) {
        JsBridgeHelper.init(application);

        JsBridgeHelper.setReportError(new ReportError() {
            @Override
            public void onReportError(ErrorInfo errorInfo) {
                SentryUtils.sendMessage("jsbridge: " + errorInfo.getModule() +
                        SPLITE + errorInfo.getMethod() +
                        SPLITE + "code = " + errorInfo.getCode() +
                        SPLITE + "msg = " + errorInfo.getMsg() +
                        SPLITE + "ext = " + errorInfo.getExt());
            }
        });

        // Start and failure of each JS call are reported as two separate tracking events, each
        // carrying the page url and the raw request text.
        JSCallStausHelper.setOnJSCallStatusListener(new OnJSCallStatusListener() {
            @Override
            public void OnJSCallStart(String url, String request) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("url", url);
                params.addParam("jsbridge_request", request);
                SDTrackData.buryPointApi("121577", params);
            }

            @Override
            public void OnJSCallFailure(String url, String request) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("url", url);
                params.addParam("jsbridge_request", request);
                SDTrackData.buryPointApi("121578", params);
            }
        });

        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("key", "isModuleMatchErrorFixed");
                new ApolloUtils().reqApolloData("isModuleMatchErrorFixed", new ApolloUtils.CallBack() {
                    @Override
                    public void callBack(String result) {
                        // An empty or null result leaves the flag unchanged. "0" enables it and
                        // "3" disables it. Text such as "abc" throws NumberFormatException, which
                        // is caught, so the flag stays as it was.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                //下发值 0是开 其他是关
                                JsBridgeHelper.setIsModuleMatchErrorFixed(Integer.parseInt(result) == 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 需要登录执行登录
     */
    private void openLogin() {
        // With no current activity no login screen opens, and any handle already stored in
        // loginHandle stays waiting.
        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            LoginUtil.performLoginWithBind(activity, null);
        }
    }

    @Override
    public void doBackPress() {
    }

    @Override
    public SdTitlebar getTitlebar() throws MethodNotImplementationException {
        // Null until regist has run.
        return mSdTitlebar;
    }

    /**
     * 注册JS桥并订阅事件。
     */
    public void regist(WebView webView, com.tencent.smtt.sdk.WebView x5WebView, SdTitlebar titlebar) {
        // The bridge is registered before the title bar is stored. Any bridge call that arrives in
        // between sees a null title bar.
        mSimpleJsBridge = JsBridgeHelper.registSdBridge(webView, x5WebView, this);
        mSdTitlebar = titlebar;
        // EventBus throws if the same subscriber registers twice, so each regist must be paired
        // with unregist before it is called again.
        EventBus.getDefault().register(this);
    }

    /**
     * 反注册JS桥并取消事件订阅。
     */
    public void unregist(WebView webView, com.tencent.smtt.sdk.WebView x5WebView) {
        JsBridgeHelper.unregistSdBridge(webView, x5WebView);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 展示分享菜单。
     */
    private static void showShareMenu(ShareMenuInfo shareMenuInfo) {
        List<ShareInfo> shareInfoList = shareMenuInfo.getShareArray();

        String url = null;
        String title = null;
        String desc = null;
        String thumlogo = null;

        // With a null or empty list all four values stay null, and the share screen still opens
        // with nulls.
        if(shareInfoList != null && shareInfoList.size() > 0)
        {
            // No break, so a later matching entry overwrites an earlier one. For [wxChat web A,
            // wxCircle web B], B's url, title, desc and logo are used.
            for (ShareInfo shareInfo : shareInfoList) {
                if ("wxChat".equals(shareInfo.getPlatform())) {
                    if ("web".equals(shareInfo.getType())) {
                        Web web = (Web) shareInfo.getInfo();
                        if (web != null) {
                            url = web.getUrl();
                            title = web.getTitle();
                            desc = web.getDesc();
                            thumlogo = web.getThumlogo();
                        }
                    }
                } else if ("wxCircle".equals(shareInfo.getPlatform())) {
                    if ("web".equals(shareInfo.getType())) {
                        Web web = (Web) shareInfo.getInfo();
                        if (web != null) {
                            url = web.getUrl();
                            title = web.getTitle();
                            desc = web.getDesc();
                            thumlogo = web.getThumlogo();
                        }
                    }
                }
            }
        }

        Activity activity = AppManager.currentActivity();
        if (activity != null) {
            BaoShareActivity.startActivity(activity, url, title, desc, thumlogo);
        }
    }

    @Override
    public boolean onIsLogin() {
        return TokenManager.getInstance().isLogin();
    }

    @Override
    public void onLogin(UserInfoHandle userInfoHandle) {
        // Already logged in: answers at once. Otherwise the handle waits in loginHandle until
        // onLoginEvent runs.
        if (TokenManager.getInstance().isLogin()) {
            getUserInfo(userInfoHandle);
        } else {
            this.loginHandle = userInfoHandle;
            openLogin();
        }
    }

    @Override
    public void onLogout(UserLoginHandle userLoginHandle) {
        // The token is read before the data is cleared below, and it is sent as the userid
        // parameter.
        String myUserId = TokenManager.getInstance().getToken();
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("code_error", String.valueOf(0));
        params.addParam("frompage_type", String.valueOf(3));
        params.addParam("userid", myUserId);
        SDTrackData.buryPointApi("130798", params);

        UserInfoUtils.clear();
        CookieUtils.destroyWebCookie();

        // Besides user info and cookies, every entry in the "file_perfect" preferences is wiped.
        SpUtils.getInstance().initSp("file_perfect").clear();
        // onLoginEvent handles only types 0 and 2, so this type 1 post never answers a waiting
        // loginHandle.
        LoginEvent.post(null, 1);

        userLoginHandle.onLoginout(true);
    }

    @Override
    public void onGetUserInfo(UserInfoHandle userInfoHandle) {
        getUserInfo(userInfoHandle);
    }

    @Override
    public void onRefreshToken(UserInfoHandle loginEventhUserInfoHandle) {
        /**
         * 1. 退出登录，清空本地用户信息和cookie
         * 2. 展示登录。
         * 3. 登录成功后回调。
         */
        loginHandle = loginEventhUserInfoHandle;

        String myUserId = TokenManager.getInstance().getToken();
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("code_error", String.valueOf(0));
        params.addParam("frompage_type", String.valueOf(3));
        params.addParam("userid", myUserId);
        SDTrackData.buryPointApi("130798", params);

        UserInfoUtils.clear();
        CookieUtils.destroyWebCookie();

        SpUtils.getInstance().initSp("file_perfect").clear();
        LoginEvent.post(null, 1);

        openLogin();
    }

    @Override
    public boolean onOpenPage(SdRouter sdRouter) {
        return JumpUtils.onOpenPage(sdRouter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Type 0 answers with the event's user converted by the same Gson round trip as
        // getUserInfo; type 2 answers null. Both clear the handle so it is answered once, and any
        // other type leaves it waiting.
        if (event.type == 0) {
            if (this.loginHandle != null) {

                Gson gson = new Gson();
                HashMap map = gson.fromJson(gson.toJson(event.userInfo), HashMap.class);

                loginHandle.onSetUserInfo(map);
                loginHandle = null;
            }
        } else if (event.type == 2) {
            if (this.loginHandle != null) {
                loginHandle.onSetUserInfo(null);
                loginHandle = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(BindMobileEvent event) {
        if (event.getBindStatus() == "bind_success") {
            if (this.bindMobileHandle != null) {
                getUserInfo(bindMobileHandle);
                bindMobileHandle = null;
            }
        } else if (event.getBindStatus() == "bind_cancel") {
            if (this.bindMobileHandle != null) {
                bindMobileHandle.onSetUserInfo(null);
                bindMobileHandle = null;
            }
        }
    }

    @Override
    public void requestPermission(String permission, BaseModuleCallback.RequestPermissionResultHandle permissionResultHandle) throws MethodNotImplementationException {
        /**
         * 交给父类处理后，统一回调失败结果。
         */
        super.requestPermission(permission, permissionResultHandle);

        permissionResultHandle.requestPermissionResult(false);
    }

    @Override
    public boolean onSwitchTab(String tabName) {//切换tab
        // Every handled tab opens the same main route with a different mainTabIndex: home is 0,
        // insurance is 1 with productTabIndex 0, and mine is 3. Any other name returns false and
        // navigates nowhere.
        if ("bao_home".equals(tabName)) {
            ARouter.getInstance()
                    .build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 0)
                    .navigation();
            return true;
        }
        if ("bao_insurance".equals(tabName)) {
            ARouter.getInstance()
                    .build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 1)
                    .withInt("productTabIndex",0)
                    .navigation();
            return true;
        }
        if ("bao_mine".equals(tabName)) {
            ARouter.getInstance()
                    .build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 3)
                    .navigation();
            return true;
        }
        return false;
    }

    @Override
    public void onBindMobile(UserInfoHandle userInfoHandle) {
        // Not yet bound: starts the login-with-bind flow and keeps the handle for onBindEvent.
        // Already bound: answers at once with the current user.
        if (!BindMobileManager.IS_BIND_MOBILE) {
            Activity activity = Tools.currentActivity();
            if (activity != null) {
                bindMobileHandle = userInfoHandle;

                LoginUtil.performLoginWithBind(activity, null);
            } else {
                // With no activity to show the flow, the handle gets null immediately instead of
                // being stored.
                userInfoHandle.onSetUserInfo(null);
            }
        } else {
            Gson gson = new Gson();
            HashMap map = gson.fromJson(gson.toJson(UserInfoUtils.getUserInfo()), HashMap.class);
            userInfoHandle.onSetUserInfo(map);
        }
    }

    @Override
    public void onDoShare(ShareInfo shareInfo) {
        // Only "web" shares to wxChat or wxCircle are handled. Other platforms or types, and a
        // null info object, return without sharing.
        if ("wxChat".equals(shareInfo.getPlatform())) {
            if ("web".equals(shareInfo.getType())) {
                Web web = (Web) shareInfo.getInfo();
                if (web == null) {
                    return;
                }

                String url = web.getUrl();
                String title = web.getTitle();
                String desc = web.getDesc();
                String thumblogo = web.getThumlogo();

                ShareUtils.shareWxChat(url, title, desc, thumblogo);
            }
        } else if ("wxCircle".equals(shareInfo.getPlatform())) {
            if ("web".equals(shareInfo.getType())) {
                Web web = (Web) shareInfo.getInfo();
                if (web == null) {
                    return;
                }

                String url = web.getUrl();
                String title = web.getTitle();
                String desc = web.getDesc();
                String thumblogo = web.getThumlogo();

                ShareUtils.shareWxCircle(url, title, desc, thumblogo);
            }
        }
    }

    @Override
    public void onShareMenu(ShareMenuInfo shareMenuInfo) {
        showShareMenu(shareMenuInfo);
    }

    /**
     * Null until regist has run.
     */
    public SimpleJsBridge getSimpleJsBridge() {
        return mSimpleJsBridge;
    }
}
