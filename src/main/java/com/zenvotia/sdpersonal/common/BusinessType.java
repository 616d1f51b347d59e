/*
 * Enumerates integrating businesses, each with a fixed identifier string returned by getValue; SDB
 * is the single constant.
 */
package com.zenvotia.sdpersonal.common;

/**
 * 接入个人信息 SDK 的业务方，value 为服务端识别的业务标识。
 */
public enum BusinessType {
    SDB("sdb");

    private final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
