/*
 * Rebuilds a route URL from its scheme, encoded authority and encoded path, which drops the query
 * and fragment.
 */
package com.fendetor.sdbao.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Flutter 路由地址工具类
 */
public class FlutterPathUtil {

    /**
     * 取路由地址的页面部分（scheme://host/path），去掉查询参数和锚点；参数另行以 Map 传给 Flutter 路由。
     * 例：zenvotia://flutter/welfare/haveSingle?from=1 → zenvotia://flutter/welfare/haveSingle。
     * 没有 scheme 的地址原样返回。
     */
    public static String getUriPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // A relative or scheme-less string such as "welfare/page?x=1" keeps its query.
        if (TextUtils.isEmpty(uri.getScheme())) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(uri.getScheme()).append("://");
        // The encoded forms keep percent escapes as written; a null authority or path adds nothing
        // to the result.
        if (uri.getEncodedAuthority() != null) {
            builder.append(uri.getEncodedAuthority());
        }
        if (uri.getEncodedPath() != null) {
            builder.append(uri.getEncodedPath());
        }
        return builder.toString();
    }
}
