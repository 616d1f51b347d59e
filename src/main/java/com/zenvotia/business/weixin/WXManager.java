/*
 * Keeps a single process-wide WXManager that owns the WXPresenter built from the WxInfo given on
 * the first createInstance call; later calls return that instance and ignore their argument.
 */
package com.zenvotia.business.weixin;

import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.presenter.WXPresenter;
import com.zenvotia.common.common.NetWorkStateOberver;

public class WXManager {

    static WxInfo wxInfo;
    private WXPresenter wxPresenter;
    private static volatile WXManager instance;

    private WXManager(WxInfo wxInfo) {
        this.wxPresenter = new WXPresenter(wxInfo);
        WXManager.wxInfo = wxInfo;
    }


    public static WXManager createInstance(WxInfo wxInfo) {
        if (instance == null) {
            // Double-checked creation; the volatile instance field lets other threads see the
            // fully built object once it is set.
            synchronized (NetWorkStateOberver.class) {
                if (instance == null) {
                    instance = new WXManager(wxInfo);
                }
            }
        }
        return instance;
    }

    public static WXPresenter getWXPresenter() {
        if (instance == null) {
            // If nothing was created yet this uses the stored wxInfo, which may be null, giving a
            // presenter whose actions all return without effect.
            createInstance(wxInfo);
        }
        return instance.wxPresenter;
    }
}
