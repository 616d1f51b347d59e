package com.fendetor.sdbao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

/**
 * TextView whose glyphs are filled with a linear gradient from startColor to endColor, across the
 * text's width (horizontal) or the view's height (vertical) instead of the plain text colour.
 */
public class LinearGradientTextView extends TextView {

    private static final int DEFAULT_START_COLOR = 0xFFFF8A3D;
    private static final int DEFAULT_END_COLOR = 0xFFE8322B;
    private static final int HORIZONTAL = 0;

    private int mStartColor;
    private int mEndColor;
    private int mOrientation;
    private LinearGradient mGradient;
    /** The span the current shader was built for; a new span needs a new shader. */
    private float mGradientSpan = -1;

    public LinearGradientTextView(Context context) {
        this(context, null);
    }

    public LinearGradientTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LinearGradientTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearGradientTextView);
        mStartColor = ta.getColor(R.styleable.LinearGradientTextView_lgtv_startColor, DEFAULT_START_COLOR);
        mEndColor = ta.getColor(R.styleable.LinearGradientTextView_lgtv_endColor, DEFAULT_END_COLOR);
        mOrientation = ta.getInt(R.styleable.LinearGradientTextView_lgtv_orientation, HORIZONTAL);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float span;
        if (mOrientation == HORIZONTAL) {
            // The gradient spans the text itself, so short text still shows both colours.
            CharSequence text = getText();
            span = getPaint().measureText(text == null ? "" : text.toString());
        } else {
            span = getHeight() - getPaddingTop() - getPaddingBottom();
        }
        if (span > 0) {
            if (mGradient == null || span != mGradientSpan) {
                if (mOrientation == HORIZONTAL) {
                    float start = textStartX(span);
                    mGradient = new LinearGradient(start, 0, start + span, 0,
                            mStartColor, mEndColor, Shader.TileMode.CLAMP);
                } else {
                    mGradient = new LinearGradient(0, getPaddingTop(), 0, getPaddingTop() + span,
                            mStartColor, mEndColor, Shader.TileMode.CLAMP);
                }
                mGradientSpan = span;
            }
            getPaint().setShader(mGradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text's start moves with the width, so the shader is rebuilt on the next draw.
        mGradient = null;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mGradient = null;
    }

    /**
     * Where a single line of the given width starts under the view's horizontal gravity.
     */
    private float textStartX(float textWidth) {
        int left = getCompoundPaddingLeft();
        int available = getWidth() - left - getCompoundPaddingRight();
        int horizontalGravity = android.view.Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection())
                & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity == android.view.Gravity.CENTER_HORIZONTAL) {
            return left + (available - textWidth) / 2f;
        } else if (horizontalGravity == android.view.Gravity.RIGHT) {
            return left + available - textWidth;
        }
        return left;
    }
}
