/*
 * Shows the product category tabs of the home header as a row whose width is split evenly across
 * the tabs, with one selected index kept in itemPosition. onBindViewHolder sizes and aligns each
 * tab, reports an exposure event and styles it as selected when its position equals itemPosition
 * and it has product config items. Tapping an unselected tab moves itemPosition, calls the
 * registered callback and rebinds the old and new tabs. On the very first bind the adapter also
 * selects index 0 and reports it, so the callback must be registered before that posted task runs.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderProductEntity;

import java.util.List;

public class HomeHeadProductAdapter extends RecyclerView.Adapter<HomeHeadProductAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeHeaderProductEntity> mList;
    /**
     * True until the first bind, which schedules the initial selection of tab 0.
     */
    private boolean initSelect = true;
    public setItemClickListener itemClickListener;
    /**
     * Starts at 0; each bind derives the entity's selected flag from it.
     */
    private int itemPosition; //选中的item

    public HomeHeadProductAdapter(Context context, List<HomeHeaderProductEntity> productEntities) {
        mContext = context;
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        // The caller's list is kept by reference.
        this.mList = productEntities;
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; the result is simply its size.
        return mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * Null or empty input is ignored and the current tabs stay; otherwise the list is swapped and
     * every tab rebound, with itemPosition left as it was.
     */
    public void refreshData(List<HomeHeaderProductEntity> homeHeaderProductEntityList) {
        if (homeHeaderProductEntityList == null || homeHeaderProductEntityList.size() == 0) {
            return;
        }
        mList = homeHeaderProductEntityList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(setItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head_product_tab, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        HomeHeaderProductEntity entity = mList.get(position);

        // The screen width minus 12 dp on each side is split evenly: at 1080 px with a 36 px
        // dimension that leaves 1008 px, so 4 tabs get 252 px each and 5 tabs get 201 px after
        // integer division.
        int width = SDScreenUtils.getScreenWidth(mContext) - (int)mContext.getResources().getDimension(R.dimen.dp_12) * 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_product_layout.getLayoutParams();
        //大于4个
        if (mList.size() > 4) {
            //第一个有左间距，其他没有
            if(position == 0) {
                // With more than four tabs they are start-aligned and only the first carries a 12
                // dp left inset; the else branch resets it on recycled holders.
                layoutParams.leftMargin = SDScreenUtils.dip2px(mContext, 12);
            }else{
                layoutParams.leftMargin = 0;
            }
            holder.item_tab.setGravity(Gravity.START);
            holder.item_product_layout.setGravity(Gravity.START);
        } //不大于4个
        else {
            // Four or fewer tabs are centered with no inset.
            layoutParams.leftMargin = 0;
            holder.item_tab.setGravity(Gravity.CENTER);
            holder.item_product_layout.setGravity(Gravity.CENTER);
        }
        layoutParams.width = width / mList.size();

        // Each holder reuses one params object, cleared before refilling, and the exposure event
        // fires on every bind.
        if (holder.params == null) holder.params =  new BuriedPointBusssinesParams();
        if (holder.params != null && !holder.params.isEmpty()) holder.params.clear();
        holder.params.put("channel", "");
        holder.params.put("subChannel", "");
        holder.params.put("tab", entity.getTabName());
        SDTrackData.buryPointDialog("131319", holder.params);

        if (entity.getProductConfigItems() != null) {
            // Selection is recomputed from itemPosition on every bind, so changing itemPosition
            // and rebinding is all it takes to move the highlight.
            entity.setSelected(position == itemPosition ? true : false);
            holder.item_tab.setText(entity.getTabName());
            if (entity.getSelected()) {
                holder.item_tab_line.setVisibility(View.VISIBLE);
                holder.item_tab.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                holder.item_tab.getPaint().setFakeBoldText(true);
            } else {
                holder.item_tab_line.setVisibility(View.GONE);
                holder.item_tab.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                holder.item_tab.getPaint().setFakeBoldText(false);
            }
            holder.item_tab.requestLayout();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected tab does nothing. Otherwise the click is reported,
                    // itemPosition moves to the holder's current adapter position, the callback
                    // receives the bind-time position, and the old and new tabs are rebound so
                    // their styles swap.
                    if (itemPosition != holder.getAdapterPosition()) {
                        if (holder.params == null)  holder.params =  new BuriedPointBusssinesParams();
                        if (holder.params!=null && !holder.params.isEmpty()) holder.params.clear();
                        holder.params.put("channel", "");
                        holder.params.put("subChannel", "");
                        holder.params.put("tab", entity.getTabName());
                        SDTrackData.buryPointClick("131320", holder.params);
                        int oldPosition = itemPosition;
                        itemPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(position);
                        notifyItemChanged(oldPosition);
                        notifyItemChanged(itemPosition);
                    }
                }
            });
        } else {
            // Tabs without config items always look unselected and lose any click listener, even
            // when itemPosition points at them.
            holder.item_tab.setText(entity.getTabName());
            holder.item_tab_line.setVisibility(View.GONE);
            holder.item_tab.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.item_tab.getPaint().setFakeBoldText(false);
            holder.item_tab.requestLayout();
            holder.itemView.setOnClickListener(null);
        }

        // The first bind posts to the view's queue rather than notifying directly, because
        // RecyclerView rejects notifyItemChanged while it is laying out; the task then selects tab
        // 0, rebinds it and reports 0.
        if (initSelect) {
            initSelect = false;
            holder.itemView.post(()->{
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                itemPosition = 0;
                notifyItemChanged(0);
                itemClickListener.onItemClick(0);
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView item_tab;
        private final View item_tab_line;
        private final LinearLayout item_product_layout;
        /**
         * Tracking parameters reused across binds and clicks of this holder.
         */
        private BuriedPointBusssinesParams params;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tab = itemView.findViewById(R.id.item_home_product_tab);
            item_tab_line = itemView.findViewById(R.id.item_home_product_tab_line);
            item_product_layout = itemView.findViewById(R.id.item_home_head_product_layout);
            params = new BuriedPointBusssinesParams();
        }

    }

    /**
     * Receives the index of the newly selected tab, including 0 for the initial selection.
     */
    public interface setItemClickListener {
        void onItemClick(int position);
    }

}
