package com.fendetor.sdbao.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenvotia.common.base.BaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.sdbao.R;

/**
 * 应用内页面的基类：在 zenvotia BaseActivity（presenter、布局、ButterKnife、startActivityForResult
 * 回调）之上加窗口初始化和通用标题栏。页面进入、离开的埋点由 BuriedPointer 按 Activity 生命周期上报
 * （页面 id 取自 @BuriedPointPageParams），这里不重复上报。
 * <p>
 * 布局里含通用标题栏（tv_title、title_layout_left）时，SdBaoBaseActivity_ViewBinding 绑定 mTvTitle，
 * 并让左侧返回按钮走 onBackPressed；没有标题栏的布局 mTvTitle 为 null。
 */
public abstract class SdBaoBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Nullable
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;

    /**
     * 页面名称，可为 null
     */
    protected abstract String getPageName();

    /**
     * Runs before the presenter, the layout and the views are set up. The default locks the page
     * to portrait. Android 8.0 throws for translucent or floating windows that request an
     * orientation, so such pages skip it by overriding without calling super.
     */
    protected void initWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initWindow();
        super.onCreate(savedInstanceState);
    }

    /**
     * 通用标题栏左侧返回
     */
    @Optional
    @OnClick(R.id.title_layout_left)
    void onTitleLeftClick() {
        onBackPressed();
    }
}
