/*
 * Each method returns what a request should use: a header map, and a cookie list derived from the
 * cookies passed in.
 */
package com.zenvotia.login.api;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 登录 SDK 请求的公共头信息和 cookie，由 SDLoginHttpUtils.setPublicParams 设置，每次请求时回调。
 */
public interface SDLoginParamsInterceptor {

    Map<String, String> onHeaderInterceptor();

    List<SDCookie> onCookieIntercepter(List<SDCookie> cookies);
}
