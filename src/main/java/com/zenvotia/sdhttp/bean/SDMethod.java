/*
 * The two HTTP methods the client can send.
 */
package com.zenvotia.sdhttp.bean;

/**
 * 请求方法
 */
public enum SDMethod {
    GET,
    POST
}
