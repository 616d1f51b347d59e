/*
 * Fluent holder for one app id, null until setAppId, which returns this for chaining.
 */
package com.zenvotia.sdshare.platform.wx;

/**
 * 微信分享的初始化参数
 */
public class WxInit {

    private String mAppId;

    public WxInit() {
    }

    public String getAppId() {
        return mAppId;
    }

    public WxInit setAppId(String appId) {
        mAppId = appId;
        return this;
    }
}
