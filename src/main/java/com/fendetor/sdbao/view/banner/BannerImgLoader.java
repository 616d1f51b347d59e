/*
 * Loads each banner URL into its ImageView with Glide, showing a placeholder while loading and
 * applying a zero-radius round transform. It also makes a tap on the image report that slide's
 * position to the listener given at construction.
 */
package com.fendetor.sdbao.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.GlideRoundTransform;

public class BannerImgLoader extends ImageLoaderView {

    private OnBannerItemListener listener;

    public BannerImgLoader(OnBannerItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void displayImage(Context context, final int position, Object path, ImageView imageView) {
        // The cast expects every banner path to be a String, and any other type throws
        // ClassCastException.
        String url = (String) path;
        Glide.with(context).load(url)
                .placeholder(R.drawable.iv_home_banner_default)
                .transform(new GlideRoundTransform(context, 0f))
                .into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(position);
            }
        });
    }

}
