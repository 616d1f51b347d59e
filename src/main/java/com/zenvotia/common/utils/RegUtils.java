/*
 * Rewrites one named query parameter inside a URL string with a regular expression, through a
 * static helper in a class that cannot be instantiated.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则处理
 */
public class RegUtils {

    private RegUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 替换 url 中参数 name 的值(所有出现处)，例如 ("a.html?channel=x&b=1", "channel", "y")
     * 得到 "a.html?channel=y&b=1"。value 为 null 时按空值处理。
     */
    public static String replaceParamVal(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return url;
        }
        // Group 1 keeps the leading '?' or '&' plus "name=", and the value runs up to the next '&'
        // or '#', so "a?x=1#f" becomes "a?x=2#f". Pattern.quote stops a name such as "a.b" from
        // also matching "aXb".
        Pattern pattern = Pattern.compile("([?&]" + Pattern.quote(name) + "=)[^&#]*");
        Matcher matcher = pattern.matcher(url);
        // quoteReplacement makes a '$' or '\' in the new value literal text instead of a group
        // reference.
        return matcher.replaceAll("$1" + Matcher.quoteReplacement(value == null ? "" : value));
    }
}
