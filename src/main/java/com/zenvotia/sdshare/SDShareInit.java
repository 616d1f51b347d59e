/*
 * Holds the WeChat and QQ configuration read by SDShare.init, and either one stays null until it
 * is set.
 */
package com.zenvotia.sdshare;

import com.zenvotia.sdshare.platform.qq.QQInit;
import com.zenvotia.sdshare.platform.wx.WxInit;

public class SDShareInit {
    private WxInit mWxInit;
    private QQInit mQQInit;

    public SDShareInit() {
    }

    public WxInit getWxInit() {
        return mWxInit;
    }

    /**
     * Returns this instance, so the setters can be chained when building the config.
     */
    public SDShareInit setWxInit(WxInit wxInit) {
        mWxInit = wxInit;
        return SDShareInit.this;
    }

    public QQInit getQQInit() {
        return mQQInit;
    }

    public SDShareInit setQQInit(QQInit qqInit) {
        mQQInit = qqInit;
        return SDShareInit.this;
    }
}
