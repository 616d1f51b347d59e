package com.zenvotia.sdhttp.intercepter;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;

/**
 * cookie 拦截：收到当前 cookie 列表，返回请求要带的 cookie 列表
 */
public interface SDCookieIntercepter {
    List<SDCookie> onCookieIntercepter(List<SDCookie> cookies);
}
