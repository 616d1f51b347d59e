/*
 * Host-supplied request context: two methods return header and parameter maps, and the third
 * filters or replaces a given cookie list.
 */
package com.zenvotia.sdpersonal.api;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 个人信息 SDK 的公共参数：请求头、公共参数与 cookie 由接入方提供。
 */
public interface SDPersonalParamsInterceptor {

    Map<String, String> onHeaderInterceptor();

    Map<String, String> onParamsInterceptor();

    List<SDCookie> onCookieInterceptor(List<SDCookie> cookies);
}
