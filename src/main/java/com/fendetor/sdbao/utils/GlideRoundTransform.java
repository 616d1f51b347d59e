/*
 * Glide transformation that centre-crops to the requested size, then draws the crop through a
 * shader as a rounded rectangle on a pooled ARGB_8888 bitmap filled with the background colour.
 * equals, hashCode and the disk cache key all include both the radius and the colour, so Glide
 * caches each radius and colour pair separately. The Context argument is only read by the
 * constructor that takes a colour resource.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先按目标尺寸居中裁剪，再把四个角裁成半径为 radius（px）的圆角。
 * 指定背景色时，圆角外的部分填充该颜色（与卡片底色一致），否则保持透明。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.fendetor.sdbao.utils.GlideRoundTransform";
    /**
     * These bytes start the disk cache key, which sets this transformation's results apart from
     * other keys.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    /**
     * 圆角外的填充色，Color.TRANSPARENT 表示不填充
     */
    private final int backgroundColor;

    public GlideRoundTransform(Context context, float radius) {
        // A negative radius is clamped to 0, which gives square corners.
        this.radius = Math.max(0f, radius);
        this.backgroundColor = Color.TRANSPARENT;
    }

    public GlideRoundTransform(Context context, int radius) {
        this(context, (float) radius);
    }

    public GlideRoundTransform(Context context, int radius, int colorRes) {
        this.radius = Math.max(0f, radius);
        // The colour resource is resolved once, here.
        this.backgroundColor = ContextCompat.getColor(context, colorRes);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop fills exactly outWidth × outHeight, so the rounded rectangle below covers the
        // whole result.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap may still hold old pixels, which is why the fill below overwrites all of
        // them.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so transparent corners stay transparent when drawn.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        // SRC mode replaces pixels instead of blending, so even Color.TRANSPARENT clears stale
        // content.
        canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap and the canvas are the same size, so pixels map one to one and CLAMP
        // never stretches an edge.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Unbinds the result from the canvas before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            // Exact float comparison; the int constructor converts to float, so radius 8 and 8.0f
            // compare equal.
            return radius == other.radius && backgroundColor == other.backgroundColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = ID.hashCode();
        result = 31 * result + Float.floatToIntBits(radius);
        // Mixes the same fields that equals compares, so equal transformations get equal hash
        // codes.
        result = 31 * result + backgroundColor;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // For example, radius 8 with a transparent background adds the text "8.0#0".
        messageDigest.update((Float.toString(radius) + "#" + backgroundColor).getBytes(Charset.forName("UTF-8")));
    }
}
