/*
 * Runtime exception that carries the parsed response body along with the error message.
 */
package com.zenvotia.common.http.exception;

import com.zenvotia.common.http.httpmodel.ResCodeEntity;

/**
 * 接口返回的 code 不是成功码时抛出，携带解析出的响应体。
 * 运行时异常：它从 Converter.convert 中抛出，而 convert 只声明了 IOException。
 */
public class ApiResEntityException extends RuntimeException {

    /**
     * Kept so that handlers can read the business code from the body, not only the message.
     */
    private final ResCodeEntity resEntity;

    public ApiResEntityException(ResCodeEntity resEntity, String message) {
        super(message);
        this.resEntity = resEntity;
    }

    public ResCodeEntity getResEntity() {
        return resEntity;
    }
}
