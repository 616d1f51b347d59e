/*
 * Shows a ranked list of hot-selling products in a RecyclerView. The first three rows get a badge
 * image and highlighted count and message text. Later rows get a gray rank number and gray count
 * and message. A tap on an entry sends a click tracking event and opens its jump URL. The list
 * comes from the constructor and can later be replaced through setData. getItemCount and
 * onBindViewHolder read that same field. Each ViewHold keeps its rank text's original colors so a
 * recycled row can be restored before the rank styling runs.
 */
package com.fendetor.sdbao.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.fendetor.sdbao.search.entity.HotSaleProductListEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

public class SearchHotOrderAdapter extends RecyclerView.Adapter<SearchHotOrderAdapter.ViewHold> {
    private Context mContext;
    /**
     * Held by reference and may be null, in which case no rows are shown.
     */
    private List<HotSaleProductListEntity> list;

    public SearchHotOrderAdapter(Context context, List<HotSaleProductListEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Replaces the list and redraws every row only when the new list has at least one element. A
     * null or empty list keeps the current rows.
     */
    public void setData(List<HotSaleProductListEntity> list) {
        if (list != null && list.size() > 0) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void onBindViewHolder(@NonNull SearchHotOrderAdapter.ViewHold holder, int position) {
        // A null entry binds nothing for this row.
        HotSaleProductListEntity orderEntity = list.get(position);
        if (orderEntity != null) {
            // 设置recyclerview item的横线间距
            FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) holder.mLayout.getLayoutParams();
            // The cast above requires mLayout's parent to be a FrameLayout. Row 0 gets a top
            // margin of 0, and every later row gets the dp_20 dimension.
            int margin = (int) mContext.getResources().getDimension(R.dimen.dp_20);
            // One-based rank, so position 2 shows 3.
            int rank = position + 1;
            // Restores the layout's rank color because only rows past the third set gray. Without
            // this reset, a recycled row moving from rank 4 to rank 1 would stay gray.
            holder.mSortText.setTextColor(holder.mSortTextDefaultColors);
            if (position == 0) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = 0;
                // 设置recyclerView item订单字体颜色
                holder.mOrderNumber.setTextColor(Color.parseColor("#FE6600"));
                // Count and message colors are set in every branch, so unlike the rank text they
                // need no reset before branching.
                holder.mOrderInsure.setTextColor(Color.parseColor("#FE6600"));
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_one);
            } else if (position == 1) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
                // 设置recyclerView item订单字体颜色
                holder.mOrderNumber.setTextColor(Color.parseColor("#FE6600"));
                holder.mOrderInsure.setTextColor(Color.parseColor("#FE6600"));
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_two);
            } else if (position == 2) {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
                // 设置recyclerView item订单字体颜色
                holder.mOrderNumber.setTextColor(Color.parseColor("#FE6600"));
                holder.mOrderInsure.setTextColor(Color.parseColor("#FE6600"));
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(R.mipmap.icon_search_hot_three);
            } else {
                // 设置recyclerView item的外边距
                linearLayoutParams.topMargin = margin;
                // 设置recyclerView item订单字体颜色
                holder.mOrderNumber.setTextColor(Color.parseColor("#666666"));
                // The later rows' count and message get #666666 in place of the top three's
                // #FE6600.
                holder.mOrderInsure.setTextColor(Color.parseColor("#666666"));
                // 设置recyclerView item序号的图片
                holder.mSortLayout.setBackgroundResource(0);
                // Resource 0 clears any badge left from an earlier bind of this holder.
                holder.mSortText.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            // 赋值
            holder.mSortText.setText(String.valueOf(rank));
            holder.mOrderTitle.setText(orderEntity.getProductName());
            holder.mOrderDesc.setText(orderEntity.getRecommendDesc());
            // The insure count and insure message fill the two text views whose colors were set
            // above.
            holder.mOrderNumber.setText(orderEntity.getInsureCount());
            holder.mOrderInsure.setText(orderEntity.getInsureMsg());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing, not even tracking, when the jump URL is null or empty.
                    if (!TextUtils.isEmpty(orderEntity.getJumpUrl())) {
                        BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
                        // Reports the search page when SearchActivity.pageState is 0, and the
                        // search result page for any other value.
                        businessParams.put("page_position", SearchActivity.pageState == 0 ? "搜索页" : "搜索结果页");
                        businessParams.put("baseProductNo", orderEntity.getProductNo());
                        businessParams.put("product_name", orderEntity.getProductName());
                        // The tracking event is sent before navigation, with the product number
                        // and name.
                        SDTrackData.buryPointClick("131379", businessParams);
                        JumpUtils.jumpForUrl(orderEntity.getJumpUrl());
                    }
                }
            });
        }
    }

    @NonNull
    public SearchHotOrderAdapter.ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_hot_order, parent, false);
        return new SearchHotOrderAdapter.ViewHold(view);
    }

    /**
     * Looks up every row view once per holder. Unlike the hot insurance holder, this class is
     * non-static.
     */
    class ViewHold extends RecyclerView.ViewHolder {
        private RelativeLayout mLayout;
        private RelativeLayout mSortLayout;
        private TextView mSortText;
        private TextView mOrderTitle;
        private TextView mOrderDesc;
        private TextView mOrderNumber;
        private TextView mOrderInsure;
        private ColorStateList mSortTextDefaultColors;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.item_search_hot_order_layout);
            mSortLayout = itemView.findViewById(R.id.item_search_hot_order_sort_layout);
            mSortText = itemView.findViewById(R.id.item_search_hot_order_sort_text);
            mOrderTitle = itemView.findViewById(R.id.item_search_hot_order_title);
            mOrderDesc = itemView.findViewById(R.id.item_search_hot_order_desc);
            mOrderNumber = itemView.findViewById(R.id.item_search_hot_order_number);
            mOrderInsure = itemView.findViewById(R.id.item_search_hot_order_insure);
            // Read right after lookup, before any bind changes it, so it keeps the inflated
            // layout's colors.
            mSortTextDefaultColors = mSortText.getTextColors();
        }
    }
}
