/*
 * Shows one shortcut tile per HomeHeaderShortcutsEntity in a RecyclerView, each with an icon
 * loaded through SDImageUtils and a title. The adapter keeps the list it is given, and refreshData
 * swaps that list and redraws every tile. Binding also attaches a click listener. On a tap it
 * sends a tracking event with the tile's title, then routes to the tile's link through JumpUtils
 * if the link is not empty.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderShortcutsEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

/**
 * 功  能:首页运营位adapter
 */
public class HomeShortcutsV2Adapter extends RecyclerView.Adapter<HomeShortcutsV2Adapter.ViewHolder> {

    private Context mContext;
    private List<HomeHeaderShortcutsEntity> mList;

    public HomeShortcutsV2Adapter(Context context, List<HomeHeaderShortcutsEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing and never calls
        // onBindViewHolder.
        return mList == null ? 0 : mList.size();
    }

    public void refreshData(List<HomeHeaderShortcutsEntity> list) {
        // A null or empty list is ignored and the current tiles stay on screen, so this method
        // cannot clear the adapter.
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
        // Rebinds every visible tile with no diffing, because only the whole list changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        HomeHeaderShortcutsEntity entity = mList.get(position);

        // A null entry skips all binding for its slot.
        if (entity == null) {
            return;
        }

        // The cast needs item_root's parent in the item layout to be a FrameLayout, or binding
        // throws ClassCastException. The left margin is set back to 0 on every bind.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.item_root.getLayoutParams();
        layoutParams.leftMargin = 0;

        SDImageUtils.with(mContext).load(entity.getIcon()).into(holder.item_icon);
        holder.item_title.setText(entity.getTitle());

        // The listener captures the entity of this bind, and a later bind of the same holder
        // replaces it.
        holder.item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.put("click_position", entity.getTitle());
                // The tracking event is sent on every tap, even when the tile has no link and
                // nothing opens.
                SDTrackData.buryPointClick("131318", params);
                if (!TextUtils.isEmpty(entity.getLink())){
                    JumpUtils.jumpForUrl(entity.getLink());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_shortcuts_v2, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_root;
        private ImageView item_icon;
        private TextView item_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The casts must match the view types declared for these ids in
            // item_home_shortcuts_v2.
            item_root = (LinearLayout) itemView.findViewById(R.id.item_home_shortcuts_root);
            item_icon = (ImageView) itemView.findViewById(R.id.item_home_shortcuts_icon);
            item_title = (TextView) itemView.findViewById(R.id.item_home_shortcuts_title);
        }
    }
}
