/*
 * Immutable record of one failed bridge call, handed to ReportError. Module and method are null
 * when the request could not be parsed. ext holds the raw request text, and code takes one of
 * SimpleJsBridge's CODE_ values.
 */
package com.zenvotia.jsbirdge.error;

/**
 * 一次 H5 调用失败的信息：模块、方法、错误码、说明和附加内容（调用报文）
 */
public class ErrorInfo {

    private final String module;
    private final String method;
    private final int code;
    private final String msg;
    private final String ext;

    public ErrorInfo(String module, String method, int code, String msg, String ext) {
        this.module = module;
        this.method = method;
        this.code = code;
        this.msg = msg;
        this.ext = ext;
    }

    public String getModule() {
        return module;
    }

    public String getMethod() {
        return method;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getExt() {
        return ext;
    }
}
