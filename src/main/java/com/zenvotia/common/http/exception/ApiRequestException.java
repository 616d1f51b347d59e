package com.zenvotia.common.http.exception;

/**
 * 请求接口时的业务异常，由 BaseErrorAction 统一处理
 */
public class ApiRequestException extends RuntimeException {
}
