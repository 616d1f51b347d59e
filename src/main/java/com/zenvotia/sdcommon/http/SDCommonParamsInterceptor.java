package com.zenvotia.sdcommon.http;

import com.zenvotia.sdhttp.bean.SDCookie;

import java.util.List;
import java.util.Map;

/**
 * 公共头信息、公共参数以及 cookie 的提供方，由 SDCommonSdk.setPublicParams 设置，每次请求时回调
 */
public interface SDCommonParamsInterceptor {

    /**
     * 公共请求头
     */
    Map<String, String> onHeaderInterceptor();

    /**
     * 公共参数
     */
    Map<String, String> onParamsInterceptor();

    /**
     * 请求要带的 cookie
     */
    List<SDCookie> onCookieInterceptor(List<SDCookie> cookies);
}
