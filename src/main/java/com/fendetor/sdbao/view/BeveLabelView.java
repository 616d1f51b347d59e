/*
 * Draws a filled label whose top edge runs the full width and whose right side slants back by the
 * bevel width towards the bottom, with rounded left corners and the text centred left of the
 * slant. The constructor reads colours, text size, bevel width and text from XML attributes, with
 * defaults, and fixes the corner radius and inner padding in dp. onMeasure sizes the view from the
 * text width, the bevel and both paddings. onDraw rebuilds the path from the current size on every
 * draw. setLabelText asks for both a new layout and a redraw, since the width follows the text.
 */
package com.fendetor.sdbao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

/**
 * Label with a bevelled right edge: a filled shape whose right side slants inwards from the top,
 * with the label text centred in its straight part. Its size follows the text.
 */
public class BeveLabelView extends View {

    private static final int DEFAULT_BG_COLOR = 0xFFFF6A3D;
    private static final int DEFAULT_TEXT_COLOR = 0xFFFFFFFF;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Never null, because the constructor and setLabelText both map null to an empty string, so
     * measuring and drawing need no null check.
     */
    private String mLabelText = "";
    /** Horizontal size of the slant, in px. */
    private float mBevelWidth;
    private float mCornerRadius;
    private int mTextPaddingHorizontal;
    private int mTextPaddingVertical;

    public BeveLabelView(Context context) {
        this(context, null);
    }

    public BeveLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeveLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BeveLabelView);
        mBgPaint.setColor(ta.getColor(R.styleable.BeveLabelView_blv_bgColor, DEFAULT_BG_COLOR));
        mTextPaint.setColor(ta.getColor(R.styleable.BeveLabelView_blv_textColor, DEFAULT_TEXT_COLOR));
        mTextPaint.setTextSize(ta.getDimension(R.styleable.BeveLabelView_blv_textSize, sp(11)));
        mBevelWidth = ta.getDimension(R.styleable.BeveLabelView_blv_bevelWidth, dp(6));
        String text = ta.getString(R.styleable.BeveLabelView_blv_text);
        ta.recycle();
        mLabelText = text == null ? "" : text;
        mCornerRadius = dp(2);
        mTextPaddingHorizontal = (int) dp(6);
        mTextPaddingVertical = (int) dp(2);
        // With centred alignment the x passed to drawText is the middle of the text, which onDraw
        // sets to the middle of the straight part.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the label text and resizes the label to fit it; null shows an empty label.
     */
    public void setLabelText(String text) {
        mLabelText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // For example, 40 px of text with a 12 px bevel and 12 px inner padding gives ceil(52) +
        // 24 = 76 px before the view's own padding.
        int desiredWidth = (int) Math.ceil(mTextPaint.measureText(mLabelText) + mBevelWidth)
                + mTextPaddingHorizontal * 2 + getPaddingLeft() + getPaddingRight();
        int desiredHeight = textHeight + mTextPaddingVertical * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // Capping the slant at half the width and the radius at half the height keeps the path
        // from folding over when the view is laid out smaller than measured.
        float bevel = Math.min(mBevelWidth, (right - left) / 2f);
        float r = Math.min(mCornerRadius, (bottom - top) / 2f);

        // Rounded left corners, straight top, slanted right side down to the bottom.
        mPath.reset();
        mPath.moveTo(left + r, top);
        mPath.lineTo(right, top);
        mPath.lineTo(right - bevel, bottom);
        mPath.lineTo(left + r, bottom);
        mPath.quadTo(left, bottom, left, bottom - r);
        mPath.lineTo(left, top + r);
        mPath.quadTo(left, top, left + r, top);
        mPath.close();
        canvas.drawPath(mPath, mBgPaint);

        if (mLabelText.length() > 0) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Middle of the span from left to the bottom end of the slant; with left 0, right 76
            // and bevel 12 it is 32, so 40 px of text spans 12 to 52.
            float centerX = (left + right - bevel) / 2f;
            // ascent is negative, so this moves the baseline down from the vertical centre by half
            // the text's metric height.
            float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mLabelText, centerX, baseline, mTextPaint);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
