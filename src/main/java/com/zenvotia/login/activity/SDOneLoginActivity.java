/*
 * Hosts the one-click login screen and routes its results. onCreate wires the view to this
 * activity as callback before initOneLogin starts the flow. A successful login ends in a toast,
 * unless the account has no bound mobile number, in which case the one-click bind screen opens
 * instead. Choosing another method or a failed number lookup opens the phone login screen, and
 * WeChat error text appears as a toast.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.login.api.SDOneLoginViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDOneLoginView;

public class SDOneLoginActivity extends Activity implements SDOneLoginViewCallBack {

    SDOneLoginView oneLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneLoginView = new SDOneLoginView(this);
        setContentView(oneLoginView);

        oneLoginView.setOneLoginViewCallBack(this);
        oneLoginView.initOneLogin();
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onLoginSuccess(SDLoginUserInfo sdLoginUserInfo) {
        // A null result is ignored: no toast is shown and nothing is opened, so the screen simply
        // stays open.
        if (sdLoginUserInfo == null)return;
        if (sdLoginUserInfo.isBindMobile()) {
            Toast.makeText(SDOneLoginActivity.this,"一键登录成功",Toast.LENGTH_SHORT).show();
        } else {
            // no bound mobile yet: go to the bind page
            startActivity(new Intent(SDOneLoginActivity.this,SDOneBindActivity.class));
        }
    }

    @Override
    public void onLinkClick(int linkPosition, String linkUrl) {

    }

    @Override
    public void onOtherLoginClick() {
        startActivity(new Intent(SDOneLoginActivity.this,SDPhoneLoginActivity.class));
    }


    @Override
    public void onGetPhoneNumberFail() {
        startActivity(new Intent(SDOneLoginActivity.this,SDPhoneLoginActivity.class));
    }

    @Override
    public void onWxLoginFail(String errorInfo) {
        // Null or empty error text produces no toast.
        if (TextUtils.isEmpty(errorInfo))return;
        Toast.makeText(SDOneLoginActivity.this,errorInfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onWeChatClick() {

    }
}
