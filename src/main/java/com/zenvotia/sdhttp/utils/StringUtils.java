/*
 * Static helper that turns any object into text through its toString.
 */
package com.zenvotia.sdhttp.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 对象的字符串值，null 为 ""
     */
    public static String value(Object object) {
        return object == null ? "" : object.toString();
    }
}
