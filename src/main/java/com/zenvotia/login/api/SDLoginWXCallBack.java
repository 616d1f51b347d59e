/*
 * Success and failure callbacks for two WeChat flows; login returns a user, and binding returns
 * nothing.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * 微信授权之后的登录/绑定结果（SDLoginWXUtils）。
 */
public interface SDLoginWXCallBack {

    void onWxLoginSuccess(SDLoginUserInfo user);

    void onWxLoginFail(String msg);

    void onWxBindSuccess();

    void onWxBindFail(String msg);
}
