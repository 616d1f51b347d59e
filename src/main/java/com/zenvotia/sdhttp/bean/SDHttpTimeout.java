/*
 * Immutable set of three timeouts in milliseconds, fixed at construction.
 */
package com.zenvotia.sdhttp.bean;

/**
 * 单个 path 的超时设置，单位毫秒
 */
public class SDHttpTimeout {
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;

    public SDHttpTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }
}
