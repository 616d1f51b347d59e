/*
 * Builds the HawkeyeApi service for the debug or release API type with two interceptors. It keeps
 * the cache interceptor so callers can later read its cached body.
 */
package com.zenvotia.hawkeye.common;

import com.zenvotia.common.http.HConst;
import com.zenvotia.common.http.base.BaseRetro;
import com.zenvotia.hawkeye.api.HawkeyeApi;

import okhttp3.Interceptor;

/**
 * 描述:人智眼请求框架
 */
public class HawkeyeRetro extends BaseRetro {

    /**
     * 测试环境host
     */
    private final static String HAWKEYE_HOST_DEBUG = "https://api-test.example";
    /**
     * 线上环境host
     */
    private final static String HAWKEYE_HOST_RELEASE = "https://api.example";
    /**
     * Null until getHawkeyeService is first called, and replaced on each call.
     */
    private HawkeyeCacheInterceptor interceptor;

    public final HawkeyeApi getHawkeyeService(boolean debug) {
        HConst.API_TYPE apiType = debug ? HConst.API_TYPE.HAWKEYE_DEBUG : HConst.API_TYPE.HAWKEYE_RELEASE;
        interceptor = new HawkeyeCacheInterceptor();
        // The cache interceptor comes first and the params interceptor second.
        Interceptor[] interceptors = new Interceptor[]{interceptor, new HawkeyeParamsInterceptor()};
        return BaseRetro.serviceForType(apiType, HawkeyeApi.class, interceptors);
    }

    public HawkeyeCacheInterceptor getInterceptor() {
        return interceptor;
    }
}
