/*
 * Writes cookie maps into the com.tencent.smtt CookieManager used by the WebView. syncWebCookie
 * walks a domain-to-cookies map and hands each non-empty domain to setDomainCookie. That method
 * writes each pair as its own "key=value" cookie and then flushes. destroyWebCookie removes every
 * stored cookie.
 */
package com.zenvotia.webview.util;

import android.text.TextUtils;

import com.zenvotia.common.utils.CollectionUtil;
import com.tencent.smtt.sdk.CookieManager;

import java.util.Map;

public class CookieUtils {

    private CookieUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 删除所有的cookie
     */
    public static void destroyWebCookie() {
        // Any exception is printed and ignored, and a null manager is skipped.
        try {
            CookieManager instance = CookieManager.getInstance();
            if (instance != null) {
                instance.removeAllCookie();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把cookies保存到webView中
     *
     * @param domain  域名
     * @param cookies 需要保存的cookie
     */
    public static void setDomainCookie(String domain, Map<String, String> cookies) {
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        // Entries with an empty key or value are skipped. Each pair goes through its own setCookie
        // call as bare "key=value", with no path or expiry attributes.
        if (!CollectionUtil.isMapEmpty(cookies)) {
            StringBuilder cookie;
            for (Map.Entry<String, String> item : cookies.entrySet()) {
                if (!TextUtils.isEmpty(item.getKey()) && !TextUtils.isEmpty(item.getValue())) {
                    cookie = new StringBuilder();
                    cookie.append(item.getKey()).append("=").append(item.getValue());
                    instance.setCookie(domain, cookie.toString());
                }
            }
        }
        // Flushes even when nothing was written, including for an empty map.
        instance.flush();
    }

    /**
     * 把cookie写入到WebView缓存中
     *
     * @param cookieS cookie的值，key为域名
     */
    public static void syncWebCookie(Map<String, Map<String, String>> cookieS) {
        // An empty domain key is skipped rather than passed on as a cookie URL.
        if (CollectionUtil.isMapEmpty(cookieS)) {
            return;
        }
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        for (Map.Entry<String, Map<String, String>> entry : cookieS.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            setDomainCookie(entry.getKey(), entry.getValue());
        }
    }
}
