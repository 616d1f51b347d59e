/*
 * Shows a share sheet for a link, built from a Bundle stored under the "bundle" intent extra,
 * usually created by one of the static startActivity helpers. handleIntent copies the title,
 * description, image URL and web URL into fields and fills in defaults. Those fields are then read
 * by click listeners that call ShareUtils, record a tracking click and close the screen. The
 * applet flag hides the circle row and makes the session row call shareWxApplet instead of
 * shareWxChat.
 */
package com.fendetor.sdbao.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.DeviceUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.utils.ShareUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;

public class BaoShareActivity extends SdBaoBaseActivity {

    private String mWebUrl;
    private String mTitle;
    private String mDescription;
    private String mImgUrl;
    /**
     * Stays false when the "applet" key is absent, as with the five-argument startActivity.
     */
    private boolean isApplet;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    @Nullable
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getBundleExtra("bundle");
        // With no bundle every field keeps its default (strings null, isApplet false), so no
        // defaults are filled in.
        if (bundle == null) {
            return;
        }
        // Bundle.getString with a default returns "" both when the key is missing and when null
        // was stored, so startActivity(..., null, ...) still yields "".
        mWebUrl = bundle.getString("webUrl", "");
        mTitle = bundle.getString("title", "");
        mDescription = bundle.getString("description", "");
        mImgUrl = bundle.getString("imgUrl", "");
        isApplet = bundle.getBoolean("applet");

        // An empty image URL falls back to the shared default image constant.
        if (TextUtils.isEmpty(mImgUrl)) {
            mImgUrl = BusinessConstant.SHARE_DEFAULT_IMG;
        }

        if (StringUtils.isEmpty(mDescription)) {
            mDescription = "点击查看详情";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxshare;
    }

    @Override
    protected void initView() {
        // Applet shares offer only the session target, so the circle row is removed from the
        // layout.
        if (isApplet) {
            findViewById(R.id.rl_circle).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupTouchCloseKeyboard() {
        super.setupTouchCloseKeyboard();
        // The click listeners are attached here, after the base setup has run.
        findViewById(R.id.rl_session).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keyed by the view's hashCode, so rapid repeat taps on the same row are dropped
                // and do not share twice.
                if (OnMultiClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (isApplet) {
                    ShareUtils.shareWxApplet(mWebUrl, mTitle, mDescription, mImgUrl);
                } else {
                    ShareUtils.shareWxChat(mWebUrl, mTitle, mDescription, mImgUrl);
                }
                // Event "103162" marks the session share and carries the title; it is sent after
                // the share call and before closing.
                SDTrackData.buryPointClick("103162", new BuriedPointBusssinesParams().addParam("title", mTitle));
                finishSelf();
            }
        });

        findViewById(R.id.rl_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnMultiClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                ShareUtils.shareWxCircle(mWebUrl, mTitle, mDescription, mImgUrl);
                // Event "103161" marks the circle share.
                SDTrackData.buryPointClick("103161", new BuriedPointBusssinesParams().addParam("title", mTitle));
                finishSelf();
            }
        });

        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnMultiClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                finishSelf();
            }
        });
    }

    @Override
    protected String getPageName() {
        return null;
    }

    private void finishSelf(){
        // Skips finish() when the activity is already finishing.
        if(!isFinishing()){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colors the status bar with R.color.color_CC000000 and switches it to light mode once the
        // base onCreate has run.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_CC000000));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initWindow() {
        // On API 26 with a translucent or floating window, the base window setup is skipped
        // entirely.
        if (Build.VERSION.SDK_INT == 26 && DeviceUtils.isTranslucentOrFloating(this)) {
            //ignore
        } else {
            super.initWindow();
        }
    }

    public static void startActivity(Activity context, String webUrl, String title, String description, String imgUrl) {
        Intent intent = new Intent(context, BaoShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("imgUrl", imgUrl);
        intent.putExtra("bundle", bundle);
        // Request code 2 lets the caller match the result in onActivityResult; the override right
        // after makes the screen slide in from the bottom.
        context.startActivityForResult(intent, 2);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    public static void startActivity(Activity context, String webUrl, String title, String description, String imgUrl, boolean isApplet) {
        Intent intent = new Intent(context, BaoShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("imgUrl", imgUrl);
        // Only this overload stores "applet", so only it can enable the applet path.
        bundle.putBoolean("applet", isApplet);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, 2);
        context.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }
}
