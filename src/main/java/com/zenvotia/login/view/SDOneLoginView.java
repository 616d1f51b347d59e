/*
 * Builds a one-click phone login panel and routes its taps to an SDOneLoginViewCallBack.
 * initOneLogin must run first: it creates the SDOneLoginUtils with this view as its listener and
 * asks for the device number, and the login button stays disabled until getNumberResult reports
 * success. The button then requests a login token, and the outcome comes back through
 * getOneLoginResultBean. Every forward to the outer callback is null-checked, so taps before
 * setOneLoginViewCallBack are dropped.
 */
package com.zenvotia.login.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.api.SDOneLoginViewCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDOneLoginUtils;

/**
 * 一键登录页的内容：本机号码（掩码）、运营商、协议勾选、一键登录按钮、其他手机号登录和微信登录。
 * initOneLogin 预取本机号码；取不到时回调 onGetPhoneNumberFail。
 */
public class SDOneLoginView extends LinearLayout implements SDOneLoginCallBack {

    /**
     * May be null; each use checks it first, so events are lost until setOneLoginViewCallBack is
     * called.
     */
    private SDOneLoginViewCallBack mCallBack;
    /**
     * Stays null until initOneLogin, and oneLogin returns early while it is null.
     */
    private SDOneLoginUtils mSDOneLoginUtils;

    private final TextView mPhoneView;
    private final TextView mOperatorView;
    private final CheckBox mAgreeBox;
    private final TextView mAgreementView;
    private final TextView mLoginButton;

    public SDOneLoginView(Context context) {
        super(context);
        SDLoginViews.frame(this, v -> {
            if (mCallBack != null) {
                mCallBack.onCloseClick();
            }
        });
        addView(SDLoginViews.text(context, "本机号码一键登录", 20, Color.parseColor("#333333")));
        mPhoneView = SDLoginViews.text(context, "", 24, Color.parseColor("#333333"));
        addView(mPhoneView);
        mOperatorView = SDLoginViews.text(context, "", 12, Color.parseColor("#999999"));
        addView(mOperatorView);

        mAgreeBox = new CheckBox(context);
        mAgreementView = SDLoginViews.text(context, "", 12, Color.parseColor("#666666"));
        addView(SDLoginViews.agreement(context, mAgreeBox, mAgreementView, null, null, this::linkClick));

        mLoginButton = SDLoginViews.button(context, "本机号码一键登录");
        mLoginButton.setOnClickListener(v -> oneLogin());
        addView(mLoginButton);

        TextView other = SDLoginViews.text(context, "其他手机号登录", 14, Color.parseColor("#1F59F8"));
        other.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onOtherLoginClick();
            }
        });
        addView(other);

        TextView weChat = SDLoginViews.text(context, "微信登录", 14, Color.parseColor("#00AE45"));
        weChat.setOnClickListener(v -> weChatLogin());
        addView(weChat);
    }

    public void setOneLoginViewCallBack(SDOneLoginViewCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 预取本机号码
     */
    public void initOneLogin() {
        // Disabled here so the button cannot be tapped before a number has been fetched; only a
        // successful getNumberResult enables it.
        mLoginButton.setEnabled(false);
        // Each call builds a fresh instance and drops any earlier one, which then no longer drives
        // this field.
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(this);
        mSDOneLoginUtils.reqOneLoginPhone();
    }

    private void linkClick(int position, String url) {
        if (mCallBack != null) {
            mCallBack.onLinkClick(position, url);
        }
    }

    private void oneLogin() {
        // Does nothing until initOneLogin has run, or while SDLoginViews.checkAgree reports the
        // box as unticked.
        if (mSDOneLoginUtils == null || !SDLoginViews.checkAgree(mAgreeBox)) {
            return;
        }
        // Blocks repeat taps while the token request is pending; getOneLoginResultBean re-enables
        // the button.
        mLoginButton.setEnabled(false);
        mSDOneLoginUtils.reqOneLoginToken(null, Constant.THIRD_TYPE, Constant.PLATFORM, Utils.getChannel(),
                Constant.TERMINAL, Constant.APP_NAME, Constant.ONE_LOGIN_CONFIG);
    }

    private void weChatLogin() {
        // The outer callback hears the tap before the agreement check, so it is told even when the
        // login does not go ahead.
        if (mCallBack != null) {
            mCallBack.onWeChatClick();
        }
        if (!SDLoginViews.checkAgree(mAgreeBox)) {
            return;
        }
        SDLoginViews.loginToWx(new SDLoginViews.WxLoginListener() {
            @Override
            public void onWxLoginSuccess(SDLoginUserInfo user) {
                if (mCallBack != null) {
                    mCallBack.onLoginSuccess(user);
                }
            }

            @Override
            public void onWxLoginFail(String msg) {
                if (mCallBack != null) {
                    mCallBack.onWxLoginFail(msg);
                }
            }
        });
    }

    @Override
    public void getNumberResult(SDOneLoginPhoneBean bean) {
        // On a null bean or a failed fetch the button keeps the disabled state set in
        // initOneLogin.
        if (bean != null && bean.isIfNumberResult()) {
            mPhoneView.setText(bean.getPhoneNum());
            // An operator "A" shows "A提供认证服务"; an empty or null operator clears the line.
            mOperatorView.setText(TextUtils.isEmpty(bean.getOperator()) ? "" : bean.getOperator() + "提供认证服务");
            SDLoginViews.setAgreementText(mAgreementView, bean.getAgreementName(), bean.getAgreementUrl(), this::linkClick);
            mLoginButton.setEnabled(true);
        } else if (mCallBack != null) {
            mCallBack.onGetPhoneNumberFail();
        }
    }

    @Override
    public void getOneLoginResultBean(SDOneLoginResultBean bean) {
        // Re-enabled on success and failure alike, so the user can try again after an error.
        mLoginButton.setEnabled(true);
        if (bean != null && bean.isSuccess()) {
            if (mCallBack != null) {
                mCallBack.onLoginSuccess(bean.getUserInfo());
            }
        } else {
            // A null bean or an empty message falls back to the default retry text.
            Toast.makeText(getContext(), bean == null || TextUtils.isEmpty(bean.getMessage()) ? "登录失败，稍后重试" : bean.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
