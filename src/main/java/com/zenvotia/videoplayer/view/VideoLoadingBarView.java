/*
 * Draws a white horizontal bar that grows from the center to full width while fading out, with
 * each cycle repeating every 800 ms. startAnimator creates an endless ValueAnimator; each update
 * stores mFraction and invalidates, and onDraw reads mFraction. stopAnimator cancels the animator,
 * drops it and resets the fraction, so the next draw shows nothing. Detaching from the window
 * stops it the same way.
 */
package com.zenvotia.videoplayer.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

/**
 * 视频缓冲中的加载条：一条从中间向两边展开并渐隐的横线，startAnimator 后循环播放，stopAnimator 停止并清空
 */
public class VideoLoadingBarView extends View {

    /**
     * Milliseconds for one expansion from the center to full width.
     */
    private static final long DURATION = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    // 当前展开比例 0~1
    private float mFraction;

    public VideoLoadingBarView(Context context) {
        this(context, null);
    }

    public VideoLoadingBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 开始循环动画，已在播放时不重复开始
     */
    public void startAnimator() {
        // The player calls this for both START and LOADING, so a running animator is kept rather
        // than replaced.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Decelerating makes the bar widen quickly at first and slowly near full width.
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * 停止动画，横线不再绘制
     */
    public void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropping the reference makes onDraw return early and lets the next startAnimator
            // build a fresh animator.
            mAnimator = null;
        }
        mFraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when stopped or at fraction 0.
        if (mAnimator == null || mFraction <= 0f) {
            return;
        }
        float width = getWidth();
        // With width 400 and fraction 0.5, half is 100 and center is 200, so the rectangle spans
        // 100 to 300.
        float half = width * mFraction / 2f;
        float center = width / 2f;
        // 越展开越透明
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        canvas.drawRect(center - half, 0, center + half, getHeight(), mPaint);
    }
}
