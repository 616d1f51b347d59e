/*
 * Tab indicator whose icon is a Lottie animation loaded by name. Selecting the tab colours its
 * bold title and plays the animation once. Deselecting it greys the title and rewinds the
 * animation to its first frame.
 */
package com.fendetor.sdbao.widget.tab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendetor.sdbao.R;

public class TabLottieBtn extends TabView<String> {

    private LottieAnimationView mLottieIcon;
    private TextView mTvTitle;
    /**
     * Kept so initView, which runs after super, can inflate the layout only when a context was
     * given.
     */
    private Context mContext;

    public TabLottieBtn(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public TabLottieBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (mContext != null) {
            View.inflate(mContext, R.layout.tab_lottie_indicator, this);
            mLottieIcon = (LottieAnimationView) findViewById(R.id.tab_indicator_icon);
            mTvTitle = (TextView) findViewById(R.id.tab_indicator_hint);
            if (mTvTitle != null) {
                mTvTitle.getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onTabSelected(boolean isSelected) {
        if (mLottieIcon != null) {
            if (isSelected) {
                mTvTitle.setTextColor(getResources().getColor(R.color.color_E45939));
                // 仅在未播放且未播放到最后一帧时开始播放
                if (!mLottieIcon.isAnimating() && mLottieIcon.getProgress() != 1) {
                    mLottieIcon.playAnimation();
                }
            } else {
                mTvTitle.setTextColor(getResources().getColor(R.color.color_999999));
                // Cancelling and then resetting progress to 0 means the next selection sees
                // progress below 1 and replays from the start.
                mLottieIcon.cancelAnimation();
                mLottieIcon.setProgress(0);
            }
        }
    }

    @Override
    public void setTabTitle(String title) {
        // A null or empty title is skipped, so the previous text stays.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void setTabIcon(String object) {
        // Does nothing when the layout had no icon view.
        if (mLottieIcon != null) {
            mLottieIcon.setAnimation(object);
        }
    }
}
