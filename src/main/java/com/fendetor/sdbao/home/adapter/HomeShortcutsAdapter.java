/*
 * Binds the header's shortcut icons, each an icon above a title that opens its link when tapped.
 * The caller can replace the list through refreshData. With fewer than eight entries, binding sets
 * each row's width so that up to five fill the screen width minus side padding. With eight or more
 * entries, only the left margin is set to zero and the width is left unchanged.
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
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderShortcutsEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;

public class HomeShortcutsAdapter extends RecyclerView.Adapter<HomeShortcutsAdapter.ViewHolder> {


    private Context mContext;
    private List<HomeHeaderShortcutsEntity> mList;

    public HomeShortcutsAdapter(Context mContext, List<HomeHeaderShortcutsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Ignores null or empty input so the current icons stay. Otherwise every visible row rebinds.
     */
    public void refreshData(List<HomeHeaderShortcutsEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final HomeHeaderShortcutsEntity item = mList.get(position);
        // Read on every bind but used only when the list has fewer than eight entries.
        int screenWidth = SDScreenUtils.getScreenWidth(mContext);
        if (item != null) {

            // The row root's layout params must be FrameLayout.LayoutParams, or this cast throws.
            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) viewHolder.item_root.getLayoutParams();

            // The int cast applies to getDimension before doubling. Example: with a 1080px screen
            // and dp_12 at 36px, padding is 72 and the usable width is 1008. Four entries get
            // 252px each. Six entries each get 1008/5 = 201px, the same width as when five share
            // the row. Dividing by the size is safe because a bound position means the size is at
            // least one.
            if (mList.size() < 8) {
                int padding = (int) mContext.getResources().getDimension(R.dimen.dp_12) * 2;
                screenWidth = screenWidth - padding;
                if (mList.size() > 5) {
                    rootParams.width = screenWidth / 5;
                } else {
                    rootParams.width = screenWidth / mList.size();
                }
            } else {
                rootParams.leftMargin = 0;
            }

            SDImageUtils.with(mContext).load(item.getIcon()).into(viewHolder.item_icon);
            viewHolder.item_title.setText(item.getTitle());


            viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title goes under click_position. The event is recorded even when the
                    // link is empty, in which case nothing opens.
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("click_position", item.getTitle());

                    SDTrackData.buryPointClick("131318", params);
                    if (!TextUtils.isEmpty(item.getLink())) {
                        JumpUtils.jumpForUrl(item.getLink());
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_shortcuts, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the root, icon and title once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout item_root;
        private ImageView item_icon;
        private TextView item_title;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_root = view.findViewById(R.id.item_home_shortcuts_root);

            item_icon = view.findViewById(R.id.item_home_shortcuts_icon);
            item_title = view.findViewById(R.id.item_home_shortcuts_title);
        }
    }
}
