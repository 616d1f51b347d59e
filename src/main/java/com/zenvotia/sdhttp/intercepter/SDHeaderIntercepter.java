/*
 * Single-method hook whose returned map replaces the common headers.
 */
package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

/**
 * 公共请求头拦截：收到当前公共请求头的拷贝，返回新的公共请求头
 */
public interface SDHeaderIntercepter {
    Map<String, String> onHeaderIntercepter(Map<String, String> headers);
}
