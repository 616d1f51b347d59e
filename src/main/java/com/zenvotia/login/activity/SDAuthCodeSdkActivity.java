/*
 * Collects the SMS code and submits it for login or phone binding through SDLoginUtils, which
 * reports back through the SDPhoneLoginCallback methods implemented here. onCreate builds the
 * layout in code and starts the resend countdown. Buttons are disabled while a request is pending
 * and are re-enabled only by the failure callbacks or the countdown. onDestroy cancels the timer
 * and releases SDLoginUtils.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;

/**
 * 输入短信验证码：extra "key_phone" 为收到验证码的手机号，"is_bind" 为 true 时绑定手机号，否则登录。
 * 验证码由上一页发送；这里可 60 秒后重发。成功后提示并关闭（RESULT_OK），失败时提示服务返回的原因并停留。
 */
public class SDAuthCodeSdkActivity extends Activity implements SDPhoneLoginCallback {

    private static final int CODE_LENGTH = 6;

    private String mPhone;
    private boolean isBind;
    private SDLoginUtils mSDLoginUtils;
    private CountDownTimer mTimer;

    private EditText mCodeEdit;
    private TextView mResendView;
    private TextView mConfirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key_phone leaves mPhone null; the hint then shows no number and resend refuses
        // with a toast.
        mPhone = getIntent().getStringExtra("key_phone");
        isBind = getIntent().getBooleanExtra("is_bind", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // Converts 24 dp to pixels, so at density 3.0 this is 72 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        root.addView(text(isBind ? "绑定手机号" : "输入验证码", 20, Color.parseColor("#333333")));
        root.addView(text("验证码已发送至 " + (mPhone == null ? "" : mPhone), 14, Color.parseColor("#848484")));

        mCodeEdit = new EditText(this);
        mCodeEdit.setHint("请输入 6 位验证码");
        mCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at 6 digits, so verify only has to reject codes that are too
        // short.
        mCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        root.addView(mCodeEdit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mResendView = text("", 14, Color.parseColor("#999999"));
        mResendView.setOnClickListener(v -> resend());
        root.addView(mResendView);

        mConfirmButton = text(isBind ? "绑定" : "登录", 16, Color.WHITE);
        mConfirmButton.setBackgroundColor(Color.parseColor("#1F59F8"));
        mConfirmButton.setOnClickListener(v -> verify());
        root.addView(mConfirmButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mSDLoginUtils = new SDLoginUtils(this);
        // Routes SDLoginUtils results to the four callback overrides below.
        mSDLoginUtils.setPhoneLoginCallBack(this);
        startCountDown();
    }

    private TextView text(String text, float sizeSp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void startCountDown() {
        mResendView.setClickable(false);
        // Cancels any running timer so that two timers never write to mResendView at once.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The extra 500 ms makes the first tick read 60500/1000 = 60, so the label starts at 60s
        // instead of 59s; the view stays unclickable until onFinish.
        mTimer = new CountDownTimer(60_000 + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mResendView.setText((millisUntilFinished / 1000) + "s后重新发送");
                mResendView.setTextColor(Color.parseColor("#999999"));
            }

            @Override
            public void onFinish() {
                mResendView.setClickable(true);
                mResendView.setText("重新发送");
                mResendView.setTextColor(Color.parseColor("#1F59F8"));
            }
        }.start();
    }

    private void resend() {
        if (TextUtils.isEmpty(mPhone)) {
            Toast.makeText(this, "请重新输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocked until the send result arrives: success restarts the countdown, and failure makes
        // it clickable again.
        mResendView.setClickable(false);
        mSDLoginUtils.sendVerifyCode(mPhone, Constant.BIZ_TYPE);
    }

    private void verify() {
        // Trimmed before the length check; "12345" is rejected with a toast and no request is
        // sent.
        String code = mCodeEdit.getText().toString().trim();
        if (code.length() != CODE_LENGTH) {
            Toast.makeText(this, "请输入 6 位验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prevents duplicate submissions; only verifyCodeFail enables it again, and success closes
        // the screen instead.
        mConfirmButton.setEnabled(false);
        if (isBind) {
            // Binding omits the channel argument that login sends.
            mSDLoginUtils.verifyBind(mPhone, Constant.BIZ_TYPE, Constant.THIRD_TYPE, Constant.PLATFORM, Constant.TERMINAL, code);
        } else {
            mSDLoginUtils.verifyLogin(mPhone, Constant.BIZ_TYPE, Constant.THIRD_TYPE, Constant.PLATFORM, Constant.TERMINAL,
                    Utils.getChannel(), code);
        }
    }

    @Override
    public void sendVerifyCodeSuccess() {
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
        startCountDown();
    }

    @Override
    public void sendVerifyCodeFail(String msg) {
        mResendView.setClickable(true);
        Toast.makeText(this, TextUtils.isEmpty(msg) ? "验证码发送失败" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {
        Toast.makeText(this, isBind ? "绑定成功" : "登录成功", Toast.LENGTH_SHORT).show();
        // Only RESULT_OK is returned; userInfo is not put into the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void verifyCodeFail(String msg) {
        mConfirmButton.setEnabled(true);
        // The server message wins; an empty one falls back to a fixed text for binding or for
        // login.
        Toast.makeText(this, TextUtils.isEmpty(msg) ? (isBind ? "绑定失败，稍后重试" : "登录失败，稍后重试") : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer touch the views of a destroyed
        // screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mSDLoginUtils.onDestroy();
    }
}
