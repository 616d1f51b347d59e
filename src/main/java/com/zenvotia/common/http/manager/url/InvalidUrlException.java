/*
 * Unchecked exception whose message ends with the url text as given.
 */
package com.zenvotia.common.http.manager.url;

/**
 * url 无法解析为 http(s) 地址
 */
public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("无效的url: " + url);
    }
}
