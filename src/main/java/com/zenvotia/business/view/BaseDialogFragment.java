/*
 * Base for dialog fragments whose subclasses supply only a layout and a data hook. Android calls
 * onCreateView, onViewCreated, onStart and onDestroyView in that order. So dialog flags are set
 * before content exists, views are bound before initData runs, window placement is applied once
 * the window is showing, and bindings are released when the view goes. Subclasses override
 * getGravity and isCanceledOnTouchOutside to change placement and dismissal.
 */
package com.zenvotia.business.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹框基类：填充 getLayoutId() 的布局并用 ButterKnife 绑定子类的 @BindView，视图创建后调用 initData()；
 * 显示时按 getGravity() 放在屏幕中间或底部（底部时铺满宽度），点击外部是否关闭由 isCanceledOnTouchOutside() 决定。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public enum GravityEnum {
        CENTER, BOTTOM
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so a recreated view gets a fresh binding.
     */
    private Unbinder unbinder;

    /**
     * 弹框布局
     */
    public abstract int getLayoutId();

    /**
     * 视图绑定之后填充数据、设置监听
     */
    public abstract void initData();

    /**
     * 弹框在屏幕中的位置，默认居中
     */
    public GravityEnum getGravity() {
        return GravityEnum.CENTER;
    }

    /**
     * 点击弹框外部是否关闭，默认关闭
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, and then the dialog
        // setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Android requires window features to be requested before content is added, and
            // onCreateView runs before the dialog gets its content view.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }
        // attachToRoot is false because DialogFragment places the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind, so the bound view fields are already set when initData uses
        // them.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own background and corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom dialogs stretch to full width; centered ones keep the width that the layout and
        // theme give them.
        if (getGravity() == GravityEnum.BOTTOM) {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.CENTER;
        }
        // setAttributes applies the changed params to the window.
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, and nulling unbinder makes a second call do
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
