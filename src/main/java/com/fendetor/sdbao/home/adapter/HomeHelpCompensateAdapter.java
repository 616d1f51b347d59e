/*
 * Shows a horizontal list of case images from one HomeHelpCompensateEntity, one item per URL in
 * getCaseUrlList. Every item clicks the same way: it reports event 128196 and opens the applet URL
 * through WXMiniProgramUtil.lanch when one is set, otherwise the entity's jump URL through
 * JumpUtils.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomeHelpCompensateEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;

public class HomeHelpCompensateAdapter extends RecyclerView.Adapter<HomeHelpCompensateAdapter.HolderVh> {
    private Context mContext;
    /**
     * Must be non-null, as getItemCount and onBindViewHolder read it directly; a null URL list
     * gives zero items.
     */
    private HomeHelpCompensateEntity mData;

    public HomeHelpCompensateAdapter(Context mContext, HomeHelpCompensateEntity mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public HolderVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_compensate_layout, parent, false);
        return new HolderVh(view);
    }

    @Override
    public int getItemCount() {
        return mData.getCaseUrlList() == null ?0 : mData.getCaseUrlList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull HolderVh holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the first image gets a 12 dp left inset, reset to 0 on recycled holders, while
        // every item keeps a 12 dp right gap, so the last image ends 12 dp from the list's edge.
        if (position == 0) {
            layoutParams.leftMargin = SDScreenUtils.dip2px(mContext, 12);
        } else {
            layoutParams.leftMargin = 0;
        }
        layoutParams.rightMargin = SDScreenUtils.dip2px(mContext, 12);
        SDImageUtils.with(mContext).load(mData.getCaseUrlList().get(position)).into(holder.iv_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDTrackData.buryPointClick("128196");
                String appletJumpUrl = mData.getAppletJumpUrl();
                // Both a null and an empty applet URL take the JumpUtils path with getJumpUrl.
                if (appletJumpUrl != null && !TextUtils.isEmpty(appletJumpUrl)) {
                    WXMiniProgramUtil.lanch(mContext,null,appletJumpUrl);
                } else {
                    JumpUtils.jumpForUrl(mData.getJumpUrl());
                }
            }
        });
    }

    public class HolderVh extends RecyclerView.ViewHolder {

        private ImageView iv_img;

        public HolderVh(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }

    }

}
