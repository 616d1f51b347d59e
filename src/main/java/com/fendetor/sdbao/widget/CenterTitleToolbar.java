package com.fendetor.sdbao.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar whose title sits in the middle. The title text goes to its own centred TextView
 * (getTextTitle) instead of the Toolbar's start-aligned title view; the navigation icon works as
 * usual.
 */
public class CenterTitleToolbar extends Toolbar {

    private TextView mTextTitle;
    /**
     * Toolbar's constructor may set a title from XML before the centred view exists; it is kept
     * here and applied once the view is created.
     */
    private CharSequence mPendingTitle;

    public CenterTitleToolbar(Context context) {
        super(context);
        initTitleView();
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTitleView();
    }

    public CenterTitleToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTitleView();
    }

    private void initTitleView() {
        mTextTitle = new TextView(getContext());
        mTextTitle.setSingleLine(true);
        mTextTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTextTitle.setGravity(Gravity.CENTER);
        mTextTitle.setTextSize(17);
        mTextTitle.getPaint().setFakeBoldText(true);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mTextTitle, params);
        if (mPendingTitle != null) {
            mTextTitle.setText(mPendingTitle);
            mPendingTitle = null;
        }
    }

    /**
     * 居中的标题控件
     */
    public TextView getTextTitle() {
        return mTextTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // super is not called, so the start-aligned title never shows next to the centred one.
        if (mTextTitle == null) {
            mPendingTitle = title;
        } else {
            mTextTitle.setText(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        if (mTextTitle == null) {
            return mPendingTitle;
        }
        return mTextTitle.getText();
    }

    @Override
    public void setTitleTextColor(@NonNull ColorStateList color) {
        super.setTitleTextColor(color);
        if (mTextTitle != null) {
            mTextTitle.setTextColor(color);
        }
    }
}
