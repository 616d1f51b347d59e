/*
 * Base for in-app H5 pages built on SdWebViewActivity: each base-class step it overrides forwards
 * to an overridable hook, so subclasses change one step without redoing the whole sequence. During
 * startup, handleIntent reads launch extras through parseIntent, and initWebClients goes to
 * setupWebClients. Unless the page is already finishing, afterInitViews then registers the JS
 * bridge, optionally wipes cookies and writes the presenter's login cookies before handing control
 * back to the base class. Login checks and the back key are routed through needBindMobile and
 * handleBack in the same way.
 */
package com.fendetor.sdbao.web;

import android.content.Intent;

import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.presenter.WebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.SdWebViewActivity;

/**
 * 应用内 H5 页面的基类，接在 SdWebViewActivity 之上，给子类留出以下钩子：
 * <ul>
 * <li>parseIntent：读取启动参数（handleIntent 时，布局之前）；</li>
 * <li>setupWebClients：安装 WebChromeClient / WebViewClient（替代基类的 initWebClients）；</li>
 * <li>setupJsBridge：注册 JS 桥（标题栏等视图建好之后、加载 url 之前）；</li>
 * <li>handleBack：返回键和标题栏返回；</li>
 * <li>needBindMobile：页面要求的手机号绑定是否已满足（H5 needLogin 时与登录一起检查）；</li>
 * <li>shouldClearCookies：打开页面时是否先清空 WebView 的 cookie，再写入登录 cookie；</li>
 * <li>getUrl2：加载页面时带的 Referer，空串表示不带。</li>
 * </ul>
 */
public abstract class SdBaoBaseWebActivity<P extends WebViewPresenter> extends SdWebViewActivity {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name rather than this
     * base's.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public abstract P getPresenter();

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // parseIntent runs after the base class has handled the same intent.
        parseIntent(intent);
    }

    /**
     * 读取启动参数，子类覆盖
     */
    protected void parseIntent(Intent intent) {
    }

    @Override
    protected void initWebClients() {
        // super is not called here: the base clients are installed only if setupWebClients keeps
        // its default, so an override replaces them instead of adding to them.
        setupWebClients();
    }

    /**
     * 默认安装基类的 SdWebChromeClient 和 SdWebViewClient
     */
    protected void setupWebClients() {
        super.initWebClients();
    }

    /**
     * 默认注册通用的 JSBridge（mutualMethod）；子类可以换成自己的实现
     */
    protected void setupJsBridge() {
        webView.addJavascriptInterface(new WebViewBridge(this), BRIDGE_NAME);
    }

    @Override
    protected void afterInitViews() {
        // initView 里 finish 的页面（例如没有 url）不再加载
        if (isFinishing()) {
            return;
        }
        // The bridge goes in before the cookie work and before super.afterInitViews, so the JS
        // interface already exists when the base class continues.
        setupJsBridge();
        // Clearing must come before the sync below; in the other order, the login cookies just
        // written would be wiped again.
        if (shouldClearCookies()) {
            CookieUtils.destroyWebCookie();
        }
        // With no presenter, no login cookies are written, and after a clear the WebView has none.
        if (presenter != null) {
            CookieUtils.syncWebCookie(presenter.setCookieMap());
        }
        super.afterInitViews();
    }

    @Override
    protected String getExtraParams() {
        return getUrl2();
    }

    /**
     * 加载页面时作为 Referer 的地址，默认不带
     */
    protected String getUrl2() {
        return "";
    }

    /**
     * 打开页面时是否清空已有 cookie，默认清空
     */
    protected boolean shouldClearCookies() {
        return true;
    }

    /**
     * 页面要求的手机号绑定是否已满足，默认不要求
     */
    protected boolean needBindMobile() {
        return true;
    }

    @Override
    protected boolean isLoggedIn() {
        // Both conditions must hold, e.g. super true and needBindMobile false gives false, so the
        // H5 needLogin check fails.
        return super.isLoggedIn() && needBindMobile();
    }

    /**
     * 基类 presenter 不处理、交给页面的方法（transmit、paySeq、gotoHomePage 等）：告诉 H5 已收到
     */
    @Override
    public void otherDispose() {
        // A response is sent only when the presenter holds a parsed common request; the chain also
        // guards the presenter dereference inside notifyJsCallback.
        if (presenter != null && presenter.mutual != null && presenter.mutual.common != null) {
            notifyJsCallback(CbFunc.Common.ActionType.SUCCEED);
        }
    }

    /**
     * 回调 H5 的 cbFuncName
     */
    protected void notifyJsCallback(CbFunc.Common.ActionType actionType) {
        presenter.callback(actionType);
    }

    @Override
    public void onBackPressed() {
        // super is not called; all back handling goes through handleBack, so an override fully
        // replaces the default.
        handleBack();
    }

    /**
     * 返回：网页能后退则后退，否则关闭页面
     */
    protected void handleBack() {
        goBackOrFinish();
    }
}
