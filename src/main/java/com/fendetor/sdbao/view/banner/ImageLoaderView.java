/*
 * Base banner loader that builds each slide's ImageView with 15 dp of bottom padding, converted to
 * pixels, and leaves image loading to subclasses.
 */
package com.fendetor.sdbao.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.zenvotia.business.view.banner.loader.ImageLoaderInterface;
import com.zenvotia.common.utils.DensityUtils;

public abstract class ImageLoaderView implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setPadding(0, 0, 0, DensityUtils.dp2px(15f));
        return imageView;
    }
}
