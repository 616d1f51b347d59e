package com.zenvotia.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串和 url 参数处理
 */
public class StringUtils {

    /**
     * Matches a backslash, 'u' and exactly four hex digits; group 1 holds the digits.
     */
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    private StringUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * str 为空时返回 def
     */
    public static String isEmptyDef(String str, String def) {
        return isEmpty(str) ? def : str;
    }

    /**
     * 把 \\uXXXX 形式的转义还原成字符，例如 "\\u4f60\\u597d" 变为 "你好"
     */
    public static String ascii2Str(String str) {
        if (isEmpty(str)) {
            return str;
        }
        Matcher matcher = UNICODE_ESCAPE.matcher(str);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // Four hex digits always fit one UTF-16 unit. An escaped surrogate pair gives two
            // chars that join into one code point in the output.
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement keeps a decoded '$' or '\' from being read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * 首字母大写
     */
    public static String upperFirstCase(String str) {
        if (isEmpty(str)) {
            return str;
        }
        // Locale.ROOT avoids locale-specific case rules such as the Turkish dotted i.
        return str.substring(0, 1).toUpperCase(Locale.ROOT) + str.substring(1);
    }

    /**
     * url 的查询参数，每项为 "key=value"；没有参数时返回 null
     */
    public static String[] getUrlParams(String url) {
        if (isEmpty(url)) {
            return null;
        }
        int start = url.indexOf('?');
        // A '?' as the last character means an empty query and is treated like no '?' at all.
        if (start < 0 || start == url.length() - 1) {
            return null;
        }
        String query = url.substring(start + 1);
        int fragment = query.indexOf('#');
        if (fragment >= 0) {
            query = query.substring(0, fragment);
        }
        List<String> params = new ArrayList<>();
        // Empty pieces from "&&" or a trailing '&' are skipped; e.g. "p?a=1&&b#f" gives ["a=1",
        // "b"].
        for (String param : query.split("&")) {
            if (!isEmpty(param)) {
                params.add(param);
            }
        }
        // Returns null rather than an empty array, so callers must null-check.
        return params.isEmpty() ? null : params.toArray(new String[0]);
    }

    /**
     * 去掉 url 的所有参数("?" 及其后的内容，保留 "#" 片段)
     */
    public static String removeUrlParams(String url) {
        if (isEmpty(url)) {
            return url;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return url;
        }
        // The '#' search starts at the '?', so "p?a=1#f" becomes "p#f".
        int fragment = url.indexOf('#', start);
        return url.substring(0, start) + (fragment >= 0 ? url.substring(fragment) : "");
    }

    /**
     * 去掉 url 中名为 key 的参数(全部出现)，其他参数的顺序不变
     */
    public static String removeParamByUrl(String url, String key) {
        if (isEmpty(url) || isEmpty(key)) {
            return url;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return url;
        }
        int fragmentIndex = url.indexOf('#', start);
        String fragment = fragmentIndex >= 0 ? url.substring(fragmentIndex) : "";
        String query = fragmentIndex >= 0 ? url.substring(start + 1, fragmentIndex) : url.substring(start + 1);
        StringBuilder builder = new StringBuilder();
        for (String param : query.split("&")) {
            if (isEmpty(param)) {
                continue;
            }
            // A piece without '=' is compared as a whole, so "flag" is removed when key is "flag".
            String name = param.contains("=") ? param.substring(0, param.indexOf('=')) : param;
            if (TextUtils.equals(name, key)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(param);
        }
        String base = url.substring(0, start);
        // E.g. "p?a=1&b=2#f" with key "a" gives "p?b=2#f". Removing the only parameter also drops
        // the '?', so "p?a=1" gives "p".
        return (builder.length() > 0 ? base + "?" + builder : base) + fragment;
    }

    /**
     * 把参数拼到 url 上(值做 url 编码)，已有 "?" 时用 "&" 连接，"#" 片段保留在最后
     */
    public static String appendUrlParam(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        // The fragment is cut off first so new parameters land before it; e.g. "p#f" with {a: "x
        // y"} gives "p?a=x%20y#f".
        int fragmentIndex = url.indexOf('#');
        String fragment = fragmentIndex >= 0 ? url.substring(fragmentIndex) : "";
        String base = fragmentIndex >= 0 ? url.substring(0, fragmentIndex) : url;
        StringBuilder builder = new StringBuilder(base);
        boolean hasQuery = base.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null or empty key are dropped before any separator is written.
            if (isEmpty(entry.getKey())) {
                continue;
            }
            if (!hasQuery) {
                builder.append('?');
                hasQuery = true;
            } else if (builder.charAt(builder.length() - 1) != '?' && builder.charAt(builder.length() - 1) != '&') {
                builder.append('&');
            }
            builder.append(Uri.encode(entry.getKey())).append('=');
            // A null value still writes "key=" with nothing after it.
            if (entry.getValue() != null) {
                builder.append(Uri.encode(entry.getValue()));
            }
        }
        return builder.append(fragment).toString();
    }

    /**
     * 秒数格式化为 "mm:ss"，满一小时为 "hh:mm:ss"，例如 75 秒为 "01:15"
     */
    public static String secondsFormatTime(float seconds) {
        // Negative input gives 0 and fractions are truncated, so 59.9 gives "00:59". NaN also ends
        // up as 0, because the comparison is false and (int) NaN is 0.
        int total = seconds <= 0 ? 0 : (int) seconds;
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        // E.g. 3725 seconds is 1 h 2 min 5 s and prints "01:02:05". Hours are not wrapped, so
        // 360000 seconds prints "100:00:00".
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * 数字加千分位，例如 1234567 为 "1,234,567"
     */
    public static String toThousands(long number) {
        // US symbols fix the separator to a comma whatever the device locale; negatives keep their
        // sign, e.g. -1234 gives "-1,234".
        return new DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.US)).format(number);
    }
}
