package com.zenvotia.common.http.httpmodel;

/**
 * 只带业务 code 的响应体 {"code":0}
 */
public class ResCodeEntity {
    public Integer code;
}
