package com.fendetor.sdbao.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;

/**
 * 应用内 Fragment 基类，在 zenvotia BaseFragment（presenter、布局、ButterKnife）之上把
 * initViews 拆成三个可选步骤，依次执行：readArguments → initViewsAndStatusBar → initView。
 * 它们在视图绑定、presenter 关联之后运行，之后才是 initEvent、initData。
 */
public abstract class SdBaoBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * 所在的 Activity，onAttach 时赋值，onDetach 时清空
     */
    protected Activity mActivity;

    /**
     * 与 BaseFragment 的 presenter 相同（子类按这个名字使用），initViews 之前取得
     */
    protected P mPresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    protected void initViews() {
        mPresenter = presenter;
        readArguments();
        initViewsAndStatusBar();
        initView();
    }

    /**
     * 读取 getArguments() 中的参数
     */
    protected void readArguments() {
    }

    /**
     * 初始化视图和状态栏
     */
    protected void initViewsAndStatusBar() {
    }

    /**
     * 初始化视图
     */
    protected void initView() {
    }
}
