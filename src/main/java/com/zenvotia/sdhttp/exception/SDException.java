/*
 * Carries a numeric code, message, authority and path as an IOException, so network failures can
 * travel through ordinary I/O error paths. The superclass message lists all four on separate
 * lines.
 */
package com.zenvotia.sdhttp.exception;

import java.io.IOException;

/**
 * Network exception.
 */
public class SDException extends IOException {
    private int code;
    private String msg;
    private String authority;
    /**
     * Transient, so it is not serialized and getPath returns null on a deserialized copy.
     */
    private transient String path;

    public SDException(int code, String msg, String authority, String path) {
        super("\ncode = " + code + "\nmsg = " + msg + "\nauthority = " + authority + "\npath = " + path);
        this.code = code;
        this.msg = msg;
        this.authority = authority;
        this.path = path;
    }

    public String getAuthority() {
        return authority;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPath() {
        return path;
    }
}
