/*
 * Runs asBind only after the parent constructor has built the title and WeChat views it changes.
 */
package com.zenvotia.login.view;

import android.content.Context;

/**
 * 手机号绑定页的内容：与手机号登录相同的输入、协议和获取验证码，没有微信登录。
 */
public class SDPhoneBindView extends SDPhoneLoginView {

    public SDPhoneBindView(Context context) {
        super(context);
        asBind();
    }
}
