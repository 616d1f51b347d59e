/*
 * Fills banner pages, each showing one image loaded from a string source. The default head icon
 * shows while the image loads and when loading fails.
 */
package com.fendetor.sdbao.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendetor.sdbao.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeHeadBannerAdapter extends BaseBannerAdapter<String> {

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.item_banner_img);
        // Glide is tied to the ImageView, so the request follows that view's lifecycle.
        Glide.with(imageView)
                .load(data)
                .placeholder(R.drawable.icon_home_head_default)
                .error(R.drawable.icon_home_head_default)
                .into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same single-image layout.
        return R.layout.item_home_head_banner_img;
    }
}
