/*
 * Hosts the SMS-code phone login screen, which also offers WeChat login. After the view reports a
 * sent code, the verification-code screen opens for that number. Failures to send the code and
 * WeChat failures both show their text as a toast. A WeChat login success ends in a toast when the
 * account already has a bound mobile; otherwise it opens the one-click bind screen.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDPhoneLoginView;

public class SDPhoneLoginActivity extends Activity implements SDPhoneLoginViewCallBack {

    SDPhoneLoginView phoneLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneLoginView = new SDPhoneLoginView(this);
        setContentView(phoneLoginView);

        phoneLoginView.initView(this);
        phoneLoginView.setPhoneLoginViewCallBack(this);
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void sendVerifyCodeSuccess(String phone) {
        Intent intent = new Intent(SDPhoneLoginActivity.this, SDAuthCodeSdkActivity.class);
        // Only key_phone is passed here, and no is_bind extra is added, unlike the intent built by
        // the bind screen.
        intent.putExtra("key_phone",phone);
        startActivity(intent);
    }

    @Override
    public void sendVerifyCodeFail(String errorInfo) {
        if (TextUtils.isEmpty(errorInfo))return;
        Toast.makeText(SDPhoneLoginActivity.this,errorInfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
        // A null result is dropped without any feedback to the user.
        if (sdLoginUserInfo == null)return;
        if (sdLoginUserInfo.isBindMobile()) {
            // Reuses the same success text as the one-click login screen, even though this success
            // comes from WeChat login.
            Toast.makeText(SDPhoneLoginActivity.this,"一键登录成功",Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(SDPhoneLoginActivity.this,SDOneBindActivity.class));
        }
    }

    @Override
    public void onWxLoginFail(String errorInfo) {
        if (TextUtils.isEmpty(errorInfo))return;
        Toast.makeText(SDPhoneLoginActivity.this,errorInfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWeChatClick() {

    }

    @Override
    public void onLinkClick(int linkPosition, String linkUrl) {

    }
}
