/*
 * Turns a link or a parsed router object into page navigation. http and https links open the
 * shared web page route, and every other scheme is parsed into an SdRouter and dispatched by its
 * path in onOpenPage. onOpenPage maps known paths to a tab index of the main page, to a native or
 * Flutter page depending on AppConstant.IS_USE_FLUTTER_PAGE, or to a web page behind an optional
 * login through LoginUtil.performLoginWithBind; unknown paths go to ARouter as they are. Before
 * each web navigation, urlContains checks the link against a static list of entries that is built
 * on its first call, and sends one report request on a match.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.mine.center.AccountSecuPresenter;

import java.util.ArrayList;
import java.util.HashMap;

// 跳转工具
public class JumpUtils {

    /**
     * Compared against the parsed URI scheme ignoring case, so an uppercase "HTTPS" scheme also
     * counts as a web link.
     */
    public static final String HTTPS_SCHEMA = "https";
    public static final String HTTP_SCHEMA = "http";

    /**
     * Delegates with an empty title, so the web page receives "" rather than null as its title.
     */
    public static void jumpForUrl(String url) {
        jumpForUrl(url, "");
    }

    // 跳转到web页面且埋点
    public static void jumpForWeb(String url, String title, boolean isFromOut) {
        // Reports a matching link before navigating. Unlike jumpForUrl it skips the scheme check,
        // so any string reaches the web page, and it also forwards isFromOut.
        urlContains(url);
        ARouter.getInstance().build("/universal/page/web")
                .withString("key_web_view_url", url)
                .withString("key_web_view_title", title)
                .withBoolean("isFromOut", isFromOut)
                .navigation();
    }

    /**
     * Returns without navigating for an empty url, a null parse result or a URI without a scheme.
     * For example "/shuidibao/page/home" has no scheme and is ignored, while the same path behind
     * a custom scheme reaches onOpenPage.
     */
    public static void jumpForUrl(String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }
        String schema = uri.getScheme();
        if (!TextUtils.isEmpty(schema)) {
            if (HTTPS_SCHEMA.equalsIgnoreCase(schema) || HTTP_SCHEMA.equalsIgnoreCase(schema)) {
                urlContains(url);
                ARouter.getInstance().build("/universal/page/web")
                        .withString("key_web_view_url", url)
                        .withString("key_web_view_title", title)
                        .navigation();
            } else {
                // Every non-web scheme is parsed into a router and dispatched; the boolean result
                // of onOpenPage is dropped here.
                SdRouter sdRouter = SdRouter.parser(uri);
                onOpenPage(sdRouter);
            }
        }
    }

    /**
     * Opens the web page for url, taking its title and title bar flag from the router params. It
     * does nothing when either the router or the url is missing, and it serves both the direct
     * path and the path taken after login.
     */
    private static void loginSuccessToTargetUrl(SdRouter sdRouter, String url) {
        if (sdRouter != null && !TextUtils.isEmpty(url)) {
            Object isFullScreenParam = sdRouter.getParam("isHideTitleBar");
            // Only an Integer param equal to 1 hides the title bar; a String "1" or a Boolean true
            // leaves the bar shown.
            boolean isHideTitleBar = isFullScreenParam != null
                    && (isFullScreenParam instanceof Integer) && ((int) isFullScreenParam) == 1;
            String title = sdRouter.getParam("title", "");

            urlContains(url);
            ARouter.getInstance().build("/universal/page/web")
                    .withString("key_web_view_url", url)
                    .withString("key_web_view_title", title)
                    .withBoolean("isHideTitleBar", isHideTitleBar)
                    .navigation();
        }
    }

    /**
     * Dispatches on the router path through a chain of exact string matches. It returns false only
     * for a null router; every other case, including unknown paths and a web route with a bad url,
     * returns true. Navigation that waits for login happens later in a callback, after true has
     * already been returned.
     */
    public static boolean onOpenPage(SdRouter sdRouter) {
        if (sdRouter == null) {
            return false;
        }

        if ("/shuidibao/page/productlist".equals(sdRouter.getRouterPath())) {
            String tabName = sdRouter.getParam("tab_name", "");
            String secondTabName = sdRouter.getParam("second_tab_name", "");
            String from_type = sdRouter.getParam("from_type", "");
            // Only a non-empty from_type overwrites the shared AppConstant.PRODUCT_FROM_TYPE;
            // otherwise the value left by an earlier call stays.
            if (!TextUtils.isEmpty(from_type)) {
                AppConstant.PRODUCT_FROM_TYPE = from_type;
            }
            // The product list is shown as tab index 1 of the main page, and both tab names
            // default to empty strings.
            ARouter.getInstance().build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 1)
                    .withString("tabName", tabName)
                    .withString("secondTabName", secondTabName)
                    .navigation();
        } else if ("/shuidibao/page/guideforce".equals(sdRouter.getRouterPath())) {
            openWXNumber();
        } else if ("/shuidibao/page/home".equals(sdRouter.getRouterPath())) {
            // Home and mine are tabs 0 and 3 of the same main page route.
            ARouter.getInstance().build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 0)
                    .navigation();
        } else if ("/shuidibao/page/mine".equals(sdRouter.getRouterPath())) {
            ARouter.getInstance().build("/shuidibao/page/main")
                    .withInt("mainTabIndex", 3)
                    .navigation();
        } else if ("/universal/page/web".equals(sdRouter.getRouterPath())) {
            // A missing or non-String mUrl ends handling with true, so nothing opens while the
            // caller still sees the link as handled.
            Object paramOfUrl = sdRouter.getParam("mUrl");
            if (paramOfUrl == null || !(paramOfUrl instanceof String)) {
                // url错误
                return true;
            }
            String url = (String) paramOfUrl;

            // needLogin accepts a Boolean or the exact String "true". Other types and strings such
            // as "TRUE" or "1" leave it false.
            boolean needLogin = false;
            Object needLoginResult = sdRouter.getParam("needLogin");
            if (needLoginResult != null) {
                if (needLoginResult instanceof Boolean) {
                    needLogin = (Boolean) needLoginResult;
                } else if (needLoginResult instanceof String) {
                    needLogin = TextUtils.equals((String) needLoginResult, "true");
                }
            }

            Activity activity = AppManager.currentActivity();
            // When login is required and there is no current activity, nothing happens. If the
            // user cancels login, the empty cancel callback also drops the navigation.
            if (needLogin) {
                // 需要登录再跳
                if (activity != null) {
                    LoginUtil.performLoginWithBind(activity,
                            new LoginUtil.LoginCallback() {

                                @Override
                                public void onLoginSuccess() {
                                    // Runs when LoginUtil reports success, which can be at once if
                                    // the user is already logged in with a bound phone.
                                    loginSuccessToTargetUrl(sdRouter, url);
                                }

                                @Override
                                public void onLoginUserCanceled() {

                                }
                            });
                }
            } else {
                loginSuccessToTargetUrl(sdRouter, url);
            }

        } else if (TextUtils.equals("/shuidibao/page/shortvideo", sdRouter.getRouterPath())) {
            // The short video page receives a parcelable entity built from router params, and each
            // param defaults to an empty string.
            HomeInformationFlowEntity item = new HomeInformationFlowEntity();
            item.setId(sdRouter.getParam("feedId", ""));
            item.setCover(sdRouter.getParam("cover", ""));
            item.setLink(sdRouter.getParam("link", ""));
            item.setFromType(sdRouter.getParam("fromType", ""));
            ARouter.getInstance().build("/shuidibao/page/shortvideo")
                    .withParcelable("video_entity", item)
                    .navigation();
        } else if (TextUtils.equals("/shuidibao/video/explain", sdRouter.getRouterPath())) {
            // Forwards the same two params as plain strings instead of a parcelable entity.
            ARouter.getInstance().build("/shuidibao/video/explain")
                    .withString("feedId", sdRouter.getParam("feedId", ""))
                    .withString("fromType", sdRouter.getParam("fromType", ""))
                    .navigation();
        } else if (TextUtils.equals("/shuidibao/page/account", sdRouter.getRouterPath())) {
            //原生跳转flutter
            boolean needLogin = false;
            // Parses needLogin the same way as the web route. The target is the Flutter account
            // page when IS_USE_FLUTTER_PAGE is "1", and otherwise the native route of this path,
            // opened with needLogin passed as false.
            Object needLoginResult = sdRouter.getParam("needLogin");
            if (needLoginResult != null) {
                if (needLoginResult instanceof Boolean) {
                    needLogin = (Boolean) needLoginResult;
                } else if (needLoginResult instanceof String) {
                    needLogin = TextUtils.equals((String) needLoginResult, "true");
                }
            }
            Activity activity = AppManager.currentActivity();
            if (needLogin) {
                // 需要登录再跳
                if (activity != null) {
                    LoginUtil.performLoginWithBind(activity,
                            new LoginUtil.LoginCallback() {

                                @Override
                                public void onLoginSuccess() {
                                    // The flag is read when login completes, not when the link was
                                    // opened.
                                    if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                                        SDFlutterRouter.instance().push("zenvotia://flutter/account/accountPage");
                                        return;
                                    }
                                    ARouter.getInstance().build(sdRouter.getRouterPath())
                                            .withBoolean("needLogin", false)
                                            .navigation();
                                }

                                @Override
                                public void onLoginUserCanceled() {

                                }
                            });
                }
            } else {
                if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                    SDFlutterRouter.instance().push("zenvotia://flutter/account/accountPage");
                } else {
                    ARouter.getInstance().build(sdRouter.getRouterPath())
                            .withBoolean("needLogin", false)
                            .navigation();
                }
            }
        } else if (TextUtils.equals("/search/page/feed", sdRouter.getRouterPath())) {
            // For this route and the four after it, a flag of "1" pushes the matching Flutter page
            // and returns early. Any other value, including an empty one, falls back to the native
            // route of the same path.
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/search/searchPage");
                return true;
            }
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        } else if (TextUtils.equals("/shuidibao/page/news", sdRouter.getRouterPath())) {
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/message/messagePage");
                return true;
            }
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        } else if (TextUtils.equals("/user/page/aboutUs", sdRouter.getRouterPath())) {
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/mine/aboutUs");
                return true;
            }
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        } else if (TextUtils.equals("/shuidibao/page/welfare", sdRouter.getRouterPath())) {
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/splash/userWelfareAPage");
                return true;
            }
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        } else if (TextUtils.equals("/shuidibao/page/giftbag", sdRouter.getRouterPath())) {
            if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                SDFlutterRouter.instance().push("zenvotia://flutter/splash/userWelfareBPage");
                return true;
            }
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        } else {
            // Unknown paths go straight to ARouter with no extras, so router params are not
            // forwarded.
            ARouter.getInstance().build(sdRouter.getRouterPath()).navigation();
        }

        return true;
    }

    /**
     * Shows a toast and stops when the WX presenter reports the app as not installed; otherwise it
     * starts a bind status check on a new AccountSecuPresenter.
     */
    private static void openWXNumber() {
        boolean result = WXManager.getWXPresenter().wxInstalled();
        if (!result) {
            SdToast.showNormal("检查到您手机没有安装微信，请安装后使用该功能");
            return;
        }
        new AccountSecuPresenter().bindStatus();
    }

    /**
     * Entries for urlContains. The list stays null until the first call fills it, and because it
     * is public and static, other code can read or change it.
     */
    public static ArrayList<String> list;

    /**
     * Reports a visit when url contains any listed entry as a substring. Entries are checked in
     * order and the loop breaks after the first hit, so each call sends at most one request. A
     * link that extends the fourth entry with a further path still matches, because contains is
     * used rather than equality.
     */
    public static void urlContains(String url) {
        if (list == null) {
            list = new ArrayList<>();
            list.add("https://www.insure-app.example/insure/free");
            list.add("https://www.insure-app.example/lab/customer/r/aLurygQS");
            list.add("https://www.insure-app.example/trail/trailSerious");
            list.add("https://www.insure-app.example/sems/");
            list.add("https://www.insure-app.example/app/appfeed/article");
        }
        for (String url0 : list) {
            if (url.contains(url0)) {
                HashMap<String, String> params = new HashMap<>();
                // The request carries the device id plus fixed platform, scene and event codes.
                params.put("deviceCode", com.zenvotia.common.utils.DeviceUtils.getDeviceId());
                params.put("platform", "3");
                params.put("sceneType", "2000");
                params.put("eventType", "2011");
                DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
                // When the service cannot be created, no report is sent, but the loop still stops
                // at this match.
                if (defaultService != null) {
                    SDHttpClient.getInstance().sendRequest(defaultService.getBuriedPoint(params), new SDHttpCallback<ResEntity<Boolean>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<Boolean> result) {
                            // The reply is only logged and errors are ignored, so a failed report
                            // changes nothing for the caller, which navigates on its own.
                            if (result != null && result.data != null) {
                                Log.i("trace", "reqBuriedPoint======" + result);
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable error) {

                        }
                    });
                }
                break;
            }
        }

    }

}
