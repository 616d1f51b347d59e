/*
 * Fluent holder for one app id; setAppId returns this so calls can chain.
 */
package com.zenvotia.sdshare.platform.qq;

/**
 * QQ 分享的初始化参数
 */
public class QQInit {

    private String mAppId;

    public QQInit() {
    }

    public String getAppId() {
        return mAppId;
    }

    public QQInit setAppId(String appId) {
        mAppId = appId;
        return this;
    }
}
