/*
 * Prefixes relative paths with the fixed site domain and returns null, empty or absolute links
 * unchanged.
 */
package com.fendetor.sdbao.utils;

import android.text.TextUtils;

/**
 * 类描述：网络工具类
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static final String URL_DOMAIN = "https://www.insure-app.example";

    /**
     * 将链接补全url
     */
    public static String urlToComplete(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        } else if (url.startsWith("http")) {
            return url;
        } else {
            return URL_DOMAIN + url;
        }
    }
}
