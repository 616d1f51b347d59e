package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDResult;

/**
 * 业务响应拦截：收到解析后的响应，返回 true 表示拦截（请求以 SDResponseInterceptException 结束，不回调业务）
 */
public interface SDResponseIntercepter<T> {
    boolean onResponseIntercepter(SDResult<T> sdResult);
}
