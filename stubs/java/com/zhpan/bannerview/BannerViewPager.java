// Stand-in for BannerViewPager 3.5.x (com.zhpan.bannerview, published on JitPack only, which no
// registry here serves): a small working replacement with the members the project calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A ViewPager2 banner with a page indicator drawn below its pages. Once create() has run and
 * there is more than one page, it turns the page every 3 s (from the last page back to the first)
 * while the registered lifecycle is resumed and the view is attached.
 */
public class BannerViewPager<T> extends FrameLayout implements LifecycleObserver {

    /** Indicator gravity values (setIndicatorGravity). */
    public static final int GRAVITY_CENTER = 0, GRAVITY_START = 2, GRAVITY_END = 4;
    /** Indicator styles (setIndicatorStyle): circles, dashes or round rectangles. */
    public static final int STYLE_CIRCLE = 0, STYLE_DASH = 2, STYLE_ROUND_RECT = 4;

    private static final long INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mCreated;
    private boolean mResumed = true;
    private boolean mLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getPageCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Each page index here is the data index, so the turn after the last page jumps
                // back to page 0 without a smooth scroll. The real BannerViewPager loops by
                // default: it pads the adapter to a very large item count and keeps scrolling
                // forward smoothly.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, INTERVAL);
            } else {
                mLooping = false;
            }
        }
    };

    public BannerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public BannerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new IndicatorView(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicator.gap = gap;
        return this;
    }

    /** Turning pages follows the lifecycle: it stops on pause and resumes on resume. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        int horizontal = gravity == GRAVITY_START ? Gravity.START
                : gravity == GRAVITY_END ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        mIndicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mIndicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicator.style = style;
        return this;
    }

    /** Only the plain slide mode (0) exists here: the checked slider jumps to the new page. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicator.sliderHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicator.normalWidth = normalWidth;
        mIndicator.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicator.normalColor = normalColor;
        mIndicator.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    /** Attaches the adapter and the indicator settings; call once, after the setters. */
    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        mAdapter.setPageClickListener(mPageClickListener);
        mViewPager.setAdapter(mAdapter);
        mCreated = true;
        refreshData(data);
    }

    /** Replaces the pages and starts again from the first one. */
    public void refreshData(List<? extends T> data) {
        if (!mCreated) {
            return;
        }
        stopLoop();
        mAdapter.setData(data);
        mViewPager.setCurrentItem(0, false);
        mIndicator.setPageCount(getPageCount());
        mIndicator.setCurrent(0);
        startLoop();
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    private int getPageCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public void startLoop() {
        if (!mLooping && mCreated && mResumed && isAttachedToWindow() && getPageCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, INTERVAL);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(@NonNull LifecycleOwner owner) {
        mResumed = true;
        startLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(@NonNull LifecycleOwner owner) {
        mResumed = false;
        stopLoop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** A row of sliders, the current page's one in the checked width and colour. */
    private static final class IndicatorView extends View {
        int gap, sliderHeight, normalWidth, checkedWidth, style = STYLE_CIRCLE;
        int normalColor = 0x88FFFFFF, checkedColor = 0xFFFFFFFF;
        private int pageCount, current;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            gap = sliderHeight = normalWidth = checkedWidth = Math.round(8 * density);
        }

        void setPageCount(int count) {
            pageCount = count;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        void setCurrent(int position) {
            current = position;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = pageCount <= 0 ? 0
                    : (pageCount - 1) * (normalWidth + gap) + Math.max(checkedWidth, normalWidth);
            setMeasuredDimension(width, sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < pageCount; i++) {
                boolean checked = i == current;
                float width = checked ? Math.max(checkedWidth, normalWidth) : normalWidth;
                paint.setColor(checked ? checkedColor : normalColor);
                rect.set(left, 0, left + width, sliderHeight);
                float radius = style == STYLE_DASH ? 0 : sliderHeight / 2f;
                canvas.drawRoundRect(rect, radius, radius, paint);
                left += width + gap;
            }
        }
    }
}
