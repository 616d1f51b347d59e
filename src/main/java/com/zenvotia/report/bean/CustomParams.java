package com.zenvotia.report.bean;

import java.util.LinkedHashMap;

/**
 * 埋点自定义参数(key-value 均为字符串)
 * <p>
 * Keeps the order in which the pairs were added, since the report builds element codes and
 * experiment strings by walking the map. addParam returns this so calls can be chained.
 */
public class CustomParams extends LinkedHashMap<String, String> {

    public CustomParams() {
        super();
    }

    /**
     * 添加参数, 同名 key 覆盖旧值
     */
    public CustomParams addParam(String key, String value) {
        put(key, value);
        return this;
    }
}
