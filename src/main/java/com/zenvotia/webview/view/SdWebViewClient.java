/*
 * A web view client that keeps http, https and ftp links in the view. Subclasses can override
 * isInterceptUrl to return true and cancel such in-page navigation. Any other scheme is sent to
 * the system as an ACTION_VIEW intent. The client makes the progress bar visible when a page
 * starts, and cancels and hides it on an error. Each finished url is appended to the hosting
 * SdWebViewActivity presenter's urlList, unless it repeats the last entry.
 */
package com.zenvotia.webview.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.webview.webviewConstant.WebConstant;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * <p>Description:WebViewClient for sd <p>
 * 显示进度条、记录访问过的 url（presenter.urlList，返回时出栈），
 * 非 http/https/ftp 的链接（tel:、weixin:// 等）交给系统打开；isInterceptUrl 为 true 时页面内的网页跳转被拦截。
 */
public class SdWebViewClient extends WebViewClient {

    protected HProgressBarLoading scheduleProgressBar;

    public SdWebViewClient(HProgressBarLoading scheduleProgressBar) {
        this.scheduleProgressBar = scheduleProgressBar;
    }

    /**
     * 是否拦截页面内的网页跳转，默认不拦截
     */
    protected boolean isInterceptUrl() {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // An empty url is left for the view to handle.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A url without a scheme yields a null scheme, which matches none of the three constants,
        // so it is sent to the system like any other non-web link.
        String scheme = Uri.parse(url).getScheme();
        if (WebConstant.WEB_URL_HTTP.equalsIgnoreCase(scheme) || WebConstant.WEB_URL_HTTPS.equalsIgnoreCase(scheme)
                || WebConstant.WEB_URL_FTP.equalsIgnoreCase(scheme)) {
            // False lets the view load the page; true stops the navigation.
            return isInterceptUrl();
        }
        // 其他协议交给系统
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Context context = webView.getContext();
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (scheduleProgressBar != null) {
            scheduleProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Context context = webView.getContext();
        // Urls are recorded only when the view's context is an SdWebViewActivity with a presenter
        // set.
        if (context instanceof SdWebViewActivity && ((SdWebViewActivity) context).presenter != null) {
            List<String> urlList = ((SdWebViewActivity) context).presenter.urlList;
            // 同一页面的多次完成只记一次
            if (urlList.isEmpty() || !url.equals(urlList.get(urlList.size() - 1))) {
                urlList.add(url);
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (scheduleProgressBar != null) {
            // The animation is canceled first so its end listener does not run, then the bar is
            // hidden.
            scheduleProgressBar.cancelProgressAnim();
            scheduleProgressBar.setVisibility(View.INVISIBLE);
        }
    }
}
