/*
 * Offers callers a null-safe front for WXHelper. The helper is created only when a WxInfo is
 * supplied, and every action returns quietly, or reports false, when there is no helper, whether
 * none was created or clear has dropped it.
 */
package com.zenvotia.business.weixin.presenter;

import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.SpUtils;

public class WXPresenter extends BasePresenter {
    static final String wxAuthReceiverAction = "wx_auth_receiver_action";
    static final String shareCallbackKey = "key_wx_share_call_back";

    private WXHelper wxHelper;

    public WXPresenter(WxInfo wxInfo) {
        if (wxInfo != null) {
            // reqState is passed as the helper's second argument, which becomes the login state.
            wxHelper = new WXHelper(wxInfo.appID, wxInfo.reqState);
        }
    }

    /**
     * 登入WXHelper的接口方法
     **/
    public void loginWX() {
        if (wxHelper == null) {
            return;
        }
        wxHelper.loginToWx();
        // Records login type "1" in the "cache_userinfo" preferences right after the request is
        // sent, before WeChat returns any result.
        SpUtils.getInstance().initSp("cache_userinfo").putData("user_login_type", "1");
    }

    public void wxPay(PayInfoEntity.PayInfoBean payInfoBean) {
        if (wxHelper == null) {
            return;
        }
        wxHelper.wxPay(payInfoBean);
    }

    public void entrustWeb(String name) {
        if (wxHelper == null) {
            return;
        }
        wxHelper.entrustweb(name);
    }

    public boolean wxInstalled() {
        if (wxHelper == null) {
            return false;
        }
        return wxHelper.wxInstalled();
    }

    public boolean wxNotInstalled() {
        // Without a helper both install queries return false.
        if (wxHelper == null) {
            return false;
        }
        return wxHelper.wxNotInstalled();
    }

    public void wxLaunchMiniProgram(String userName, String path) {
        if (wxHelper == null) {
            return;
        }
        wxHelper.wxLaunchMiniProgram(userName, path);
    }

    public void wxMiniProgramShare(String userName, String path, ShareEntity entity) {
        if (wxHelper == null) {
            return;
        }
        wxHelper.wxMiniProgramShare(userName, path, entity);
    }

    /**
     * After this call every method behaves as if no WxInfo had been given.
     */
    public void clear() {
        if (wxHelper != null) {
            wxHelper = null;
        }
    }
}
