/*
 * Serializable pair of an int bizType and a phone string with plain accessors; bizType is an int
 * here but a String in UserInfo.
 */
package com.zenvotia.account.entity;

import java.io.Serializable;

public class VerityEntity implements Serializable{

    private int bizType;
    private String phone;

    public int getBizType() {
        return bizType;
    }

    public String getPhone() {
        return phone;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
