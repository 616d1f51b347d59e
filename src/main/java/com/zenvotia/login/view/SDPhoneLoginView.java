/*
 * Builds a vertical phone-login form inside the SDLoginViews frame and forwards user actions to an
 * SDPhoneLoginViewCallBack. initView(activity) must be called before a code can be sent; until
 * then sendCode quits silently because no SDLoginUtils exists. A send disables the button and
 * remembers the number, and the SDLoginUtils callback re-enables the button and reports that
 * number or the failure message. Every forward checks mCallBack at the moment of the event, so the
 * callback may be set after construction, or never. Verify-code results arrive at this view but
 * are dropped.
 */
package com.zenvotia.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;

/**
 * 手机号登录页的内容：输入手机号、勾选协议、获取验证码（成功回调 sendVerifyCodeSuccess(手机号)），
 * 以及微信登录。
 */
public class SDPhoneLoginView extends LinearLayout {

    protected SDPhoneLoginViewCallBack mCallBack;
    private SDLoginUtils mSDLoginUtils;
    /**
     * Number captured when the request went out, so a later edit of the field cannot change what
     * sendVerifyCodeSuccess reports.
     */
    private String mSentPhone;

    private final TextView mTitleView;
    private final EditText mPhoneEdit;
    private final CheckBox mAgreeBox;
    private final TextView mSendButton;
    private final TextView mWeChatView;

    public SDPhoneLoginView(Context context) {
        super(context);
        // The close listener reads mCallBack when clicked, not now, so a callback set later still
        // receives the close.
        SDLoginViews.frame(this, v -> {
            if (mCallBack != null) {
                mCallBack.onCloseClick();
            }
        });
        mTitleView = SDLoginViews.text(context, "手机号登录", 20, Color.parseColor("#333333"));
        addView(mTitleView);

        mPhoneEdit = new EditText(context);
        mPhoneEdit.setHint("请输入手机号");
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Eleven characters is exactly the length that sendCode's pattern accepts.
        mPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        addView(mPhoneEdit, SDLoginViews.wide());

        mAgreeBox = new CheckBox(context);
        TextView agreement = SDLoginViews.text(context, "", 12, Color.parseColor("#666666"));
        addView(SDLoginViews.agreement(context, mAgreeBox, agreement, null, null, (position, url) -> {
            if (mCallBack != null) {
                mCallBack.onLinkClick(position, url);
            }
        }));

        mSendButton = SDLoginViews.button(context, "获取验证码");
        mSendButton.setOnClickListener(v -> sendCode());
        addView(mSendButton);

        mWeChatView = SDLoginViews.text(context, "微信登录", 14, Color.parseColor("#00AE45"));
        mWeChatView.setOnClickListener(v -> weChatLogin());
        addView(mWeChatView);
    }

    /**
     * 绑定页改标题并去掉微信登录
     */
    void asBind() {
        mTitleView.setText("绑定手机号");
        mWeChatView.setVisibility(GONE);
    }

    /**
     * Calling this again replaces the helper and its callback; the earlier helper's results are no
     * longer routed here.
     */
    public void initView(Activity activity) {
        mSDLoginUtils = new SDLoginUtils(activity);
        mSDLoginUtils.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override
            public void sendVerifyCodeSuccess() {
                // sendCode disabled the button; without re-enabling it on both success and
                // failure, one request would leave it dead.
                mSendButton.setEnabled(true);
                if (mCallBack != null) {
                    mCallBack.sendVerifyCodeSuccess(mSentPhone);
                }
            }

            @Override
            public void sendVerifyCodeFail(String msg) {
                mSendButton.setEnabled(true);
                if (mCallBack != null) {
                    mCallBack.sendVerifyCodeFail(msg);
                }
            }

            // Verify results are ignored here; this view only sends the code.
            @Override
            public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
            }

            @Override
            public void verifyCodeFail(String msg) {
            }
        });
    }

    public void setPhoneLoginViewCallBack(SDPhoneLoginViewCallBack callBack) {
        mCallBack = callBack;
    }

    private void sendCode() {
        String phone = mPhoneEdit.getText().toString().trim();
        // After trimming, "13812345678" passes, while "2381234567" (wrong first digit, ten digits)
        // fails and shows the toast.
        if (!phone.matches("1\\d{10}")) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Either guard returns with the button still enabled and no request made.
        if (mSDLoginUtils == null || !SDLoginViews.checkAgree(mAgreeBox)) {
            return;
        }
        // Disabling blocks repeat taps until a result arrives, and mSentPhone is set before the
        // request so the success callback can read it.
        mSendButton.setEnabled(false);
        mSentPhone = phone;
        mSDLoginUtils.sendVerifyCode(phone, Constant.BIZ_TYPE);
    }

    private void weChatLogin() {
        // The WeChat tap is reported on every press, even when the agreement check then stops the
        // login.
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
                    mCallBack.onWxLoginSuccess(user);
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
}
