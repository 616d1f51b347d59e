/*
 * Checked exception whose message names the method, e.g. "method not implemented: login".
 */
package com.zenvotia.jsbirdge.channel.exception;

/**
 * 宿主没有实现 H5 调用的方法时抛出；桥接层据此回复页面“方法未实现”
 */
public class MethodNotImplementationException extends Exception {

    public MethodNotImplementationException(String method) {
        super("method not implemented: " + method);
    }
}
