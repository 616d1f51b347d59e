/*
 * Encodes bitmaps into byte arrays under size limits, loads images through Glide and passes the
 * encoded bytes to a listener, and writes bytes to a file. requestImage is the main path. Glide
 * decodes the URL into a Bitmap, compression runs on an RxJava io thread, and the listener is
 * called on the Android main thread with the bytes, or with null when loading or compression
 * fails. A maxSize of 32 or less selects the 150-pixel thumbnail encoder; a larger maxSize selects
 * the quality-stepping encoder. The Glide request and the files directory both come from the
 * shared GlobleHelper.sContext.
 */
package com.zenvotia.sdshare.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.sdshare.platform.GlobleHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * every time to subtraction
     */
    private static final int STEP = 5;

    /**
     * Encodes first as PNG. If that is larger than maxBytes, it re-encodes as JPEG at quality 100,
     * 95, 90 and so on, and keeps the first result that is no larger than maxBytes. For example,
     * with maxBytes 32768 and a 90000-byte PNG, JPEG 100 is tried next, then 95, until one
     * encoding fits.
     */
    @SuppressWarnings("all")
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // 100是压缩率，表示压缩0%, 如果不压缩是100，表示压缩率为0
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            /* maybe the first bytes are too big */
            int options = 100;
            while (os.toByteArray().length > maxBytes) {
                // options drops after each compress, so the loop exits here after the quality-10
                // attempt: qualities 100 down to 10 make 19 JPEG tries. The returned bytes can
                // therefore still exceed maxBytes.
                if (options == STEP) break;
                // reset discards the previous attempt, so the size check sees only the newest
                // encoding.
                os.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                options -= STEP;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If compress threw, this returns whatever was written before the exception.
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 压缩缩略图
     *
     * @param bmp
     * @param needRecycle 为true时先缩放到150以内
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            if (needRecycle) {
                int finalWidth = 150;
                int finalHeight = 150;
                int bmpWidth = bmp.getWidth();
                int bmpHeight = bmp.getHeight();
                // For example, 600x300 gives width 150 and height 150*300/600 = 75, and 300x600
                // gives height 150 and width 75. A square becomes 150x150. Integer division rounds
                // down.
                if (bmpWidth > bmpHeight) {
                    finalHeight = finalWidth * bmpHeight / bmpWidth;
                } else {
                    finalWidth = finalHeight * bmpWidth / bmpHeight;
                }
                bmp = Bitmap.createScaledBitmap(bmp, finalWidth, finalHeight, true);
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            bmp = BitmapFactory.decodeResource(GlobleHelper.sContext.getResources(), 0);
            return bitmap2Bytes(bmp, 32);
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Receives the encoded bytes, or null when the load or the compression failed.
     */
    public interface OnImageLoadImageListener {
        void onImageLoadImageListener(byte[] imagebyte);
    }


    @SuppressLint("CheckResult")
    public static void requestImage(final String imageUrl, final OnImageLoadImageListener imageListener, final int maxSize) {
        // Glide decodes off the main thread and calls this target back on the main thread; the
        // compression below is moved to the io scheduler.
        Glide.with(GlobleHelper.sContext).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load is reported as null, so listeners must handle a null array.
                super.onLoadFailed(errorDrawable);
                if (imageListener != null) {
                    imageListener.onImageLoadImageListener(null);
                }
            }

            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                Observable.just(bitmap).flatMap(new Function<Bitmap, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(@NonNull Bitmap bitmap) throws Exception {
                        // A maxSize of 32 or less takes the thumbnail path, which ignores maxSize
                        // and fits the image in a 150-pixel box. For example, maxSize 32 gives a
                        // scaled JPEG, while maxSize 64 calls bitmap2Bytes(bitmap, 64).
                        if (maxSize <= 32) {
                            return Observable.just(BitmapUtils.bmpToByteArray(bitmap, true));
                        } else {
                            return Observable.just(BitmapUtils.bitmap2Bytes(bitmap, maxSize));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        Log.e("requestImage", "图片压缩大小 = " + bytes.length);
                        if (imageListener != null) {
                            imageListener.onImageLoadImageListener(bytes);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any exception thrown in the compression step lands here and is reported
                        // as null, the same as a load failure.
                        if (imageListener != null) {
                            imageListener.onImageLoadImageListener(null);
                        }
                    }
                });
            }
        });
    }


    public static void requestLocalImage(String localPath, OnImageLoadImageListener imageListener, int maxSize) {
        // TODO 待实现
    }


    public static void requestNetImage(String imageUrl, OnImageLoadImageListener imageListener, int maxSize) {
        requestImage(imageUrl, imageListener, maxSize);
    }




    /**
     * Save image
     *
     * @param imageFileBytes
     * @return the saved image file
     */
    public static File saveImage(byte[] imageFileBytes) {
        // Writes the bytes to the app's internal files directory, named with the current time in
        // milliseconds plus .png, and returns that file. Returns null if any step throws. The
        // stream is closed in finally even when the write fails.
        try {
            File cacheFile = new File(GlobleHelper.sContext.getFilesDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(cacheFile);
            try {
                fos.write(imageFileBytes, 0, imageFileBytes.length);
                fos.flush();
            } finally {
                fos.close();
            }
            return cacheFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
