/*
 * Implemented by SDAuthCodeSdkActivity, pairing a success and a failure callback for sending the
 * code and for verifying it.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 短信验证码登录/绑定的结果回调（SDLoginUtils）。
 */
public interface SDPhoneLoginCallback {

    void sendVerifyCodeSuccess();

    void sendVerifyCodeFail(String msg);

    void verifyCodeSuccess(SDLoginUserInfo userInfo);

    void verifyCodeFail(String msg);
}
