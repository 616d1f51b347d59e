/*
 * Single-method hook whose returned map replaces the common parameters.
 */
package com.zenvotia.sdhttp.intercepter;

import java.util.Map;

/**
 * 公共参数拦截：收到当前公共参数的拷贝，返回新的公共参数
 */
public interface SDParamsIntercepter {
    Map<String, String> onParamsIntercepter(Map<String, String> params);
}
