/*
 * Events from the one-tap bind view: user taps, failure to read the phone number, and bind success
 * carrying the user.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;

/**
 * SDOneBindView 的操作与结果回调。
 */
public interface SDOneBindViewCallBack {

    void onCloseClick();

    void onBindSuccess(SDLoginUserInfo sdLoginUserInfo);

    void onLinkClick(int linkPosition, String linkUrl);

    void onOtherLoginClick();

    void onGetPhoneNumberFail();
}
