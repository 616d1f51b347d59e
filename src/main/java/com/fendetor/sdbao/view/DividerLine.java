/*
 * Draws a 2-pixel-high strip in color_line across the view's width. The bitmap and both rectangles
 * are made on the first draw with a positive width and reused later, so they keep the width from
 * that first draw.
 */
package com.fendetor.sdbao.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.common.base.BaseApplication;
import com.fendetor.sdbao.R;

public class DividerLine extends View {
    private Paint lineDividerPaint;
    private Bitmap background;
    private Rect rect;
    private RectF rectF;

    /**
     * Only this constructor creates the paint; the others leave it null, which drawBitmap accepts.
     */
    public DividerLine(Context context) {
        super(context);
        lineDividerPaint = new Paint();
        lineDividerPaint.setColor(context.getResources().getColor(R.color.color_line));
    }

    public DividerLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Skips drawing before layout, since createBitmap throws for a zero width.
        if (width <= 0) {
            return;
        }
        if (background == null) {
            // RGB_565 has no alpha, so the strip is fully opaque.
            background =  Bitmap.createBitmap(getWidth(), 2, Bitmap.Config.RGB_565);
            background.eraseColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_line));
        }
        if (rect == null) {
            rect = new Rect(0, 0, getWidth(), 2);
        }
        if (rectF == null) {
            rectF = new RectF(0, 0, getWidth(), 2);
        }
        // Source and destination have the same size, so the bitmap is drawn without scaling.
        canvas.drawBitmap(background, rect, rectF, lineDividerPaint);

    }
}
