/*
 * Plain mutable holder for a binding state: two boolean flags for Weixin and mobile binding, plus
 * a crypto user id and a mobile string, each read and written through its own getter and setter.
 */
package com.zenvotia.account.entity;

public class BindStatEntity {

    /**
     * Both booleans start false and both strings start null, so an unset instance reads as nothing
     * bound.
     */
    private boolean isBindWeixin;
    private String cryptoUserId;
    private boolean isBindMobile;
    private String mobile;

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public boolean getIsBindWeixin() {
        return isBindWeixin;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isIsBindMobile() {
        return isBindMobile;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public void setIsBindMobile(boolean isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public void setIsBindWeixin(boolean isBindWeixin) {
        this.isBindWeixin = isBindWeixin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
