package com.zenvotia.report.bean;

import java.util.LinkedHashMap;

/**
 * 多用途参数: like {@link CustomParams}, but the values may be of any type (numbers, strings,
 * nested maps), for example one Hawkeye experiment's values with its version and id.
 */
public class MultipurposeParams<T> extends LinkedHashMap<String, T> {

    public MultipurposeParams() {
        super();
    }

    /**
     * 添加参数, 同名 key 覆盖旧值
     */
    public MultipurposeParams<T> addParam(String key, T value) {
        put(key, value);
        return this;
    }
}
