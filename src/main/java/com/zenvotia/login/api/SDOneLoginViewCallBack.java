/*
 * Events from the one-tap login view; beyond the bind view's events, it also reports the WeChat
 * button tap and WeChat login failure.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * SDOneLoginView 的操作与结果回调。
 */
public interface SDOneLoginViewCallBack {

    void onCloseClick();

    void onLoginSuccess(SDLoginUserInfo sdLoginUserInfo);

    void onLinkClick(int linkPosition, String linkUrl);

    void onOtherLoginClick();

    void onGetPhoneNumberFail();

    void onWxLoginFail(String errorInfo);

    void onWeChatClick();
}
