/*
 * Converts between objects and JSON text through one shared Gson instance; each parse method
 * returns null for empty input and for the failures it catches, logging the cause.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson 的序列化与解析。解析失败时记录日志并返回 null。
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    private JsonUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 对象转 JSON 文本
     */
    public static String Gson2String(Object object) {
        // A null object yields the text "null".
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.error(TAG, "fromJson 解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析泛型类型，例如 new TypeToken<ResEntity<User>>(){}
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // A null token returns null instead of failing inside Gson.
        if (TextUtils.isEmpty(json) || typeToken == null) {
            return null;
        }
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            LogUtils.error(TAG, "fromJson 解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 数组文本转 List，空文本或解析失败时返回 null
     */
    public static <T> List<T> Gson2List(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The text is parsed to a tree first, so the array check runs before any element is
            // converted.
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                // Each element is converted on its own to clazz; one bad element fails the whole
                // call, so no partial list is returned.
                list.add(gson.fromJson(item, clazz));
            }
            return list;
        } catch (JsonParseException | IllegalStateException e) {
            LogUtils.error(TAG, "Gson2List 解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 对象文本转 JsonObject，空文本、非对象或解析失败时返回 null
     */
    public static JsonObject getJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // Valid JSON of another kind, such as [1,2] or 5, gives null without logging.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            LogUtils.error(TAG, "getJsonObject 解析失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Map 转 JsonObject，null 时返回 null
     */
    public static JsonObject map2JsonObject(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        // Keys become member names through their text form, so a map of a to 1 gives {"a":1}.
        JsonElement element = gson.toJsonTree(map);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
