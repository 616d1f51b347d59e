/*
 * Binds a horizontal row of shortcut entries, each an icon above a title, from a list fixed at
 * construction. Binding sets side margins by position and loads the icon. It then reports an
 * exposure event tagged with the title and installs a click handler. The handler reports a click
 * and opens the entry's link, going through login first when the entry requires it.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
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
import com.fendetor.sdbao.home.entity.HomeShortcutsEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.List;

public class HomeOldShortcutsAdapter extends RecyclerView.Adapter<HomeOldShortcutsAdapter.ViewHolder> {


    private Context mContext;
    /**
     * The list given at construction. Nothing in this adapter replaces it, and null means zero
     * rows.
     */
    private List<HomeShortcutsEntity> mList;

    public HomeOldShortcutsAdapter(Context mContext, List<HomeShortcutsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        HomeShortcutsEntity item = mList.get(position);
        if (item != null) {

            // The row root's layout params must be FrameLayout.LayoutParams, or this cast throws.
            // The margins below are written straight into this object.
            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) viewHolder.item_root.getLayoutParams();

            // Outer edges get 12dp and inner sides get 14dp, so neighbouring icons are 28dp apart.
            // A single-item list takes the first branch only, giving 12dp left and 14dp right.
            // Every branch sets both margins because holders are recycled across positions.
            if (position == 0) {
                rootParams.leftMargin = SDScreenUtils.dip2px(mContext, 12);
                rootParams.rightMargin = SDScreenUtils.dip2px(mContext, 14);

            } else if (position == mList.size() - 1) {
                rootParams.leftMargin = SDScreenUtils.dip2px(mContext, 14);
                rootParams.rightMargin = SDScreenUtils.dip2px(mContext, 12);
            } else {
                rootParams.leftMargin = SDScreenUtils.dip2px(mContext, 14);
                rootParams.rightMargin = SDScreenUtils.dip2px(mContext, 14);
            }


            SDImageUtils.with(mContext).load(item.getIcon()).into(viewHolder.item_icon);
            viewHolder.item_title.setText(item.getTitle());


            // The title goes under the key tab and is shared by the exposure and click events. The
            // exposure fires on every bind, so a row scrolled back into view is counted again.
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.put("tab", item.getTitle());
            //埋点
            SDTrackData.buryPointDialog("124189", params);

            viewHolder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("124190", params);
                    // When login is required, the jump runs only from onLoginSuccess, and a
                    // cancelled login opens nothing. The click event has already been recorded in
                    // either case.
                    if (item.isNeedLogin()) {
                        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                JumpUtils.jumpForUrl(item.getLink());
                            }

                            @Override
                            public void onLoginUserCanceled() {

                            }
                        });
                    } else {
                        JumpUtils.jumpForUrl(item.getLink());
                    }
                }
            });


        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_old_home_shortcuts, viewGroup, false);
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
