/*
 * Presenter behind an SdWebViewActivity that acts on the Mutual parameters exchanged with the
 * page. jsDistribute routes by mutual.method to login handling, share-config filling, token
 * refresh or the view's otherDispose. mutual must be set, and optCustom applied, before
 * jsDistribute runs. On a successful login, token cookies are written through CookieUtils for
 * every domain the view lists. The page then loads the URL from mutual.custom or reloads, and
 * callback reports the action type back to the page. The presenter also fades out the progress bar
 * and clears WebView cookies, databases and cache folders.
 */
package com.zenvotia.webview.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.FileUtils;
import com.zenvotia.common.utils.RegUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.model.ShareConfig;
import com.zenvotia.webview.presenter.contract.IWebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.HProgressBarLoading;
import com.zenvotia.webview.view.SdWebViewActivity;
import com.tencent.smtt.sdk.CookieManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * P is bounded to SdWebViewActivity so getView() exposes that activity's webView,
 * scheduleProgressBar, tokenPresenter and hook methods.
 */
public class WebViewPresenter<P extends SdWebViewActivity> extends BasePresenter<P> implements IWebViewPresenter {

    private static final String TAG = "WebViewPresenter";

    /**
     * 互相传递的参数
     */
    public Mutual mutual;
    /**
     * 分享时的配置
     */
    public ShareConfig shareConfig = new ShareConfig();
    /**
     * 当前访问的历史url
     */
    public List<String> urlList = new ArrayList<>();

    @Override
    public void viewDestroy(Context context) {

    }

    /**
     * Builds a one-second fade from fully opaque to fully transparent, using the view as the
     * Context for the set.
     */
    private AnimationSet getDismissAnim() {
        AnimationSet as = new AnimationSet(getView(), null);
        Animation alAnim = new AlphaAnimation(1.0f, 0.0f);
        alAnim.setDuration(1000);
        as.addAnimation(alAnim);
        return as;
    }

    /**
     * The bar is set INVISIBLE only in onAnimationEnd, so it keeps its layout space and disappears
     * after the fade completes instead of at once.
     */
    private void hideProgressWithAnim() {
        Animation anim = getDismissAnim();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getView().scheduleProgressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getView().scheduleProgressBar.startAnimation(anim);
    }

    /**
     * Returns early when the view has no progress bar. Otherwise it fills the bar to MAX_PROGRESS
     * before fading, so it reads as complete while it dims.
     */
    public void finishOperation() {
        if (getView().scheduleProgressBar == null) {
            return;
        }
        getView().scheduleProgressBar.setNormalProgress(HProgressBarLoading.MAX_PROGRESS);
        hideProgressWithAnim();
    }

    /**
     * 从交互参数中填充分享配置
     */
    protected void fillShareConfig() {
        // optString yields an empty string for missing keys, so absent fields become "" rather
        // than null. custom is replaced by a new object holding only infoNum. A JSONException from
        // put is printed and ignored.
        if (mutual != null && mutual.custom != null) {
            try {
                shareConfig.title = mutual.custom.optString("title");
                shareConfig.link = mutual.custom.optString("link");
                shareConfig.desc = mutual.custom.optString("desc");
                shareConfig.imgUrl = mutual.custom.optString("imgUrl");
                shareConfig.custom = new JSONObject();
                shareConfig.custom.put("infoNum", mutual.custom.optString("infoNum"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces mutual.custom with the "custom" object of the given JSON. If that key is missing or
     * not an object, custom becomes null. Empty input or a null mutual changes nothing, and
     * malformed JSON is printed and ignored.
     */
    public void optCustom(String json) {
        if (!TextUtils.isEmpty(json) && mutual != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                mutual.custom = jsonObject.optJSONObject("custom");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls back only when the page supplied a callback function name. The CbFunc sent carries
     * just the action type's code.
     */
    public void callback(CbFunc.Common.ActionType actionType) {
        if (mutual != null && mutual.common != null && !TextUtils.isEmpty(mutual.common.cbFuncName)) {
            // 需要回调
            CbFunc cbFunc = new CbFunc();
            cbFunc.common = new CbFunc.Common();
            cbFunc.common.actionType = actionType.code;
            getView().callJs(cbFunc);
        }
    }

    /**
     * 获取登录成功后需要加载的url
     */
    public String jsLoginNew() {
        // Returns "" when there is no mutual, no custom object or no "url" key. loginSucceedLoad
        // treats that "" as "reload instead".
        if (mutual == null) {
            return "";
        }
        JSONObject custom = mutual.custom;
        return custom == null ? "" : custom.optString("url");
    }

    /**
     * js 登录的处理逻辑
     */
    public void loginSucceedLoad(CbFunc.Common.ActionType actionType) {
        // Cookies are synced before loading, so the request that follows already carries the new
        // token. callback runs whatever the action type is, so the page hears about failures too.
        if (actionType == CbFunc.Common.ActionType.SUCCEED) {
            Map<String, Map<String, String>> cookieS = setCookieMap();
            CookieUtils.syncWebCookie(cookieS);
            String url = jsLoginNew();
            if (!TextUtils.isEmpty(url)) {
                url = appendUrlParams(url, getView().addUrlParams());
                loadUrl(url);
                // custom is non-null here because a non-empty url could only come from it.
                // Removing "url" stops a later successful login from loading the same target
                // again.
                if (mutual != null) {
                    mutual.custom.remove("url");
                }
            } else {//刷新h5页面
                getView().webView.reload();
            }
        }
        callback(actionType);
    }

    /**
     * Every domain from addCookieDomain maps to the same shared cookie map. For two domains, that
     * gives two keys pointing at one map of token, refreshToken, timeStamp and any entries
     * addExtraCookie adds. Returns null when the view lists no domains.
     */
    public Map<String, Map<String, String>> setCookieMap() {
        String[] cookieArr = getView().addCookieDomain();
        if (cookieArr != null && cookieArr.length > 0) {
            Map<String, String> cookieKey = new HashMap<>();
            cookieKey.put("token", TokenManager.getInstance().getToken());
            cookieKey.put("refreshToken", TokenManager.getInstance().getRefreshToken());
            // Current time in milliseconds, so each sync writes a fresh value.
            cookieKey.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            getView().addExtraCookie(cookieKey);
            Map<String, Map<String, String>> cookieS = new HashMap<>();
            for (String cookie : cookieArr) {
                cookieS.put(cookie, cookieKey);
            }
            return cookieS;
        }
        return null;
    }

    /**
     * No-op without mutual or a method name. actionType matters only for "login". "transmit" fills
     * the share config and then also delegates, and unknown methods go straight to otherDispose.
     */
    public void jsDistribute(CbFunc.Common.ActionType actionType) {
        if (mutual == null || StringUtils.isEmpty(mutual.method)) {
            return;
        }
        switch (mutual.method) {
            case "login":
                loginSucceedLoad(actionType);
                break;
            case "setShareConfig":
                fillShareConfig();
                break;
            case "transmit":
                fillShareConfig();
                getView().otherDispose();
                break;
            case "refreshToken":
                jsRefreshToken();
                break;
            default:
                getView().otherDispose();
                break;
        }
    }

    /**
     * Skipped silently when the view or its tokenPresenter is absent.
     */
    private void jsRefreshToken() {
        if (getView() != null && getView().tokenPresenter != null) {
            getView().tokenPresenter.isTokenExpired();
        }
    }

    /**
     * Returns url unchanged when it or params is empty. If the url text contains "channel"
     * anywhere, only the channel value is replaced and other params are dropped. For example,
     * "…?channel=x" with {channel=y, a=b} becomes "…?channel=y" without a. Otherwise every param
     * is appended.
     */
    public String appendUrlParams(String url, Map<String, String> params) {
        if (StringUtils.isEmpty(url) || CollectionUtil.isMapEmpty(params)) {
            return url;
        }
        if (url.contains("channel")) {
            url = RegUtils.replaceParamVal(url, "channel", params.get("channel"));
        } else {
            url = StringUtils.appendUrlParam(url, params);

        }
        return url;
    }

    public void loadUrl(String url) {
        getView().webView.loadUrl(url);
    }

    /**
     * Same as loadUrl(url) but sends the given Referer header with the request.
     */
    public void loadUrl(String url, String referer) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        getView().webView.loadUrl(url, headers);
    }

    /**
     * Clears all cookies, deletes two WebView database names, then queues async deletion of two
     * folders under the cache directory. Each folder is removed only if it exists, and IOException
     * from resolving its canonical path is printed and ignored.
     */
    @Override
    public void deleteWebViewCache(Context context) {
        CookieManager.getInstance().removeAllCookie();
        try {
            // 清除WebView缓存数据库
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        File f = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");
        if (f.exists()) {
            try {
                FileUtils.asyncDelete(f.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File cache = new File(context.getCacheDir().getAbsolutePath() + "/webcache");
        if (cache.exists()) {
            try {
                FileUtils.asyncDelete(cache.getCanonicalPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
