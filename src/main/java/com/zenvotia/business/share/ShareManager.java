/*
 * Single entry point for sharing. Builder collects WeChat info and a QQ ID, and build creates the
 * one instance. The constructor creates and initialises a presenter only for each platform that
 * was configured. share then picks the presenter by share type and marks the bean for zone or
 * mini-program targets.
 */
package com.zenvotia.business.share;

import com.zenvotia.business.share.contract.Function;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.share.presenter.QQPresenter;
import com.zenvotia.business.share.presenter.WXPresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.utils.LogUtils;

public class ShareManager {
    public static final int TYPE_SHARE_WX_FRIEND = 1;
    public static final int TYPE_SHARE_WX_CIRCLE = 2;
    public static final int TYPE_SHARE_QQ_FRIEND = 3;
    public static final int TYPE_SHARE_QQ_ZONE = 4;
    public static final int TYPE_SHARE_APPLET = 5;
    private static final String TAG = "ShareManager";
    private WXPresenter wxPresenter;
    private QQPresenter qqPresenter;
    private static volatile ShareManager instance;

    //Constructor
    private ShareManager(Builder builder) {
        if (builder.wxInfo != null) {
            setWxInfo(builder.wxInfo);
        }
        if (builder.qqID != null) {
            setQQInfo(builder.qqID);
        }
    }

    //read from builder
    private static ShareManager createInstance(Builder builder) {
        // Double-checked creation means only the first build call creates the instance; later
        // builds return it and their settings are ignored.
        if (instance == null) {
            synchronized (NetWorkStateOberver.class) {
                if (instance == null) {
                    instance = new ShareManager(builder);
                }
            }
        }
        return instance;
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            // Thrown when Builder.build has not run yet.
            throw new NullPointerException("没有注册SDK，请使用ShareManager.Builder进行初始化");
        }
        return instance;
    }

    //parameter
    private void setQQInfo(String qqID) {
        qqPresenter = new QQPresenter(qqID);
        qqPresenter.init();
    }

    private void setWxInfo(WxInfo wxInfo) {
        wxPresenter = new WXPresenter(wxInfo);
        wxPresenter.init();
    }

    protected QQPresenter getQqPresenter() {
        return qqPresenter;
    }

    protected WXPresenter getWxPresenter() {
        return wxPresenter;
    }

    /**
     * 提供弹框发起的分享
     */
    public void share(int type, ShareBean shareBean) {
        // A type of 0 or a null bean is dropped without logging.
        if (type == 0 || shareBean == null) {
            return;
        }
        Function funcPresenter = null;
        switch (type) {
            case TYPE_SHARE_WX_FRIEND:
                funcPresenter = wxPresenter;
                break;
            case TYPE_SHARE_WX_CIRCLE:
                // The flags are written into the caller's bean and never reset here, so a bean
                // reused for a second share keeps them set.
                shareBean.isZone = true;
                funcPresenter = wxPresenter;
                break;
            case TYPE_SHARE_QQ_FRIEND:
                funcPresenter = qqPresenter;
                break;
            case TYPE_SHARE_QQ_ZONE:
                shareBean.isZone = true;
                funcPresenter = qqPresenter;
                break;
            case TYPE_SHARE_APPLET:
                // Mini-program sharing goes through the WeChat presenter with isApplet set.
                shareBean.isApplet = true;
                funcPresenter = wxPresenter;
                break;
        }
        // Reached when the chosen platform was not configured in the Builder, and also for any
        // type outside 1 to 5, because such a type leaves funcPresenter null.
        if (funcPresenter == null) {
            LogUtils.error(TAG, "使用分享功能需要先注册sdk");
            return;
        }
        funcPresenter.share(shareBean);
    }

    //Builder
    public static class Builder {
        private WxInfo wxInfo;
        private String qqID;

        public Builder setWxInfo(WxInfo wxInfo) {
            this.wxInfo = wxInfo;
            return this;
        }

        public Builder setQQID(String qqID) {
            this.qqID = qqID;
            return this;
        }

        public void build() {
            createInstance(this);
        }
    }
}
