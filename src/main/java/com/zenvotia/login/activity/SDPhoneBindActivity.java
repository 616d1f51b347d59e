/*
 * Hosts the SMS-based binding screen and reuses the phone login callback interface. When the view
 * reports that a code was sent, the verification-code screen opens for that number, marked as the
 * bind path. Send failures are logged and shown as a toast. The WeChat and link callbacks are left
 * empty.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenvotia.login.api.SDPhoneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDPhoneBindView;

public class SDPhoneBindActivity extends Activity implements SDPhoneLoginViewCallBack {

    SDPhoneBindView phoneBindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneBindView = new SDPhoneBindView(this);
        setContentView(phoneBindView);

        phoneBindView.initView(this);
        phoneBindView.setPhoneLoginViewCallBack(this);
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void sendVerifyCodeSuccess(String phone) {
        Log.i("sdlogin","VerifyCodeSuccess");
        Intent intent = new Intent(SDPhoneBindActivity.this, SDAuthCodeSdkActivity.class);
        // is_bind is set to true only on this path, since the phone login screen never adds it.
        // key_phone carries the number the code was sent to.
        intent.putExtra("is_bind",true);
        intent.putExtra("key_phone",phone);
        startActivity(intent);
    }

    @Override
    public void sendVerifyCodeFail(String errorInfo) {
        // The failure is logged before the empty check, so null or empty error text is still
        // recorded even though only non-empty text reaches a toast.
        Log.i("sdlogin","VerifyCodeFail====="+errorInfo);
        if (TextUtils.isEmpty(errorInfo))return;
        Toast.makeText(SDPhoneBindActivity.this,errorInfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWxLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {

    }

    @Override
    public void onWxLoginFail(String errorInfo) {

    }

    @Override
    public void onWeChatClick() {

    }

    @Override
    public void onLinkClick(int linkPosition, String linkUrl) {

    }
}
