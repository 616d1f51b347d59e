/*
 * Wraps one shared Gson instance: fromJson turns JSON into an object of the given class and gives
 * null for malformed JSON, and toJson turns any object into JSON.
 */
package com.fendetor.sdbao.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        T resultT = null;
        try {
            Object object = GSON.fromJson(json, (Type) classOfT);
            // Primitives.wrap maps a primitive class such as int.class to Integer.class, so the
            // boxed value Gson returns can be cast.
            resultT = Primitives.wrap(classOfT).cast(object);
        } catch (JsonSyntaxException e) {
            // malformed JSON yields null
        }
        return resultT;
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
