/*
 * Copies an object by a Gson round trip to JSON and back as the given class.
 */
package com.fendetor.sdbao.utils;

import com.google.gson.Gson;

public class CloneObjectUtil {

    /**
     * 从json字符串中克隆对象
     *
     * @param targetObject 将要克隆的对象
     * @param claz         目标class类型
     * @return 克隆后的对象
     */
    public static <T> T cloneObjectFormJson(T targetObject, Class<T> claz) {
        // Fields Gson skips, such as transient ones, are not copied; any exception yields null.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(targetObject);
            return gson.fromJson(json, claz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
