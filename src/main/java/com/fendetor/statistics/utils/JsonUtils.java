/*
 * All conversions share one Gson instance, and Gson is thread-safe, so concurrent callers can use
 * it without locking.
 */
package com.fendetor.statistics.utils;

import com.google.gson.Gson;

/**
 * 统计数据与 JS 之间的 JSON 转换（Gson）。
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** 解析失败时抛出 JsonSyntaxException */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
