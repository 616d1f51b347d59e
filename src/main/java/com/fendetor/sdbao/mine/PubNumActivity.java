/*
 * Shows a remotely loaded guide image and a button that copies the app name to the clipboard,
 * opens another app's launcher and returns RESULT_OK to the caller. The loading placeholder stays
 * visible until the image arrives. Views are bound by annotation and the button is handled by
 * onClick.
 */
package com.fendetor.sdbao.mine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.business.glide.SDGlideTarget;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.OnMultiClickUtils;

@BuriedPointPageParams(pageId = "app1638414841755")
public class PubNumActivity extends SdBaoBaseActivity  {
    @BindView(R.id.iv)
    ImageView mIv;

    @BindView(R.id.rl_content)
    View mRlContent;

    @BindView(R.id.include_loading)
    View mLoading;

    /**
     * Starts the launcher activity of the app named by the fixed component; if that activity
     * cannot be resolved, a toast is shown and the exception goes no further.
     */
    private void getWechatApi() {
        try {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            final ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task rather than on this activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SdToast.showNormal("打开微信失败");
        }
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PubNumActivity.class));
    }
    /**
     * Use this entry when the caller needs to know the button was used: onClick sets RESULT_OK
     * before finishing, while backing out leaves the default canceled result.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, PubNumActivity.class), requestCode);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pub_num;
    }
    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("关注公众号");
        Glide.with(this)
                .load("https://store.example/app/guideForce/guideForce_android.png")
                .into(new SDGlideTarget<Drawable>() {
                    @Override
                    public void loadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void resourceReady(@NonNull Drawable resource,
                                              @Nullable Transition<? super Drawable> transition) {
                        // Only a loaded image swaps the loading view for the content; on failure
                        // the loading view stays.
                        mLoading.setVisibility(View.GONE);
                        mRlContent.setVisibility(View.VISIBLE);
                        mIv.setImageDrawable(resource);
                    }
                });
    }
    @Override
    protected String getPageName() {
        return null;
    }

    @OnClick({R.id.tv_to_wx})
    public void onClick(View view) {
        // Repeated taps within the utility's window, keyed by this view's hash, are ignored before
        // tracking or any action.
        if (OnMultiClickUtils.isFastClick(view.hashCode())) {
            return;
        }
        SDTrackData.buryPointClick("104409", null);

        // Without the app installed the user is told so and the screen stays open with no result
        // set.
        if (!WXManager.getWXPresenter().wxInstalled()) {
            SdToast.showNormal("检查到您手机没有安装微信，请安装后使用该功能");
            return;
        }
        // The clipboard is filled before the other app opens so the text is ready to paste there;
        // because getWechatApi handles its own failure, RESULT_OK is set and the screen finishes
        // even if the launch fails.
        setClipboard();
        getWechatApi();
        setResult(RESULT_OK);
        finish();
    }

    public void setClipboard() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", getString(R.string.app_name));
        cm.setPrimaryClip(mClipData);
    }
}
