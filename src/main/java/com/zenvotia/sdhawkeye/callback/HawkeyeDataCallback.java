package com.zenvotia.sdhawkeye.callback;

/**
 * Answer of Hawkeyer.getData(key, callback): the key's value, or null when there is none.
 */
public interface HawkeyeDataCallback<T> {

    void hawkeyeDataCallback(T t);
}
