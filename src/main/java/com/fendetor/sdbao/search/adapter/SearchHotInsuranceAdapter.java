/*
 * Shows a ranked list of insurance products in a RecyclerView. The first three rows get a rank
 * badge image, and later rows get a plain gray number. A tap on an entry sends a click tracking
 * event and then opens its jump URL. The list comes from the constructor and can later be replaced
 * through setNewData. getItemCount and onBindViewHolder both read that same field. Each ViewHolder
 * keeps its rank text's original colors so a recycled row can be restored before the per-rank
 * styling is applied.
 */
package com.fendetor.sdbao.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.search.activity.SearchActivity;
import com.fendetor.sdbao.search.entity.SearchSickProposalListEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

public class SearchHotInsuranceAdapter extends RecyclerView.Adapter<SearchHotInsuranceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and may be null, in which case no rows are shown.
     */
    private List<SearchSickProposalListEntity> mList;

    public SearchHotInsuranceAdapter(Context context, List<SearchSickProposalListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Replaces the list and redraws all rows only when the new list has at least one element. A
     * null or empty list leaves the current rows in place.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<SearchSickProposalListEntity> searchSickProposalListEntities) {
        if (searchSickProposalListEntities != null && searchSickProposalListEntities.size() > 0) {
            mList = searchSickProposalListEntities;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry binds nothing for this row.
        SearchSickProposalListEntity entity = mList.get(position);
        if (entity != null) {
            // 设置recyclerview item的横线间距
            FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) holder.mLayout.getLayoutParams();
            // The cast above requires mLayout's parent to be a FrameLayout. The first row gets a
            // top margin of 0 so the list starts flush, and every later row gets the dp_20
            // dimension.
            int margin = (int) mContext.getResources().getDimension(R.dimen.dp_20);
            // Rank is one-based: position 0 shows 1 and position 3 shows 4.
            int rank = position + 1;
            // Reset to the colors captured when the holder was created, because only the fourth
            // and later rows set gray. Without this, a recycled row that moves from rank 5 to rank
            // 2 would keep gray text.
            holder.mSortText.setTextColor(holder.mSortTextColor);
            if (position == 0) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = 0;
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_one);
            } else if (position == 1) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_two);
            } else if (position == 2) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_three);
            } else {
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(0);
                // Rows past the top three lose any badge, since resource 0 clears the background.
                holder.mSortText.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
            }
            // 赋值
            holder.mSortText.setText(String.valueOf(rank));
            // Name, recommendation text and selling points are shown as given by the entity.
            holder.mOrderTitle.setText(entity.getProductName());
            holder.mOrderDesc.setText(entity.getRecommendDesc());
            holder.mOrderInsure.setText(entity.getSellingPoints());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an entry whose jump URL is null or empty does nothing, not even
                    // tracking.
                    if (!TextUtils.isEmpty(entity.getJumpUrl())) {
                        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
                        // Reports the search page when SearchActivity.pageState is 0, and the
                        // search result page for any other value.
                        businessParams.put("page_position", SearchActivity.pageState == 0 ? "搜索页" : "搜索结果页");
                        businessParams.put("baseProductNo", entity.getProductNo());
                        businessParams.put("product_name", entity.getProductName());
                        // The tracking event goes out before navigation, carrying the product
                        // number and name.
                        SDTrackData.buryPointClick("131380", businessParams);
                        JumpUtils.jumpForUrl(entity.getJumpUrl());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot_order_insurance, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up all row views once per holder so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mSortLayout;
        private RelativeLayout mLayout;
        private TextView mSortText;
        private TextView mOrderTitle;
        private TextView mOrderDesc;
        private TextView mOrderInsure;
        private ColorStateList mSortTextColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mSortLayout = itemView.findViewById(R.id.item_search_hot_order_insurance_sort_layout);
            mLayout = itemView.findViewById(R.id.item_search_hot_order_insurance_layout);
            mSortText = itemView.findViewById(R.id.item_search_hot_order_insurance_sort_text);
            // Captured before any bind changes the color, so it holds the colors from the inflated
            // layout for the reset in onBindViewHolder.
            mSortTextColor = mSortText.getTextColors();
            mOrderTitle = itemView.findViewById(R.id.item_search_hot_order_insurance_title);
            mOrderDesc = itemView.findViewById(R.id.item_search_hot_order_insurance_desc);
            mOrderInsure = itemView.findViewById(R.id.item_search_hot_order_insurance_selling);
        }
    }
}
