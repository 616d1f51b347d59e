/*
 * Draws a pill-shaped scroll indicator: a full-width track and a half-width thumb, each a
 * rectangle capped by two circles whose radius is half the view's height. updateRate sets how far
 * the thumb has moved, as a fraction of half the width, and redraws.
 */
package com.fendetor.sdbao.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

public class RecyleIndicator extends View {

    private final String TAG = getClass().getSimpleName();

    private Paint mPaintBg;
    private Paint mPaintLine;
    private RectF mRectF = new RectF();

    /**
     * Thumb offset as a fraction of half the width: 0 puts the thumb at the left end and 1 at the
     * right end.
     */
    private float rate;

    public RecyleIndicator(Context context) {
        super(context);
        init();
    }

    public RecyleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaintBg = new Paint();
        int bgColor = getContext().getResources().getColor(R.color.color_d4e2ff);
        mPaintBg.setColor(bgColor);
        mPaintBg.setStrokeWidth(2f);
        mPaintBg.setAntiAlias(true);

        mPaintLine = new Paint();
        int lineColor = getContext().getResources().getColor(R.color.text_app_color);
        mPaintLine.setColor(lineColor);
        mPaintLine.setStrokeWidth(2f);
        mPaintLine.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w  = this.getWidth();
        float h  = this.getHeight();
        // getHeight() is an int, so this is integer division and an odd height such as 11 gives a
        // radius of 5.
        float p = this.getHeight()/2;

        mRectF.left = p;
        mRectF.top = 0;
        // The track body is inset by the radius on both sides, so with the end circles it spans
        // exactly 0 to w.
        mRectF.right = w -p;
        mRectF.bottom = h;
        //圆角矩形,因为top和bottom相等,所以刚好形成内接圆
        canvas.drawRect(mRectF,mPaintBg);
        canvas.drawCircle(p,p,p,mPaintBg);
        canvas.drawCircle(mRectF.right,p,p,mPaintBg);

        // Example: with width 100, height 10 and rate 0.5, sp is 25 and the thumb body spans 30 to
        // 70, with caps reaching 25 and 75. Rate 1 moves it to 50 through 100.
        float sp = w / 2 * rate;
        float maxSp = w / 2;
        mRectF.left = sp+p;
        mRectF.top = 0;
        mRectF.right = sp+maxSp -p;
        mRectF.bottom = h;
        //圆角矩形,因为top和bottom相等,所以刚好形成内接圆
        canvas.drawRect(mRectF,mPaintLine);
        canvas.drawCircle(mRectF.left,p,p,mPaintLine);
        canvas.drawCircle(mRectF.right,p,p,mPaintLine);

    }

    public void updateRate(float r){
        this.rate = r;
        // Only a rate of zero or more requests a redraw, and a negative rate is stored without
        // invalidating.
        if(r >= 0){
            invalidate();
        }
    }
}
