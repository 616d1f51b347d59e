/*
 * Abstract base activity that hosts a com.tencent.smtt WebView for H5 pages and links it to native
 * login. initView finds the progress bar, configures the WebView and installs the chrome and view
 * clients. setupTouchCloseKeyboard then extends the user agent, and afterInitViews has the
 * presenter load the intent's URL. JavaScript messages arrive through WebViewBridge, are parsed
 * into the presenter's Mutual and are gated by login state. Results go back through callJs, using
 * the callback name from the last message. Subclasses supply the user agent data and cookie
 * domains, and may override the title, extra params, cookie clearing and the title bar view.
 */
package com.zenvotia.webview.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.zenvotia.account.contract.TokenContract;
import com.zenvotia.account.presenter.TokenPresenter;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.Constant;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.modular.launcher.LoginLauncher;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.webview.R;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.model.UserAgent;
import com.zenvotia.webview.model.UserAgentAll;
import com.zenvotia.webview.presenter.WebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.contract.IWebView;
import com.zenvotia.webview.webviewConstant.WebConstant;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * <p>Description: Base class for H5 activities <p>
 */

public abstract class SdWebViewActivity extends BaseActivity<WebViewPresenter> implements TokenContract.View, IWebView {

    //WebView cache directories
    public static final String APP_CACAHE_DIR = "/webcache";
    /**
     * Both directory names are appended to the app's private files directory in initWebSettings.
     */
    public static final String WEBVIEW_CACHE_DIR = "/webviewCache";

    /**
     * Assigned in initWebSettings from the layout; null before initView runs.
     */
    public WebView webView;
    /**
     * Assigned only as a side effect of addCommonPresenter, so code that uses it checks for null.
     */
    public TokenPresenter tokenPresenter;
    /**
     * Must be looked up before initWebClients, because both clients capture this reference when
     * they are built.
     */
    public HProgressBarLoading scheduleProgressBar;

    //JS 桥接名字
    public static final String BRIDGE_NAME = "JSBridge";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {
        super.init();
        // Sets a translucent pixel format on the activity window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    protected void initView() {
        super.initView();
        scheduleProgressBar = findViewById(R.id.schedule_progress);
        initWebSettings();
        initWebClients();
    }

    @Override
    protected void setupTouchCloseKeyboard() {
        super.setupTouchCloseKeyboard();
        // The agent is changed only when the subclass returns a non-null UserAgent. A base agent
        // "A" becomes "A zenvotia-{json}-#", and an empty or null base agent is treated as "".
        UserAgent userAgent = setUseAgent();
        if (userAgent != null) {
            String agent = StringUtils.isEmpty(webView.getSettings().getUserAgentString()) ? "" : webView.getSettings().getUserAgentString();
            StringBuilder builder = new StringBuilder(agent).append(" zenvotia-");
            UserAgentAll all = new UserAgentAll();
            all.type = "native";
            all.platform = "android";
            all.appName = userAgent.appName;
            all.version = userAgent.version;
            all.deviceId = DeviceUtils.getDeviceId();
            // The JSON is the serialized UserAgentAll with type, platform, app name, version and
            // device id, framed by " zenvotia-" and "-#".
            builder.append(JsonUtils.Gson2String(all)).append("-#");
            webView.getSettings().setUserAgentString(builder.toString());
        }
    }

    /**
     * 额外参数拼接
     *
     * @return
     */
    protected String getExtraParams() {
        // The default empty string makes afterInitViews use the one-argument loadUrl.
        return "";
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitle(String title) {
    }

    /**
     * 获取返回键的行为
     */
    protected void goBackOrFinish() {
        // Back first walks the WebView history. The presenter's urlList drops its last entry to
        // follow the navigation, but only when the list is not empty.
        if (webView.canGoBack()) {
            if (!CollectionUtil.isCollectionEmpty(presenter.urlList)){
                presenter.urlList.remove(presenter.urlList.size() - 1);
            }
            webView.goBack();
        } else {
            // With no history left, the activity closes with RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 初始化WEB配置
     */
    private void initWebSettings() {
        webView = findViewById(R.id.web_view);
        if (webView == null) {
            finish();
        }
        webView.setSaveEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webViewSettings = webView.getSettings();
        // The database and app cache live under the app's private files directory, in the two
        // fixed subfolders.
        webViewSettings.setDatabasePath(getFilesDir()
                .getAbsolutePath() + WEBVIEW_CACHE_DIR);
        webViewSettings.setDatabaseEnabled(true);
        webViewSettings.setAppCachePath(getFilesDir()
                .getAbsolutePath() + APP_CACAHE_DIR);
        webViewSettings.setAppCacheEnabled(true);
        webViewSettings.setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webViewSettings.setAllowFileAccess(true);

        // Wide viewport and overview mode are enabled only when WEB_SETTING equals "1".
        if (TextUtils.equals(WebConstant.WEB_SETTING, "1")) {
            webView.getSettings().setUseWideViewPort(true); //双击页面适应屏幕
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        // The mixed-content mode is given as the android.webkit constant.
        webViewSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
    }

    /**
     * 初始化一些WEB Client
     */
    protected void initWebClients() {
        // Both clients receive the same progress bar, which initView has already found.
        webView.setWebChromeClient(new SdWebChromeClient(scheduleProgressBar));
        webView.setWebViewClient(new SdWebViewClient(scheduleProgressBar));
    }

    @Override
    public Resources getResources() {
        // Pins text scaling to 1. For example, with a system font scale of 1.3, the scale is set
        // to 1 on the original configuration, resources come from a new configuration context, and
        // scaledDensity becomes density × 1, so sp equals dp. The original configuration and
        // display metrics are changed in place.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            Context context = createConfigurationContext(configuration);
            resources = context.getResources();
            displayMetrics.scaledDensity = displayMetrics.density
                    * configuration.fontScale;
        }
        return resources;
    }

    /**
     * 设置UserAgent信息
     *
     * @return
     */
    protected abstract UserAgent setUseAgent();

    @Override
    public BasePresenter[] addCommonPresenter() {
        // The assignment inside the array initializer is what stores tokenPresenter.
        return new BasePresenter[]{tokenPresenter = new TokenPresenter()};
    }

    @Override
    public WebViewPresenter getPresenter() {
        // Returns a new presenter on every call.
        return new WebViewPresenter();
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        if (presenter != null) {
            //加入额外参数
            if (!TextUtils.isEmpty(getExtraParams())) {
                // The result of getExtraParams is passed alongside the URL when it is non-empty.
                presenter.loadUrl(getUrl(), getExtraParams());
            } else {
                presenter.loadUrl(getUrl());
            }
        }
    }

    /**
     * 需要添加Cookie的域名
     *
     * @return
     */
    public abstract String[] addCookieDomain();

    public void addExtraCookie(Map<String, String> map) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 is handled. OK maps to SUCCEED, CANCELED to CANCEL and the
        // login-failed constant to FAILED, and the last two also call noneLogin. Any other result
        // code does nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                presenter.jsDistribute(CbFunc.Common.ActionType.SUCCEED);
            } else if (resultCode == RESULT_CANCELED) {
                presenter.jsDistribute(CbFunc.Common.ActionType.CANCEL);
                noneLogin();
            } else if (resultCode == Constant.ACTIVITY_RESULT_LOGIN_FAILED) {
                presenter.jsDistribute(CbFunc.Common.ActionType.FAILED);
                noneLogin();
            }
        }
    }

    /**
     * 未登录的回调
     */
    private void noneLogin() {
        // Leaves the page only if the presenter's jsLoginNew value is among the URLs recorded in
        // urlList.
        if (!CollectionUtil.isCollectionEmpty(presenter.urlList) && presenter.urlList.contains(presenter.jsLoginNew())) {
            goBackOrFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is torn down.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        // Teardown order: stop loading, remove the JSBridge interface, clear cookies if asked,
        // disable JavaScript, clear history and views, and destroy last.
        webView.stopLoading();
        webView.removeJavascriptInterface(BRIDGE_NAME);
        // Cookies are kept by default; subclasses override shouldClearCookie to clear them.
        if (shouldClearCookie()) {
            CookieUtils.destroyWebCookie();
        }
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * 登录状态
     *
     * @return
     */
    protected boolean isLoggedIn() {
        return TokenManager.getInstance().isLogin();
    }

    /**
     * 去绑定
     */
    public void toNativeBind(SdWebViewActivity activity) {
        // Both launchers use FLAG_ACTIVITY_SINGLE_TOP with this activity as the caller.
        LoginLauncher.launcherBind(activity, Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * 去登录
     */
    public void toNativeLogin(SdWebViewActivity activity) {
        LoginLauncher.launcherLogin(activity, Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * 销毁时是否清除Cookie
     *
     * @return
     */
    protected boolean shouldClearCookie() {
        return false;
    }

    public static class WebViewBridge {
        /**
         * A weak reference lets the activity be collected while the page still holds the bridge.
         */
        protected WeakReference<SdWebViewActivity> activityRef;

        public WebViewBridge(SdWebViewActivity sdWebViewActivity) {
            activityRef = new WeakReference<>(sdWebViewActivity);
        }

        /**
         * Hook for subclasses, called at the end of every mutualMethod call that gets past the
         * early returns, with the parsed Mutual, which may be null.
         */
        protected void onMutualReceived(Mutual mutual) {

        }

        /**
         * 相互调用用这个
         *
         * @param callbackId JS传入的Mutual JSON
         */
        @JavascriptInterface
        public void mutualMethod(final String callbackId) {

            if (activityRef == null)
                return;

            SdWebViewActivity activity = activityRef.get();

            // Messages arriving after finish has begun are dropped.
            if (activity == null || activity.isFinishing())
                return;

            if (activity.presenter == null)
                return;

            // Replaces any earlier message. callJs later reads cbFuncName from this stored value.
            activity.presenter.mutual = JsonUtils.fromJson(callbackId, Mutual.class);

            // optCustom runs on every parsed message before the login check. Messages without
            // needLogin are dispatched as SUCCEED at once.
            if (activity.presenter.mutual != null) {
                //这里指的是自定义行为
                activity.presenter.optCustom(callbackId);

                //token检验
                if (activity.presenter.mutual.common != null && activity.presenter.mutual.common.needLogin) {
                    // If tokenPresenter is null, a needLogin message is not dispatched at all.
                    if (activity.tokenPresenter != null) {
                        // With a token and a logged-in user, a "login" method asks the presenter
                        // to check expiry and other methods dispatch SUCCEED. With a token but no
                        // login, the bind screen opens. With no token, a tracking event is sent
                        // and reLogin is requested.
                        if (!StringUtils.isEmpty(TokenManager.getInstance().getToken())) {
                            if (activity.isLoggedIn()) {
                                //检查token合理性
                                if ("login".equals(activity.presenter.mutual.method)) {
                                    activity.tokenPresenter.isTokenExpired();
                                } else {
                                    //直接执行业务操作
                                    activity.presenter.jsDistribute(CbFunc.Common.ActionType.SUCCEED);
                                }
                            } else {
                                activity.toNativeBind(activity);
                            }
                        } else {
                            // This branch is reached only when getToken is empty, so that empty
                            // value is what gets recorded as the user id.
                            String userId = TokenManager.getInstance().getToken();

                            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                            // Tracking parameters sent with the event: error code 0 and from-page
                            // type 5.
                            params.addParam("code_error", String.valueOf(0));
                            params.addParam("frompage_type", String.valueOf(5));
                            params.addParam("userid", userId);

                            SDTrackData.buryPointApi("130798",
                                    params);

                            activity.tokenPresenter.reLogin();
                        }
                    }
                } else {
                    //直接执行业务操作
                    activity.presenter.jsDistribute(CbFunc.Common.ActionType.SUCCEED);
                }
            }

            //这里指响应最后的回调
            onMutualReceived(activity.presenter.mutual);
        }
    }

    /**
     * 额外的URL参数，默认无
     *
     * @return
     */
    public Map<String, String> addUrlParams() {
        // Null means no extra URL parameters.
        return null;
    }

    /**
     * 该方法不做处理Token过期或者出错后跳转登录
     *
     * @param cbFunc
     */
    public void callJs(CbFunc cbFunc) {
        // The callback name comes from the last parsed message. If it is empty or missing, nothing
        // is evaluated.
        String method = null;
        if (presenter.mutual != null && presenter.mutual.common != null) {
            method = presenter.mutual.common.cbFuncName;
        }
        if (!TextUtils.isEmpty(method)) {
            // For a cbFuncName of "onPay", this runs window.onPay && window.onPay({json}), so
            // pages that do not define the function raise no error. The returned value is only
            // logged.
            webView.evaluateJavascript("javascript: window." + method + " && window." + method + "(" + JsonUtils.Gson2String(cbFunc) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.debug(className, "value: " + value);
                }
            });
        }
    }

    /**
     * 刷新Token失败回调
     */
    @Override
    public void reLogin() {
        // When the token refresh fails, the native login screen opens, and its result arrives in
        // onActivityResult.
        toNativeLogin(this);
    }

    /**
     * 刷新Token成功回调
     */
    @Override
    public void refreshSucceed() {
        // After a successful refresh, the presenter resumes the pending call as SUCCEED.
        presenter.loginSucceedLoad(CbFunc.Common.ActionType.SUCCEED);
    }

    /**
     * 设置H5title的View
     *
     * @param view
     */
    protected void addTitleBarView(View view) {
        // Subclass title views are added into the layout's titlebar container.
        FrameLayout frameLayout = findViewById(R.id.titlebar_container);
        frameLayout.addView(view);
    }

    public void otherDispose() {
    }

    protected String getUrl() {
        // Returns null if the intent has no "key_web_view_url" extra.
        return getIntent().getStringExtra("key_web_view_url");
    }
}
