/*
 * A horizontal bar whose filled width is progress/100 of the view width. setNormalProgress clamps
 * the value and redraws. setProgressAnim first cancels any running animation, then steps integers
 * from the clamped start up to 100, passing each through setNormalProgress. The listener fires
 * only when the animation reaches its natural end. cancelProgressAnim, which also runs on detach,
 * stops the animator silently.
 */
package com.zenvotia.webview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenvotia.webview.R;

/**
 * H5 页面顶部的水平加载进度条（0~100）。
 * setNormalProgress 直接设置进度；setProgressAnim 从给定进度匀速走到 100，结束时回调 OnEndListener；
 * cancelProgressAnim 取消动画且不回调。
 */
public class HProgressBarLoading extends View {

    public static final int MAX_PROGRESS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private ValueAnimator progressAnim;

    public interface OnEndListener {
        void onEnd();
    }

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.web_progress));
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 设置进度，超出 0~100 的值取边界
     */
    public void setNormalProgress(int newProgress) {
        // Clamped to the bar's range: 150 becomes 100, and -5 becomes 0.
        progress = Math.max(0, Math.min(MAX_PROGRESS, newProgress));
        invalidate();
    }

    /**
     * 从 startProgress 动画到 100，用时 duration 毫秒；正常结束时回调 listener
     */
    public void setProgressAnim(int startProgress, long duration, final OnEndListener listener) {
        // Ensures only one animator drives progress; the old one is marked canceled, so its
        // listener stays silent.
        cancelProgressAnim();
        progressAnim = ValueAnimator.ofInt(Math.max(0, Math.min(MAX_PROGRESS, startProgress)), MAX_PROGRESS);
        progressAnim.setDuration(duration);
        progressAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each step is clamped and redrawn the same way as a direct call.
                setNormalProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnim.addListener(new AnimatorListenerAdapter() {
            // onAnimationEnd also runs after a cancel, so this per-animation flag is what keeps
            // onEnd from firing for a canceled run.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        progressAnim.start();
    }

    public void cancelProgressAnim() {
        if (progressAnim != null) {
            progressAnim.cancel();
            // Dropping the reference makes a second cancel a no-op.
            progressAnim = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With width 1080 and progress 40, the filled rectangle ends at 432.
        float right = getWidth() * progress / (float) MAX_PROGRESS;
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }
}
