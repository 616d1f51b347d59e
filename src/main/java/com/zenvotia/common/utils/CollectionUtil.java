/*
 * Null-safe emptiness checks that treat null the same as an array, collection or map with no
 * elements.
 */
package com.zenvotia.common.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 数组、集合和 Map 的判空
 */
public class CollectionUtil {

    /**
     * Throws even when reached by reflection; every method here is static.
     */
    private CollectionUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * null 或长度为 0
     */
    public static <T> boolean isArrayEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
