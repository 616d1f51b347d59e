/*
 * Plain holder that pairs a WeChat app ID with a request state string.
 */
package com.zenvotia.business.share.model;

/**
 * 微信开放平台的注册信息：appID，以及登录请求带回的 state（reqState）。
 */
public class WxInfo {

    public String appID;
    public String reqState;

    /**
     * Leaves both fields null until they are assigned.
     */
    public WxInfo() {
    }

    public WxInfo(String appID, String reqState) {
        this.appID = appID;
        this.reqState = reqState;
    }
}
