/*
 * Draws a list of rows as a vertical wheel whose position is held in mScrollY, and turns drags,
 * flings and taps into changes of that value. onTouchEvent moves mScrollY directly while the
 * finger drags. On release it hands a fling or a settle to mScroller, and computeScroll copies the
 * scroller's position back into mScrollY frame by frame until it stops. onDraw draws only the rows
 * near the band, growing and brightening each one as it nears the centre. The selected row is read
 * from mScrollY, or from the scroller's target while it runs, so setData and
 * setSelectedItemPosition stop the scroller first to keep an old animation from overwriting the
 * new position.
 */
package com.fendetor.sdbao.view.selectdialog.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * A vertical wheel: the rows scroll under a fixed centre band, a drag or fling always settles with
 * one row in the band, and that row is the selected one. A row shows getWheelText() for an
 * IWheelEntity and toString() for anything else.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DEFAULT_ITEM_HEIGHT_DP = 44;
    private static final int DEFAULT_TEXT_SIZE_SP = 16;
    private static final int DEFAULT_SELECTED_TEXT_SIZE_SP = 18;
    private static final int DEFAULT_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_DIVIDER_COLOR = 0xFFE5E5E5;
    /** Time of the settle animation after a slow drag or a tap, in ms. */
    private static final int SETTLE_DURATION = 250;

    /**
     * Filled only by setData; every index read from it comes from clampPosition, a loop bounded by
     * its size or the drawn range, so it stays within 0 to size - 1.
     */
    private final List<Object> mData = new ArrayList<>();

    /**
     * Always odd and at least 1 once the constructor finishes, so one row sits exactly in the
     * middle.
     */
    private int mVisibleItems;
    private int mItemHeight;
    private float mTextSize;
    /**
     * mTextSize is used at the edge of the visible rows and mSelectedTextSize in the band; rows in
     * between get a size interpolated between the two.
     */
    private float mSelectedTextSize;
    private int mTextColor;
    private int mSelectedTextColor;

    private Paint mTextPaint;
    private Paint mDividerPaint;

    /** Scroll distance in px: row n sits in the centre band when it equals n * mItemHeight. */
    private int mScrollY;
    private Scroller mScroller;
    /**
     * Obtained on the first handled touch event and recycled on up, cancel or detach, so it is
     * null between gestures.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * mDownY is the touch-down point used for the slop test; mLastY is the previous event's y,
     * from which each move's scroll step is taken.
     */
    private float mDownY;
    private float mLastY;
    /**
     * Becomes true once the finger has moved more than the touch slop; a release before that is
     * treated as a tap.
     */
    private boolean mDragging;
    private int mTouchSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        mVisibleItems = ta.getInt(R.styleable.WheelView_wv_visibleItems, DEFAULT_VISIBLE_ITEMS);
        mItemHeight = ta.getDimensionPixelSize(R.styleable.WheelView_wv_itemHeight, dp(DEFAULT_ITEM_HEIGHT_DP));
        mTextSize = ta.getDimension(R.styleable.WheelView_wv_textSize, sp(DEFAULT_TEXT_SIZE_SP));
        mSelectedTextSize = ta.getDimension(R.styleable.WheelView_wv_selectedTextSize, sp(DEFAULT_SELECTED_TEXT_SIZE_SP));
        mTextColor = ta.getColor(R.styleable.WheelView_wv_textColor, DEFAULT_TEXT_COLOR);
        mSelectedTextColor = ta.getColor(R.styleable.WheelView_wv_selectedTextColor, DEFAULT_SELECTED_TEXT_COLOR);
        int dividerColor = ta.getColor(R.styleable.WheelView_wv_dividerColor, DEFAULT_DIVIDER_COLOR);
        ta.recycle();

        // An even count would leave no middle row, so it is rounded up to the next odd one.
        if (mVisibleItems < 1) {
            mVisibleItems = 1;
        }
        if (mVisibleItems % 2 == 0) {
            mVisibleItems++;
        }
        // Every position is found by dividing by mItemHeight, so a zero or negative height from
        // the attributes falls back to the default.
        if (mItemHeight <= 0) {
            mItemHeight = dp(DEFAULT_ITEM_HEIGHT_DP);
        }

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividerPaint.setColor(dividerColor);
        // Half a dp but never under 1 px: at density 2, dp(1) is 2 and the stroke is 1 px; at
        // density 3 it is 1.5 px.
        mDividerPaint.setStrokeWidth(Math.max(1, dp(1) / 2f));

        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the rows; the selection goes back to the first row. A null list empties the wheel.
     */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Stops a running fling so computeScroll cannot carry mScrollY back towards a row of the
        // old data.
        mScroller.forceFinished(true);
        mScrollY = 0;
        // A new layout is needed because the measured width follows the widest row.
        requestLayout();
        invalidate();
    }

    /**
     * The row in the centre band, or, while a fling or settle is running, the row it will stop at;
     * null when the wheel has no rows.
     */
    public Object getSelectedItemData() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(getSelectedItemPosition());
    }

    public int getSelectedItemPosition() {
        if (mData.isEmpty()) {
            return 0;
        }
        // fling and settleTo always aim the scroller at a multiple of mItemHeight, so its final Y
        // is the row it will stop on.
        int y = mScroller.isFinished() ? mScrollY : mScroller.getFinalY();
        // Rounds to the nearest row: with 88 px rows, y = 130 gives 1.48 and so row 1; clamping
        // keeps the result a valid index.
        return clampPosition(Math.round(y / (float) mItemHeight));
    }

    /**
     * Moves the given row into the centre band at once; out-of-range positions are clamped.
     */
    public void setSelectedItemPosition(int position) {
        mScroller.forceFinished(true);
        // Jumps without animation; stopping the scroller first keeps computeScroll from moving it
        // away again.
        mScrollY = clampPosition(position) * mItemHeight;
        invalidate();
    }

    private int clampPosition(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private int maxScrollY() {
        // Scroll value of the last row; 0 for an empty or one-row list, which holds drags and
        // flings at 0.
        return Math.max(0, mData.size() - 1) * mItemHeight;
    }

    private String getItemText(int position) {
        Object item = mData.get(position);
        if (item instanceof IWheelEntity) {
            String text = ((IWheelEntity) item).getWheelText();
            return text == null ? "" : text;
        }
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        // The width is measured at the selected size, the size the band row is drawn at.
        mTextPaint.setTextSize(mSelectedTextSize);
        float textWidth = 0;
        for (int i = 0; i < mData.size(); i++) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(getItemText(i)));
        }
        int desiredWidth = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        // With no rows the width falls back to the minimum width or background size.
        desiredWidth = Math.max(desiredWidth, getSuggestedMinimumWidth());
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // The two lines that frame the centre band.
        float bandTop = centerY - mItemHeight / 2f;
        float bandBottom = centerY + mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandTop, mDividerPaint);
        canvas.drawLine(getPaddingLeft(), bandBottom, getWidth() - getPaddingRight(), bandBottom, mDividerPaint);

        if (mData.isEmpty()) {
            return;
        }

        canvas.save();
        // Clipping to the content area keeps rows scrolled partly past the edge out of the
        // padding.
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentTop + contentHeight);
        // One extra row on each side is drawn so rows sliding in at the edges appear; with 5
        // visible rows, 88 px rows and mScrollY 300, row 3 is nearest the band and rows 0 to 6 are
        // drawn.
        int half = mVisibleItems / 2 + 1;
        int first = Math.max(0, mScrollY / mItemHeight - half);
        int last = Math.min(mData.size() - 1, mScrollY / mItemHeight + half);
        float halfSpan = mItemHeight * (mVisibleItems / 2f);
        for (int i = first; i <= last; i++) {
            // Row i sits i rows below row 0, and row 0 sits in the band at scroll 0; with mScrollY
            // 264 and 88 px rows, row 3 lands exactly on centerY.
            float itemCenter = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(itemCenter - centerY);
            // 1 in the band, falling to 0 at the edge of the visible rows.
            float closeness = Math.max(0f, 1f - distance / Math.max(1f, halfSpan));
            // The band row is the one within half a row of the centre; with 5 visible 88 px rows
            // halfSpan is 220, and a neighbour 88 px away gets closeness 0.6, its size 60% of the
            // way from mTextSize to mSelectedTextSize.
            boolean selected = distance < mItemHeight / 2f;
            mTextPaint.setTextSize(selected
                    ? mSelectedTextSize
                    : mTextSize + (mSelectedTextSize - mTextSize) * closeness);
            mTextPaint.setColor(selected ? mSelectedTextColor : mTextColor);
            // setColor also sets the alpha, so the alpha is applied after it; that neighbour gets
            // 90 + 165 × 0.6 = 189.
            mTextPaint.setAlpha(selected ? 255 : (int) (90 + 165 * closeness));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Centres the glyphs' metric box on the row centre, since ascent is negative.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(getItemText(i), centerX, baseline, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel leaves the event to View's default handling.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops a fling so the wheel holds still under the finger.
                mScroller.forceFinished(true);
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the vertical moves of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger up makes mLastY - y positive, raising mScrollY and
                    // bringing later rows into the band; the result is held between 0 and
                    // maxScrollY.
                    mScrollY = Math.max(0, Math.min(maxScrollY(), mScrollY + (int) (mLastY - y)));
                    invalidate();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Units of 1000 give px per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // Negated because a downward finger velocity means the scroll value must
                        // decrease.
                        fling(-velocity);
                    } else {
                        // A slow release snaps to the nearest row.
                        settleTo(Math.round(mScrollY / (float) mItemHeight));
                    }
                } else {
                    // A tap on a row above or below the band brings that row into it.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // With the centre at 220 px and 88 px rows, a tap at y 400 gives 180 / 88 =
                    // 2.05, so the row two below the band is brought in.
                    int offsetRows = Math.round((event.getY() - centerY) / mItemHeight);
                    settleTo(Math.round(mScrollY / (float) mItemHeight) + offsetRows);
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to the nearest row, so the wheel is not left
                // between rows.
                settleTo(Math.round(mScrollY / (float) mItemHeight));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void fling(int velocityY) {
        // minY and maxY bound the fling to the scroll range of the rows.
        mScroller.fling(0, mScrollY, 0, velocityY, 0, 0, 0, maxScrollY());
        // The fling is stretched or shortened so it ends exactly on a row.
        int target = clampPosition(Math.round(mScroller.getFinalY() / (float) mItemHeight)) * mItemHeight;
        mScroller.setFinalY(target);
        // The redraw calls computeScroll, which starts the frame loop that moves mScrollY.
        postInvalidateOnAnimation();
    }

    private void settleTo(int position) {
        int target = clampPosition(position) * mItemHeight;
        // Drops any running fling so startScroll begins from the current position.
        mScroller.forceFinished(true);
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY, SETTLE_DURATION);
            postInvalidateOnAnimation();
        } else {
            // Already on the row, so only a redraw is needed.
            invalidate();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Clamped so a scroller value outside the range cannot move past the first or last
            // row.
            mScrollY = Math.max(0, Math.min(maxScrollY(), mScroller.getCurrY()));
            // Keeps asking for frames until computeScrollOffset reports that the scroller has
            // finished.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A fling cut short by detaching still leaves a row in the band.
        if (!mScroller.isFinished()) {
            mScrollY = clampPosition(Math.round(mScroller.getFinalY() / (float) mItemHeight)) * mItemHeight;
            mScroller.forceFinished(true);
        }
        // The tracker is also released here because a detach can come mid-gesture without an up or
        // cancel.
        recycleVelocityTracker();
    }

    private int dp(int value) {
        // Truncates to whole pixels, so 44 dp at density 2.75 gives 121 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
