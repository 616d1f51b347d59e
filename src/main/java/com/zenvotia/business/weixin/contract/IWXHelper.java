/*
 * Declares the WeChat operations (login, sharing, payment, mini program launch and share) that
 * WXHelper performs through the WeChat SDK, plus onDestroy for teardown.
 */
package com.zenvotia.business.weixin.contract;

import com.zenvotia.business.share.contract.WXShareCallback;
import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.weixin.model.PayInfoEntity;

public interface IWXHelper {

    void loginToWx();

    void share(WXShareCallback callback, ShareEntity entity);

    void wxPay(PayInfoEntity.PayInfoBean payInfoBean);

    void wxLaunchMiniProgram(String userName, String path);

    void wxMiniProgramShare(String userName, String path, ShareEntity entity);

    void onDestroy();
}
