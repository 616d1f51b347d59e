/*
 * Example: config("abcdef", 4) keeps "abc" and appends the ellipsis, four characters in all; a
 * non-positive maxLen returns the text unchanged.
 */
package com.zenvotia.sdshare.utils;

/**
 * 分享文字的长度处理
 */
public class TextHelper {

    private TextHelper() {
    }

    /**
     * 超过 maxLen 个字符时截断并以“…”结尾（结果正好 maxLen 个字符）；null 原样返回
     */
    public static String config(String text, int maxLen) {
        if (text == null || maxLen <= 0 || text.length() <= maxLen) {
            return text;
        }
        return text.substring(0, maxLen - 1) + "…";
    }
}
