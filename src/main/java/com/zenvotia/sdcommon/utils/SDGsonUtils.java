/*
 * Static JSON helpers that delegate to JsonUtils, except that org.json objects are turned into
 * text on their own.
 */
package com.zenvotia.sdcommon.utils;

import com.zenvotia.common.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * json 转换，交给公共库的 {@link JsonUtils}
 */
public class SDGsonUtils {

    private SDGsonUtils() {
    }

    /**
     * 对象转 json；org.json 的对象本身就是 json，直接取其文本
     */
    public static String toJson(Object object) {
        // For org.json values, toString already returns the JSON text, so they skip Gson.
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return JsonUtils.Gson2String(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonUtils.fromJson(json, clazz);
    }

    /**
     * json 数组转 List
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return JsonUtils.Gson2List(json, clazz);
    }
}
