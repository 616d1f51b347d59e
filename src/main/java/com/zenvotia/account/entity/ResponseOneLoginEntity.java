/*
 * Serializable wrapper for a one-key login response: an int response code, a message, a success
 * flag and, as loginSuccessData, the resulting UserInfo.
 */
package com.zenvotia.account.entity;

import java.io.Serializable;

public class ResponseOneLoginEntity implements Serializable {

    private int responseCode;
    private String msg;
    /**
     * Until set, loginSuccessData is null, ifSuccess is false and responseCode is 0.
     */
    private UserInfo loginSuccessData;
    private boolean ifSuccess;

    public UserInfo getLoginSuccessData() {
        return loginSuccessData;
    }

    public String getMsg() {
        return msg;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public boolean isIfSuccess() {
        return ifSuccess;
    }

    public void setIfSuccess(boolean ifSuccess) {
        this.ifSuccess = ifSuccess;
    }

    public void setLoginSuccessData(UserInfo loginSuccessData) {
        this.loginSuccessData = loginSuccessData;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
