/*
 * Prefixes a link with the home-page host unless it already starts with it; null or empty input
 * yields the host alone.
 */
package com.fendetor.sdbao.net;

import android.text.TextUtils;

public final class NetUtils {

    public static final String HOME_PAGE_HOST_PATCH = "https://www.app-home.example";

    public static String fixLinkUrl(String url) {
        if (TextUtils.isEmpty(url)) return HOME_PAGE_HOST_PATCH;
        return !url.startsWith(HOME_PAGE_HOST_PATCH) ? HOME_PAGE_HOST_PATCH+url:url;
    }

}
