/*
 * Glide bitmap transformation that centre-crops the image to the requested size, paints the crop
 * as a rounded rectangle into a pooled ARGB_8888 bitmap, then paints square patches over any
 * corner switched off by setNeedCorner. The radius and the four corner switches also feed equals,
 * hashCode and updateDiskCacheKey, so Glide's memory and disk caches keep results of different
 * shapes apart. Because the switches are mutable and take part in the key, set them before handing
 * the transformation to a request.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先按目标尺寸居中裁剪，再把选中的角画成半径为 radius（px）的圆角，
 * 未选中的角保持直角。默认四个角都是圆角。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Written into the disk cache key and mixed into hashCode, so another transformation whose
     * radius and flags happen to hash the same still gets a different key.
     */
    private static final String ID = "com.zenvotia.sdcommon.utils.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * Serves both as the corner radius and as the side length of the square patches that restore
     * right-angled corners.
     */
    private final float radius;
    private boolean isLeftTop = true;
    private boolean isRightTop = true;
    private boolean isLeftBottom = true;
    private boolean isRightBottom = true;

    /**
     * @param context 调用方的 Context（Glide 4 不再需要，保留以兼容调用方式）
     * @param radius  圆角半径，单位 px
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置哪些角为圆角
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop is scaled to fill outWidth x outHeight, so the drawing below takes its size
        // from the cropped bitmap rather than from the original.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();

        // A reused pooled bitmap may be flagged opaque, so alpha is switched on to keep the area
        // outside the rounded rectangle transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap is the same size as the rectangle drawn, so every drawn pixel takes
        // the source pixel at the same position.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // 先画四个圆角，再用直角方块盖住不需要圆角的角
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Each patch is a radius x radius square in one corner, painted with the same shader so
        // that corner shows source pixels again; for example, radius 20 on a 200x100 bitmap puts
        // the right-bottom patch at x 180..200, y 80..100.
        if (!isLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!isRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from the result, so the canvas holds no reference to the returned
        // bitmap.
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Packs the corner switches into bits 1, 2, 4 and 8; for example, rounding only left-top and
     * right-bottom gives 1|8 = 9.
     */
    private int cornerFlags() {
        return (isLeftTop ? 1 : 0) | (isRightTop ? 2 : 0) | (isLeftBottom ? 4 : 0) | (isRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            // The context given to the constructor is not kept, so two instances are equal exactly
            // when they have the same radius and the same corners.
            return radius == other.radius && cornerFlags() == other.cornerFlags();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fixed ID, the radius bits and the corner flags, in line with equals.
        return ID.hashCode() * 31 * 31 + Float.floatToIntBits(radius) * 31 + cornerFlags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes in ByteBuffer's default big-endian order: four for the float radius, then
        // four for the int corner flags.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerFlags()).array());
    }
}
