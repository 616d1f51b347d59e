package com.zenvotia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvotia.common.base.BaseApplication;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载结果的处理
 */
public class GlideUtils {

    /**
     * 微信分享缩略图的大小上限
     */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    private GlideUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 图片压缩成不超过 32KB 的 JPEG 字节(可用作微信分享缩略图)。
     *
     * @param bmp         图片，为 null 时改用 defaultRes
     * @param needRecycle 压缩后是否回收 bmp
     * @param defaultRes  bmp 为 null 时使用的图片资源 id
     * @return 图片字节，没有可用图片时为 null
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, int defaultRes) {
        Bitmap bitmap = bmp;
        boolean recycle = needRecycle;
        if (bitmap == null && defaultRes != 0) {
            bitmap = BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), defaultRes);
            // The decoded default belongs to this method, so it is always recycled.
            recycle = true;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        byte[] result = compress(bitmap, 100);
        int quality = 90;
        while (result.length > MAX_THUMB_BYTES && quality >= 10) {
            result = compress(bitmap, quality);
            quality -= 20;
        }
        // Still too large: halve the size until it fits.
        Bitmap scaled = bitmap;
        while (result.length > MAX_THUMB_BYTES && scaled.getWidth() > 1 && scaled.getHeight() > 1) {
            Bitmap next = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, scaled.getHeight() / 2, true);
            if (scaled != bitmap) {
                scaled.recycle();
            }
            scaled = next;
            result = compress(scaled, 80);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        return output.toByteArray();
    }
}
