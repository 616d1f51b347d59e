/*
 * Shows a family member's insurance coverage items as a vertical timeline. The adapter takes the
 * member entity and lists its risk config items. Each row picks an icon from the product type and
 * a style from the safe status: covered, or a gap, with or without an action button. Tapping the
 * title or the content card sends a click event and opens that item's URL. The event parameters
 * come from getTrackParams, which combines the member's relation data with the item's product
 * name. After layout, each row's connector line is resized to match the row's measured height.
 */
package com.fendetor.sdbao.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.MineFamilyInsuranceItemEntityV2;
import com.fendetor.sdbao.mine.entity.MineFamilyItemEntityV2;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

public class MineMyGuaranteeAdapter extends RecyclerView.Adapter<MineMyGuaranteeAdapter.VideoHolder> {

    private Context mContext;
    private List<MineFamilyInsuranceItemEntityV2> mList;
    /**
     * The family member whose items are listed; getTrackParams reads its relation data for every
     * click.
     */
    private MineFamilyItemEntityV2 entityV2;

    public MineMyGuaranteeAdapter(Context context, MineFamilyItemEntityV2 entityV2) {
        mContext = context;
        this.entityV2 = entityV2;
        // With a null entity mList stays null and getItemCount reports 0.
        if (entityV2 != null) {
            mList = entityV2.getRiskConfigInfoList();
        }
    }

    /**
     * The parameter is the clicked coverage item, while this.entityV2 is the member. The result
     * holds the login state, the relation (the relation description with "有" or "无" appended,
     * depending on isRelTypeExist) and the item's product name.
     */
    private BuriedPointBusssinesParams getTrackParams(MineFamilyInsuranceItemEntityV2
                                                              entityV2) {
        BuriedPointBusssinesParams builder = new BuriedPointBusssinesParams();
        builder.put("login_status", TokenManager.getInstance().isLogin() ? "已登录" : "未登录");
        if (this.entityV2 != null) {
            String relTypeDesc = this.entityV2.getRelTypeDesc();
            builder.put("relation", this.entityV2.isRelTypeExist() ? relTypeDesc + "有" : relTypeDesc + "无");
        }
        if (entityV2 != null) {
            builder.put("producttype", entityV2.getPointProductName());
        }
        return builder;

    }

    /**
     * 设置线条高度
     */
    private void setLineHeight(ConstraintLayout itemLayout, ImageView imageView, boolean isLast) {
        // The row's height is known only after layout, so the resize waits for a global layout
        // callback.
        ViewTreeObserver viewTreeObserver = itemLayout.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself on its first call, so each bind resizes the line
                // once instead of on every later layout pass.
                itemLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int height = itemLayout.getHeight();
                // The line is shorter than the row by 24dp on the last row and by 16dp on the
                // others. If the row is 200px tall and 16dp converts to 48px, the line becomes
                // 152px.
                int dip2px = isLast ? SDScreenUtils.dip2px(mContext, 24) : SDScreenUtils.dip2px(mContext, 16);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = height - dip2px;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.icon_mine_my_guarantee_route);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * With a null entity, the previous list stays but entityV2 becomes null, so later click events
     * carry no relation field.
     */
    public void refreshData(MineFamilyItemEntityV2 entityV2) {
        this.entityV2 = entityV2;
        if (entityV2 != null) {
            mList = entityV2.getRiskConfigInfoList();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        MineFamilyInsuranceItemEntityV2 entity = mList.get(position);
        if (entity != null) {

            holder.item_title.setText(entity.getPointProductName());
            // 设置对应图标
            if (entity.getPointProductType() == 3) {
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_medical);
            } else if (entity.getPointProductType() == 1) {
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_severe);
            } else if (entity.getPointProductType() == 2) {
                holder.item_icon.setImageResource(R.drawable.icon_mine_my_guarantee_accident);
            }
            // Assigned on every branch below and stored as the card's tag, so the click event
            // reports the state shown when the row was last bound.
            String clickType;

            // 设置状态
            if (entity.getSafeStatus() == 0) {
                holder.item_sub_label.setText(entity.getRiskLabel());
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_0056fe_radius_2_board_1_px);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_0056fe));

                holder.item_content_layout.setBackgroundResource(R.drawable.shape_f6f6f6_8);
                holder.item_defect_title.setVisibility(View.GONE);
                holder.item_guarantee_title.setVisibility(View.VISIBLE);
                holder.item_guarantee_time.setVisibility(View.VISIBLE);
                holder.item_guarantee_title.setText(entity.getProductName());
                holder.item_guarantee_time.setText("投保时间：" + entity.getPaySuccessDate());
                holder.item_arrow.setVisibility(View.VISIBLE);
                holder.item_first.setVisibility(View.GONE);

                clickType = "保障中";
            } else {
                holder.item_sub_label.setText(entity.getRiskLabel());
                holder.item_sub_label.setBackgroundResource(R.drawable.shape_fc621c_radius_2_board_1);
                holder.item_sub_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC621C));

                holder.item_defect_title.setVisibility(View.VISIBLE);
                holder.item_guarantee_title.setVisibility(View.GONE);
                holder.item_guarantee_time.setVisibility(View.GONE);

                holder.item_defect_title.setText(entity.getCardDesc());



                // 判断是否显示不带箭头的
                if (!TextUtils.isEmpty(entity.getFirstButtonDesc())){
                    holder.item_content_layout.setBackgroundResource(R.drawable.shape_fff1eb_board_ffcebb_8);
                    holder.item_arrow.setVisibility(View.GONE);
                    holder.item_first.setVisibility(View.VISIBLE);
                    holder.item_first.setText(entity.getFirstButtonDesc());

                    clickType = entity.getFirstButtonDesc();
                }else {
                    holder.item_content_layout.setBackgroundResource(R.drawable.shape_f6f6f6_8);
                    holder.item_arrow.setVisibility(View.VISIBLE);
                    holder.item_first.setVisibility(View.GONE);
                    clickType = "无";

                }
            }


            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_layout.getLayoutParams();
            // Only the last row drops its bottom margin; every other row gets 12dp of spacing
            // below it.
            if (position == mList.size() - 1) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = SDScreenUtils.dip2px(mContext, 12);
            }
            // The title opens the risk link, while the content card below opens the card link; the
            // two report different event codes.
            holder.item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 埋点
                    BuriedPointBusssinesParams trackParams = getTrackParams(entity);
                    SDTrackData.buryPointClick("125699", trackParams);

                    // 跳转链接
                    JumpUtils.jumpForUrl(entity.getRiskLinkUrl());

                }
            });

            // 设置线条高度
            setLineHeight(holder.item_layout, holder.item_line, position == mList.size()-1 ? true : false);

            holder.item_content_layout.setTag(clickType);
            holder.item_content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 埋点
                    BuriedPointBusssinesParams trackParams = getTrackParams(entity);
                    // The click type is read from the tag when the tap happens, not captured at
                    // bind time.
                    if (holder.item_content_layout.getTag() != null){
                        trackParams.put("click_type", SDDataParseUtils.parseString(holder.item_content_layout.getTag()));
                    }
                    SDTrackData.buryPointClick("125702", trackParams);

                    // 跳转链接
                    JumpUtils.jumpForUrl(entity.getCardLinkUrl());

                }
            });


        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_my_guarantee_v2, parent, false);
        return new VideoHolder(view);
    }


    public class VideoHolder extends RecyclerView.ViewHolder {

        private View item_root;
        private ImageView item_icon;
        private ImageView item_line;
        private ConstraintLayout item_layout;
        private TextView item_title;
        private TextView item_sub_label;
        private LinearLayout item_content_layout;
        private TextView item_defect_title;
        private TextView item_guarantee_title;
        private TextView item_guarantee_time;
        private TextView item_first;
        private ImageView item_arrow;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            // Holds the root view; binding does not use it.
            item_root = itemView;
            item_icon = itemView.findViewById(R.id.item_mine_my_guarantee_icon);
            item_line = itemView.findViewById(R.id.item_mine_my_guarantee_line);
            item_layout = itemView.findViewById(R.id.item_mine_my_guarantee_layout);
            item_title = itemView.findViewById(R.id.item_mine_my_guarantee_title);
            item_sub_label = itemView.findViewById(R.id.item_mine_my_guarantee_label);
            item_content_layout = itemView.findViewById(R.id.item_mine_my_guarantee_content_layout);
            item_defect_title = itemView.findViewById(R.id.item_mine_my_guarantee_defect_title);
            item_guarantee_title = itemView.findViewById(R.id.item_mine_my_guarantee_guarantee_title);
            item_guarantee_time = itemView.findViewById(R.id.item_mine_my_guarantee_guarantee_time);
            item_first = itemView.findViewById(R.id.item_mine_my_guarantee_first);
            item_arrow = itemView.findViewById(R.id.item_mine_my_guarantee_arrow);
        }
    }
}
