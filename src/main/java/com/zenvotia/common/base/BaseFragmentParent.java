/*
 * Fragment skeleton that inflates its layout once and keeps the root view when the fragment's view
 * is recreated. onCreateView reuses an existing rootView and records whether it did.
 * onActivityCreated uses that flag to choose between running initViews, initEvent and initData, or
 * only refreshView.
 */
package com.zenvotia.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * BaseFragment所需最基本的架构方法
 */
public abstract class BaseFragmentParent extends Fragment implements BaseViewContract {

    /**
     * This is true when onCreateView returned the root view already inflated earlier; then only
     * refreshView runs instead of the init hooks.
     */
    private boolean hasInitView;
    protected ViewGroup rootView;
    private String TAG;

    protected void onPreInit() {

    }

    protected void refreshView() {

    }

    protected abstract void initViews();

    protected void initEvent() {

    }

    protected void initData() {

    }

    protected abstract int getLayoutId();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPreInit();
        if (!hasInitView) {
            initViews();
            initEvent();
            initData();
        } else {
            refreshView();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        if (rootView == null) {
            int layoutId = getLayoutId();
            // With a layout id of 0 nothing is inflated and onCreateView returns null.
            if (layoutId != 0) {
                // It is not attached to the container here, because the framework adds the
                // returned view itself.
                rootView = (ViewGroup) inflater.inflate(layoutId, container, false);
            }

            hasInitView = false;
        } else {
            hasInitView = true;
        }
        return rootView;
    }
}
