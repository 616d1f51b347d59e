/*
 * Body types for POST requests, each carrying its content-type string.
 */
package com.zenvotia.sdhttp.bean;

/**
 * POST 请求体的类型
 */
public enum SDMediaType {
    FORM("application/x-www-form-urlencoded"),// 表单
    JSON("application/json; charset=UTF-8");// json

    /**
     * Full content-type text, including the charset for JSON.
     */
    private final String mediaType;

    SDMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }
}
