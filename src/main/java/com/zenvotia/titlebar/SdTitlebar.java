/*
 * Provides a title bar view that inflates the sd_actionbar layout into itself and keeps references
 * to its root, status bar, back, close and share icons, title container, title text, right text
 * and right layout. A click on back, close or share first goes to an intercept listener when one
 * is set, and goes to the normal listener only otherwise. The right text has a single listener.
 * The share icon and the right text start hidden.
 */
package com.zenvotia.titlebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotia.sdbridge.R;

/**
 * function : 通用ActionBar控件
 */

public class SdTitlebar extends RelativeLayout {
    RelativeLayout mRlRoot;

    View mStatusBar;

    ImageView mIvBack;

    ImageView mIvClosed;

    FrameLayout mTitleContainer;

    TextView mTvTitle;

    ImageView mIvShare;

    TextView mTvRight;

    LinearLayout mLlRight;

    /**
     * Normal back handler; it runs only while mInterceptBackIconClickListener is null.
     */
    OnClickListener mBackIconClickListener;

    OnClickListener mCloseIconClickListener;

    /**
     * When non-null, this listener takes every back click and stops mBackIconClickListener from
     * running.
     */
    OnClickListener mInterceptBackIconClickListener;

    OnClickListener mInterceptCloseIconClickListener;

    OnClickListener mShareIconClickListener;

    /**
     * The share intercept has no remover method; pass null to setInterceptShareIconClickListener
     * to clear it.
     */
    OnClickListener mInterceptShareIconClickListener;

    /**
     * The right text has no intercept slot, only this listener.
     */
    OnClickListener mRightTextClickListener;


    /**
     * Every constructor calls init, so the child views exist whether the view is created from code
     * or inflated from XML.
     */
    public SdTitlebar(Context context) {
        super(context);
        init(context, null);
    }

    public SdTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The four-argument super constructor exists only from API level 21, which is why this lint
     * check is suppressed.
     */
    @SuppressLint("NewApi")
    public SdTitlebar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflating with this view as the root attaches the layout as its children, which is why the
     * findViewById calls below on this view succeed. The click wiring that follows needs those
     * fields to be set first.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.sd_actionbar, this);
        mRlRoot = (RelativeLayout) findViewById(R.id.rl_actionbar_root);
        mStatusBar = (View) findViewById(R.id.v_status_bar);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvClosed = (ImageView) findViewById(R.id.iv_closed);
        mTitleContainer = findViewById(R.id.title_container);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvShare = (ImageView) findViewById(R.id.iv_share);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mLlRight = (LinearLayout) findViewById(R.id.ll_actionbar_right);
        // Each click handler reads the listener fields when the click happens, so setting or
        // removing a listener later takes effect on the next click.
        mIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intercept wins, and the return keeps the normal back listener from also
                // firing.
                if (mInterceptBackIconClickListener != null) {
                    mInterceptBackIconClickListener.onClick(view);
                    return;
                }
                if (mBackIconClickListener != null) {
                    mBackIconClickListener.onClick(view);
                }
            }
        });

        mIvClosed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same intercept-first order as the back icon.
                if (mInterceptCloseIconClickListener != null) {
                    mInterceptCloseIconClickListener.onClick(view);
                    return;
                }

                if (mCloseIconClickListener != null) {
                    mCloseIconClickListener.onClick(view);
                }
            }
        });

        mIvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same intercept-first order as the back icon.
                if (mInterceptShareIconClickListener != null) {
                    mInterceptShareIconClickListener.onClick(view);
                    return;
                }
                if (mShareIconClickListener != null) {
                    mShareIconClickListener.onClick(view);
                }
            }
        });
        mTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing while no listener is set.
                if (mRightTextClickListener != null) {
                    mRightTextClickListener.onClick(view);
                }
            }
        });

        // Both views start GONE; call setShareIconVisiable(true) or setRightTextVisiable(true) to
        // show them.
        setShareIconVisiable(false);

        setRightTextVisiable(false);

    }

    /**
     * 获取根节点
     *
     * @return
     */
    public RelativeLayout getRlRoot() {
        return mRlRoot;
    }

    /**
     * 获取状态栏
     *
     * @return
     */
    public View getStatusBar() {
        return mStatusBar;
    }

    /**
     * 获取返回按钮
     *
     * @return
     */
    public ImageView getIvBack() {
        return mIvBack;
    }

    /**
     * 获取关闭按钮
     *
     * @return
     */
    public ImageView getIvClosed() {
        return mIvClosed;
    }

    public FrameLayout getTitleContainer() {
        return mTitleContainer;
    }

    /**
     * 获取标题
     *
     * @return
     */
    public TextView getTvTitle() {
        return mTvTitle;
    }

    /**
     * 获取分享按钮
     *
     * @return
     */
    public ImageView getIvShare() {
        return mIvShare;
    }

    /**
     * 获取右边按钮
     *
     * @return
     */
    public TextView getTvRight() {
        return mTvRight;
    }

    /**
     * 右边布局
     *
     * @return
     */
    public LinearLayout getLlRight() {
        return mLlRight;
    }


    /**
     * 设置根节点是否可见
     *
     * @param isVisiable true可见
     */
    public SdTitlebar setActionBarVisiable(boolean isVisiable) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space. This hides the
        // inflated root, while this view keeps its own visibility.
        mRlRoot.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置根节点背景颜色
     *
     * @param resid 背景颜色
     */
    public SdTitlebar setActionBarBackgroundColor(int resid) {
        // The value is passed to setBackgroundColor, so it is an ARGB color int; a color resource
        // id would have to be resolved to a color first.
        mRlRoot.setBackgroundColor(resid);
        return this;
    }

    /**
     * 设置状态栏是否可见
     *
     * @param isVisiable true可见
     */
    public SdTitlebar setStatusBarVisiable(boolean isVisiable) {
        // GONE also removes the status bar's layout space.
        mStatusBar.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置关闭按钮图标
     */
    public SdTitlebar setCloseIcon(int resId) {
        mIvClosed.setImageResource(resId);
        return this;
    }

    /**
     * 设置返回按钮图标
     */
    public SdTitlebar setBackIcon(int res) {
        mIvBack.setImageResource(res);
        return this;
    }

    /**
     * 设置关闭按钮是否可见
     *
     * @param isVisiable true可见
     */
    public SdTitlebar setCloseIconVisiable(boolean isVisiable) {
        mIvClosed.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * 添加自定义标题布局
     */
    public SdTitlebar setTitleLayout(View view) {
        // Adds to the container without removing earlier views, so calling this twice leaves both
        // views in the container.
        mTitleContainer.addView(view);
        return this;
    }

    /**
     * 设置关闭按钮点击监听
     *
     * @return
     */
    public SdTitlebar setCloseIconClickListener(OnClickListener listener) {
        // Used only while no close intercept is set.
        this.mCloseIconClickListener = listener;
        return this;
    }

    /**
     * 设置返回按钮点击监听
     *
     * @return
     */
    public SdTitlebar setBackIconClickListener(OnClickListener listener) {
        this.mBackIconClickListener = listener;
        return this;
    }

    /**
     * 设置标题
     *
     * @param msg
     */
    public SdTitlebar setTitle(String msg) {
        mTvTitle.setText(msg);
        return this;
    }


    /**
     * 设置标题颜色
     *
     * @param titleColorResid
     */
    public SdTitlebar setTitleColor(int titleColorResid) {
        // Passed to setTextColor(int), so this is a color value and not a resource id.
        mTvTitle.setTextColor(titleColorResid);
        return this;
    }

    /**
     * 设置分享按钮点击监听
     *
     * @return
     */
    public SdTitlebar setShareIconClickListener(OnClickListener listener) {
        this.mShareIconClickListener = listener;
        return this;
    }



    /**
     * 设置返回按钮点击事件拦截
     */
    public void setInterceptBackIconClickListener(OnClickListener listener) {
        // Returns void, unlike most setters here, so it cannot be chained.
        this.mInterceptBackIconClickListener = listener;
    }

    /**
     * 获取返回按钮的事件拦截
     */
    public OnClickListener getInterceptBackIconClickListener() {
        // Returns null while no back intercept is set.
        return mInterceptBackIconClickListener;
    }


    /**
     * 移除返回按钮点击事件拦截
     */
    public void removeInterceptBackIconClickListener() {
        // After this, back clicks reach mBackIconClickListener again.
        this.mInterceptBackIconClickListener = null;
    }

    /**
     * 设置关闭按钮点击事件拦截
     */
    public void setInterceptCloseIconClickListener(OnClickListener listener) {
        this.mInterceptCloseIconClickListener = listener;
    }

    /**
     * 移除关闭按钮点击事件拦截
     */
    public void removeInterceptCloseIconClickListener() {
        // After this, close clicks reach mCloseIconClickListener again.
        this.mInterceptCloseIconClickListener = null;
    }


    /**
     * 设置是否显示分享按钮
     *
     * @param isVisiable
     */
    public SdTitlebar setShareIconVisiable(boolean isVisiable) {
        mIvShare.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 设置分享按钮图标
     *
     * @param shareIconRes
     */
    public SdTitlebar setShareIcon(int shareIconRes) {
        mIvShare.setImageResource(shareIconRes);
        return this;
    }

    /**
     * 设置分享点击事件拦截
     */
    public SdTitlebar setInterceptShareIconClickListener(OnClickListener listener) {
        // Overrides mShareIconClickListener for as long as it is non-null.
        this.mInterceptShareIconClickListener = listener;
        return this;
    }

    /**
     * 设置右侧文字按钮点击监听
     */
    public SdTitlebar setRightTextClickListener(OnClickListener listener) {
        this.mRightTextClickListener = listener;
        return this;
    }


    /**
     * 设置右侧文字按钮显示或者是隐藏
     *
     * @param isVisiable
     */
    public SdTitlebar setRightTextVisiable(boolean isVisiable) {
        // Uses the VISIBLE and GONE constants inherited from View.
        mTvRight.setVisibility(isVisiable ? VISIBLE : GONE);
        return this;
    }

    /**
     * 设置右侧文字按钮文案
     *
     * @param txt
     */
    public SdTitlebar setRightText(String txt) {
        mTvRight.setText(txt);
        return this;
    }

    /**
     * 设置右侧文字按钮颜色
     *
     * @param textColor
     */
    public SdTitlebar setRightTextColor(int textColor) {
        // Takes a color value, as setTitleColor does.
        mTvRight.setTextColor(textColor);
        return this;
    }


}
