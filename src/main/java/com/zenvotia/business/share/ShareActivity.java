/*
 * Base for the share dialog screen. It binds a SharePresenter and registers the WeChat presenter
 * held by ShareManager as a common presenter. Once content is set, it lays the window out as a
 * bottom-anchored dim dialog, and it forwards activity results to the QQ presenter so QQ share
 * outcomes reach its listener. ShareManager must have been built first, because getInstance throws
 * otherwise.
 */
package com.zenvotia.business.share;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;

import com.zenvotia.business.R;
import com.zenvotia.business.share.presenter.QQPresenter;
import com.zenvotia.business.share.presenter.SharePresenter;
import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;

/**
 * 分享弹框
 */
public abstract class ShareActivity extends BaseActivity<SharePresenter> {

    // 分享
    public static final int SHARE_REQUEST_CODE = 2;

    //小程序
    public static final String KEY_APPLET = "applet";
    //标题
    public static final String KEY_TITLE = "title";
    //描述
    public static final String KEY_DESCRIPTION = "description";
    //图片
    public static final String KEY_IMG_URL = "imgUrl";
    //webURl
    public static final String KEY_WEB_URL = "webUrl";
    //CASEID
    public static final String KEY_CASE_ID = "caseId";

    @Override
    public SharePresenter getPresenter() {
        return new SharePresenter();
    }

    @Override
    public BasePresenter[] addCommonPresenter() {
        return new BasePresenter[]{ShareManager.getInstance().getWxPresenter()};
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the close uses the bottom_in and bottom_out animation pair.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    protected void setupTouchCloseKeyboard() {
        super.setupTouchCloseKeyboard();
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Window sizing runs here, after the base class has handled setting the content view.
        setupWindowLayout();
    }

    /**
     * 对弹窗的样式进行初始化的配置
     */
    protected void setupWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The width is 95% of the screen width, truncated to an int; for example, 1080 px gives
        // 1026.
        lp.width = (int) (DisplayUtils.getInstance(this).getScreenWidth() * 0.95);
        int vitualKeyHeight = VirtualKeyUtils.getVirtualKeyHeight(this);
        // Lifts the window by the virtual key height; a height of 0 leaves lp.y unchanged.
        if (vitualKeyHeight > 0) {
            lp.y = vitualKeyHeight;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // Touching outside the window finishes the activity, which also plays the bottom
        // animation.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when ShareManager was built without a QQ ID; in that case results are not
        // forwarded.
        QQPresenter qqPresenter = ShareManager.getInstance().getQqPresenter();
        if (qqPresenter != null) {
            qqPresenter.onActivityResultData(requestCode, resultCode, data);
        }
    }
}
