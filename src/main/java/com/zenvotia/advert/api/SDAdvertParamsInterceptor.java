package com.zenvotia.advert.api;

import java.util.Map;

/**
 * Supplies public headers and params; each is skipped once after setPublicParamsSign raises the
 * matching flag.
 */
public interface SDAdvertParamsInterceptor {

    /**
     * 返回Header公共参数
     *
     * @return Map
     */
    Map<String, String> onHeaderInterceptor();

    /**
     * 返回参数公共参数
     *
     * @return Map
     */
    Map<String, String> onParamsInterceptor();

}
