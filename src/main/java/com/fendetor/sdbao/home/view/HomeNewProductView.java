/*
 * Fills a frame with a new-product block: init inflates the layout on its first successful call,
 * then on each call loads the header background, sets the title and subtitle, shows the product
 * recommendation list and wires the see-more link. The constructors inflate nothing, so the view
 * stays empty until init runs with a non-null entity. Later calls reuse the inflated child views
 * and the adapter, passing the new list through refreshData, so repeated updates do not stack
 * layouts.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.adapter.HomeNewProductAdapter;
import com.fendetor.sdbao.home.entity.HomeNewProductEntity;
import com.fendetor.sdbao.utils.JumpUtils;

public class HomeNewProductView extends FrameLayout {

    private ImageView mBg;
    private TextView mTitle;;
    private TextView mSubTitle;
    private RecyclerView mRecyclerView;
    private TextView mSeeMore;
    private Context mContext;
    private HomeNewProductAdapter mAdapter ;

    /**
     * Becomes true only at the end of a full init pass, so an early return leaves it false and the
     * next call inflates again.
     */
    private boolean mInit;

    public HomeNewProductView(@NonNull Context context) {
        super(context);
    }

    public HomeNewProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, HomeNewProductEntity entity){
        if (entity == null) {
            return;
        }
        mContext = context;

        // Inflate the layout only once; later calls just refresh the data
        if (!mInit) {
            // Inflated without a parent, so the layout's root parameters are dropped and addView
            // gives the child default frame parameters.
            View view = LayoutInflater.from(context).inflate(R.layout.view_home_new_product, null);
            mBg = view.findViewById(R.id.home_new_product_bg);
            mTitle = view.findViewById(R.id.home_new_product_title);
            mSubTitle = view.findViewById(R.id.home_new_product_sub_title);
            mRecyclerView = view.findViewById(R.id.home_new_product_list);
            mSeeMore = view.findViewById(R.id.home_new_product_see_more);
            removeAllViews();
            addView(view);
        }
        // If the layout lacks the title view, nothing is bound and mInit stays false.
        if(mTitle == null ) return ;


        Glide.with(mContext)
                .load(R.drawable.home_product_title_bg)
                .into(mBg);
        mTitle.setText(entity.getTitle());
        mSubTitle.setText(entity.getSubTitle());

        // The layout manager and adapter are set up together once; afterwards only the list data
        // is swapped.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new HomeNewProductAdapter(context, entity.getProductRecommendList());
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.refreshData(entity.getProductRecommendList());
        }

        // The listener is replaced on every call, so a click sends its fixed click code and then
        // uses the show-more URL of the latest entity.
        mSeeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SDTrackData.buryPointClick("125221");
                JumpUtils.jumpForUrl(entity.getShowMoreUrl());
            }
        });
        mInit = true;
    }
}
