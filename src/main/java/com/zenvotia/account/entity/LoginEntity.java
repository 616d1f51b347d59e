/*
 * Serializable result of a login attempt holding an int login tag, an int status code and a
 * message string, each with a getter and setter; both ints read 0 until set.
 */
package com.zenvotia.account.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    /**
     * 登录方式
     */
    private int loginTag;
    /**
     * 返回的状态码
     */
    private int status;
    /**
     * 信息内容
     */
    private String msg;

    public int getLoginTag() {
        return loginTag;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setLoginTag(int loginTag) {
        this.loginTag = loginTag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
