package com.zenvotia.sdhttp.exception;

/**
 * 业务响应被 SDResponseIntercepter 拦截时抛出。
 * 固定 code 为 {@link #CODE}，SDHttp 据此识别并且不回调业务。
 */
public class SDResponseInterceptException extends SDException {

    public static final int CODE = -99999;

    public SDResponseInterceptException(String authority, String path) {
        super(CODE, "response intercepted", authority, path);
    }
}
