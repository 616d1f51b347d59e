/*
 * Web page for WeChat pure-signing that is reached by its route path. It reads an intent flag and,
 * when the flag is set, supplies a fixed url from getUrl2. It finishes itself as soon as it is
 * paused.
 */
package com.fendetor.sdbao.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/universal/wxSinging/web")
public class WxPayPureSigningWebActivity extends SdBaoWebActivity {

    public static final String IS_FROM_WX_PURE_SIGNING = "is_from_wx_pure_signing";

    @Nullable
    @Override
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);
        // A missing extra leaves the flag false, so getUrl2 then returns an empty string.
        isFromWxPureSigning = intent.getBooleanExtra(IS_FROM_WX_PURE_SIGNING, false);
    }

    protected  boolean isFromWxPureSigning = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getUrl2() {
        // Only a flagged launch gets the fixed url. Every other launch gets "".
        if (isFromWxPureSigning) {
            return "https://www.insurance-app.example";
        }
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means that leaving the page, even briefly, closes it for good.
        finish();
    }
}
