/*
 * Events from the phone views: a successful code send passes the phone number on, and a WeChat
 * login started from the view reports its own outcome.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * SDPhoneLoginView / SDPhoneBindView 的操作与结果回调。
 */
public interface SDPhoneLoginViewCallBack {

    void onCloseClick();

    void sendVerifyCodeSuccess(String phone);

    void sendVerifyCodeFail(String errorInfo);

    void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo);

    void onWxLoginFail(String errorInfo);

    void onWeChatClick();

    void onLinkClick(int linkPosition, String linkUrl);
}
