/*
 * Hosts the one-click phone binding screen. onCreate builds the view, registers this activity as
 * its callback and only then calls initOneBind, so every outcome arrives through the methods
 * below. Closing finishes the screen and success shows a short toast. Both choosing another method
 * and a failed number lookup open the SMS-based bind screen, so the user sees the same next step
 * either way.
 */
package com.zenvotia.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvotia.login.api.SDOneBindViewCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.view.SDOneBindView;

public class SDOneBindActivity extends Activity implements SDOneBindViewCallBack {

    SDOneBindView oneBindView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oneBindView = new SDOneBindView(this);
        setContentView(oneBindView);

        oneBindView.setSDOneBindViewCallBack(this);
        oneBindView.initOneBind();
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onBindSuccess(SDLoginUserInfo sdLoginUserInfo) {
        Toast.makeText(SDOneBindActivity.this,"一键绑定成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLinkClick(int linkPosition, String linkUrl) {

    }

    @Override
    public void onOtherLoginClick() {
        startActivity(new Intent(SDOneBindActivity.this,SDPhoneBindActivity.class));
    }

    @Override
    public void onGetPhoneNumberFail() {
        startActivity(new Intent(SDOneBindActivity.this,SDPhoneBindActivity.class));
    }
}
