/*
 * Fluent wrapper over Glide. with creates an ImageRequest, and each setter stores the URL, adds to
 * the RequestOptions or keeps a listener and returns the same request. Nothing is loaded until
 * into, which builds the Glide request from the stored context, URL and options and starts it on
 * the given ImageView.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide），链式调用：
 * SDImageUtils.with(context).load(url).placeholder(res).error(res).circular().into(imageView)
 */
public class SDImageUtils {

    private SDImageUtils() {
    }

    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }

    /**
     * 一次图片请求的设置，into 时交给 Glide
     */
    public static class ImageRequest {
        private final Context mContext;
        private String mUrl;
        /**
         * Every option method assigns the result back to this field, so the options accumulate
         * whether RequestOptions returns itself or a new instance.
         */
        private RequestOptions mOptions = new RequestOptions();
        private RequestListener<Drawable> mListener;

        ImageRequest(Context context) {
            mContext = context;
        }

        public ImageRequest load(String url) {
            mUrl = url;
            return this;
        }

        /**
         * 加载中显示的图
         */
        public ImageRequest placeholder(int resId) {
            mOptions = mOptions.placeholder(resId);
            return this;
        }

        /**
         * 加载失败显示的图
         */
        public ImageRequest error(int resId) {
            mOptions = mOptions.error(resId);
            return this;
        }

        /**
         * 裁剪为圆形
         */
        public ImageRequest circular() {
            mOptions = mOptions.circleCrop();
            return this;
        }

        /**
         * 圆角，radius 单位 px，四个布尔值依次为左上、右上、左下、右下是否为圆角
         */
        public ImageRequest apply(int radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
            // The int radius is widened to a float in pixels; the context is passed along, but the
            // transformation does not keep it.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, radius);
            transform.setNeedCorner(leftTop, rightTop, leftBottom, rightBottom);
            mOptions = mOptions.transform(transform);
            return this;
        }

        public ImageRequest listener(RequestListener<Drawable> listener) {
            mListener = listener;
            return this;
        }

        public void into(ImageView imageView) {
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(mUrl).apply(mOptions);
            // A listener is attached only when one was set, so a request without one goes straight
            // to the view.
            if (mListener != null) {
                builder = builder.listener(mListener);
            }
            builder.into(imageView);
        }
    }
}
