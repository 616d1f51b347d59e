/*
 * Draws the image as a circle centred in the padded content area, scaled like centerCrop through a
 * BitmapShader, with an optional ring drawn on top. On each frame onDraw obtains a Bitmap from the
 * current drawable. Bitmap drawables hand over their own bitmap, while other drawables are
 * rendered into an off-screen bitmap. That bitmap is kept in cachedDrawable and cachedBitmap and
 * reused while the same drawable stays set. Border width and colour come only from XML attributes
 * read in the constructor.
 */
package com.zenvotia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.zenvotia.common.R;

/**
 * 圆形图片：图片按 centerCrop 裁成圆形，可选描边(border_width、border_color)
 */
public class CircleImageView extends AppCompatImageView {

    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.WHITE;

    /**
     * Both paints live as long as the view; onDraw replaces the shader and resets the border
     * colour and width on each frame.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private int borderColor = DEFAULT_BORDER_COLOR;

    /**
     * Remembers which drawable the off-screen bitmap was made for, so setting another drawable
     * creates a fresh bitmap sized for it.
     */
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read only when attrs is given; a view built in code keeps width 0 (no
            // border) and white.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, DEFAULT_BORDER_WIDTH);
            borderColor = a.getColor(R.styleable.CircleImageView_border_color, DEFAULT_BORDER_COLOR);
            a.recycle();
        }
        // A stroke is centred on the circle's path, which onDraw relies on when it insets the ring
        // by half the width.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout, or when padding takes up the whole view, nothing is drawn.
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // E.g. a 200x100 view without padding gives diameter 100, centre (100, 50) and radius 50,
        // so the circle fits the shorter side.
        float diameter = Math.min(contentWidth, contentHeight);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        float radius = diameter / 2f;

        if (bitmap != null) {
            // CLAMP would only show if the scaled bitmap were smaller than the circle, which the
            // max() scale prevents.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // centerCrop: scale so the shorter side fills the circle, then centre.
            float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
            shaderMatrix.reset();
            shaderMatrix.setScale(scale, scale);
            // Translating by half the scaled size puts the bitmap's centre on the circle's centre.
            // E.g. a 400x200 bitmap with diameter 100 gets scale max(0.25, 0.5) = 0.5, giving
            // 200x100, and 50 pixels on each side fall outside the circle.
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
            // The fill shrinks by the full border width, so the image ends exactly where the
            // ring's inner edge starts.
            canvas.drawCircle(cx, cy, radius - borderWidth, bitmapPaint);
        }
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // With the stroke centred on its path, radius - borderWidth/2 puts the ring's outer
            // edge on radius; e.g. radius 50 and width 4 draws the path at 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof RoundedBitmapDrawable) {
            return ((RoundedBitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are drawn into a bitmap; the bitmap is kept and redrawn while the drawable stays the same.
        if (drawable == cachedDrawable && cachedBitmap != null) {
            // Clearing first keeps a drawable with transparency from drawing over its own pixels
            // from the previous frame.
            cachedBitmap.eraseColor(Color.TRANSPARENT);
            Canvas cachedCanvas = new Canvas(cachedBitmap);
            // The cached bitmap keeps the size it was created with, even if the drawable's
            // intrinsic size has changed since.
            drawable.setBounds(0, 0, cachedCanvas.getWidth(), cachedCanvas.getHeight());
            drawable.draw(cachedCanvas);
            return cachedBitmap;
        }
        // A ColorDrawable is a single colour, so a 2x2 bitmap is enough; the shader scales it up
        // to the circle.
        int width = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicWidth();
        int height = drawable instanceof ColorDrawable ? 2 : drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size use the view size, with a floor of 1 so
        // createBitmap, which rejects zero sizes, works even before layout.
        if (width <= 0 || height <= 0) {
            width = Math.max(getWidth(), 1);
            height = Math.max(getHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // Caching here lets the next onDraw with the same drawable redraw into this bitmap instead
        // of allocating a new one.
        cachedDrawable = drawable;
        cachedBitmap = bitmap;
        return bitmap;
    }
}
