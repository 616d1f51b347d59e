package com.zenvotia.common.http.httpmodel;

/**
 * 带业务 code 和提示信息的响应体 {"code":0,"message":"..."}
 */
public class ResMessageEntity extends ResCodeEntity {
    public String message;
}
