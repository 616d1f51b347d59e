package com.zenvotia.common.http.httpmodel;

/**
 * 通用响应体 {"code":0,"message":"...","data":{...}}
 *
 * @param <T> data 的类型
 */
public class ResEntity<T> extends ResMessageEntity {
    public T data;
}
