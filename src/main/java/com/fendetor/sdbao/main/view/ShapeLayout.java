/*
 * A RelativeLayout that clips its own drawing and its children to a rounded rectangle the size of
 * the view. draw builds an offscreen mask layer with srcPaint, then draws the children into a
 * nested layer whose SRC_IN paint keeps only pixels where the mask is opaque. change(true) fills
 * the lower half of the mask, so only the top corners stay rounded.
 */
package com.fendetor.sdbao.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ShapeLayout extends RelativeLayout {
    //上层画笔
    private final Paint desPaint = new Paint();
    //下层画笔
    private final Paint srcPaint = new Paint();
    //视图大小
    private final RectF roundRect = new RectF();
    //默认10f
    private float mRadius = 10f;
    //是否需要上下不同的圆角
    private boolean isChange = false;


    public ShapeLayout(Context context) {
        super(context);
        init();
    }

    public ShapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShapeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void change(boolean isChange) {
        this.isChange = isChange;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The first layer holds the mask. srcPaint keeps its default opaque colour, so the mask is
        // solid wherever it is drawn.
        canvas.saveLayer(roundRect, srcPaint, Canvas.ALL_SAVE_FLAG);
        //判断是否部分需要变化
        if (isChange) {
            //画上下不同
            canvas.drawRect(roundRect.left, (roundRect.top + roundRect.bottom) / 2, roundRect.right, roundRect.bottom, srcPaint);
        }
        //画下层
        canvas.drawRoundRect(roundRect, mRadius, mRadius, srcPaint);
        // Content drawn in this second layer is composited onto the mask with SRC_IN when it is
        // restored. The two restores match the two saveLayer calls, in reverse order.
        canvas.saveLayer(roundRect, desPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    public void init() {
        desPaint.setAntiAlias(true);
        //使用SRC_IN
        desPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        srcPaint.setAntiAlias(true);
        // Converts the 10 dp default to pixels once per construction; for example, density 3 gives
        // a 30 px radius.
        mRadius = mRadius * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = getWidth();
        int h = getHeight();
        // Until the first layout the rectangle is empty, so nothing inside it is visible.
        roundRect.set(0, 0, w, h);
    }
}
