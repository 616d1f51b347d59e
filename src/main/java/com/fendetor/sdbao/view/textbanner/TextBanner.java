package com.fendetor.sdbao.view.textbanner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

/**
 * Vertical text banner: shows one adapter item at a time and, while auto play runs, slides the
 * next item up from below every interval. Two item views are created and reused in turn.
 */
public class TextBanner extends FrameLayout {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int DEFAULT_DURATION = 500;

    private Adapter mAdapter;
    private View mCurrentView;
    private View mNextView;
    private int mCurrentPosition;
    /** Time an item stays in place, in ms. */
    private int mInterval;
    /** Time of one slide, in ms. */
    private int mDuration;
    /** Set by startAutoPlay and cleared by stopAutoPlay; survives detaching from the window. */
    private boolean mAutoPlay;
    private boolean mFlipping;

    private final Runnable mFlipTask = new Runnable() {
        @Override
        public void run() {
            flipToNext();
        }
    };

    public TextBanner(@NonNull Context context) {
        this(context, null);
    }

    public TextBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextBanner);
        mInterval = Math.max(0, ta.getInt(R.styleable.TextBanner_tb_interval, DEFAULT_INTERVAL));
        mDuration = Math.max(0, ta.getInt(R.styleable.TextBanner_tb_duration, DEFAULT_DURATION));
        ta.recycle();
        // Items sliding in and out must not draw outside the banner.
        setClipChildren(true);
    }

    /**
     * Shows the adapter's first item and, when it has more than one, starts auto play. A null
     * adapter empties the banner.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mBanner = null;
        }
        reset();
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.mBanner = this;
        }
        buildViews();
        if (mAdapter != null && mAdapter.getCount() > 1) {
            startAutoPlay();
        }
    }

    /**
     * The position of the item in place; during a slide, the item sliding out.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Stops auto play and any running slide and goes back to the first item.
     */
    public void reset() {
        stopAutoPlay();
        cancelFlip();
        mCurrentPosition = 0;
        if (mAdapter != null && mCurrentView != null && mAdapter.getCount() > 0) {
            mAdapter.onBindViewData(mCurrentView, mCurrentPosition);
        }
    }

    /**
     * Flips to the next item every interval; does nothing with fewer than two items.
     */
    public void startAutoPlay() {
        if (mAdapter == null || mAdapter.getCount() <= 1) {
            return;
        }
        mAutoPlay = true;
        removeCallbacks(mFlipTask);
        if (!mFlipping) {
            postDelayed(mFlipTask, mInterval);
        }
    }

    /**
     * Stops flipping; a slide already running still completes.
     */
    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mFlipTask);
    }

    private void buildViews() {
        removeAllViews();
        mCurrentView = null;
        mNextView = null;
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        mCurrentView = mAdapter.onCreateView(this);
        addView(mCurrentView);
        if (mAdapter.getCount() > 1) {
            mNextView = mAdapter.onCreateView(this);
            mNextView.setVisibility(INVISIBLE);
            addView(mNextView);
        }
        if (mCurrentPosition >= mAdapter.getCount()) {
            mCurrentPosition = 0;
        }
        mAdapter.onBindViewData(mCurrentView, mCurrentPosition);
    }

    private void flipToNext() {
        if (mAdapter == null || mAdapter.getCount() <= 1 || mCurrentView == null || mNextView == null) {
            return;
        }
        final int nextPosition = (mCurrentPosition + 1) % mAdapter.getCount();
        final View outView = mCurrentView;
        final View inView = mNextView;
        mAdapter.onBindViewData(inView, nextPosition);
        int distance = getHeight() > 0 ? getHeight() : outView.getHeight();
        inView.setTranslationY(distance);
        inView.setVisibility(VISIBLE);
        mFlipping = true;
        outView.animate().translationY(-distance).setDuration(mDuration).setListener(null).start();
        inView.animate().translationY(0).setDuration(mDuration).setListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                inView.animate().setListener(null);
                if (canceled) {
                    return;
                }
                mFlipping = false;
                mCurrentPosition = nextPosition;
                mCurrentView = inView;
                mNextView = outView;
                outView.setVisibility(INVISIBLE);
                outView.setTranslationY(0);
                if (mAutoPlay) {
                    removeCallbacks(mFlipTask);
                    postDelayed(mFlipTask, mInterval);
                }
            }
        }).start();
    }

    private void cancelFlip() {
        removeCallbacks(mFlipTask);
        if (mCurrentView != null) {
            mCurrentView.animate().cancel();
            mCurrentView.setTranslationY(0);
            mCurrentView.setVisibility(VISIBLE);
        }
        if (mNextView != null) {
            mNextView.animate().cancel();
            mNextView.setTranslationY(0);
            mNextView.setVisibility(INVISIBLE);
        }
        mFlipping = false;
    }

    /**
     * Called through Adapter.notifyDataChange: rebuilds the item views for the new count, keeps
     * the position when it is still in range and keeps auto play as it was.
     */
    private void onDataChange() {
        boolean autoPlay = mAutoPlay;
        stopAutoPlay();
        cancelFlip();
        buildViews();
        if (autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay && !mFlipping) {
            removeCallbacks(mFlipTask);
            postDelayed(mFlipTask, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag stays, so auto play resumes when the banner is attached again.
        removeCallbacks(mFlipTask);
        cancelFlip();
        super.onDetachedFromWindow();
    }

    /**
     * Supplies the banner's items: onCreateView makes an empty item view, onBindViewData fills it
     * for a position.
     */
    public static abstract class Adapter {

        private TextBanner mBanner;

        public abstract int getCount();

        public abstract View onCreateView(@NonNull ViewGroup parent);

        public abstract void onBindViewData(@NonNull View convertView, int position);

        /**
         * Tells the banner this adapter is set on that the data changed.
         */
        public void notifyDataChange() {
            if (mBanner != null) {
                mBanner.onDataChange();
            }
        }
    }
}
