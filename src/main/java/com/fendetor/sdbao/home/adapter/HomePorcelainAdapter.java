/*
 * Binds a horizontal strip of image tiles, sized so three fit the screen width, each opening a URL
 * when tapped. The caller passes the first list and may replace it with refreshData. Each bind
 * sizes the tile from the screen width, loads its image and records an exposure event tagged with
 * the title. It also sets a click handler that records a click and jumps, asking for login first
 * when the entry's login flag is 1.
 */
package com.fendetor.sdbao.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.HomePorcelainItemEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.List;

public class HomePorcelainAdapter extends RecyclerView.Adapter<HomePorcelainAdapter.ViewHolder> {


    private Context mContext;
    private List<HomePorcelainItemEntity> mList;

    public HomePorcelainAdapter(Context mContext, List<HomePorcelainItemEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty input is ignored and the current tiles stay. Otherwise every visible row
     * rebinds.
     */
    public void refreshData(List<HomePorcelainItemEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        HomePorcelainItemEntity item = mList.get(position);
        if (item != null) {

            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            // Shared by the click event and the exposure event at the end of the method.
            params.addParam("title", item.getTitle());

            // The image's layout params must be FrameLayout.LayoutParams, or this cast throws. The
            // margin and size are written straight into this object.
            FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) viewHolder.item_img.getLayoutParams();

            // Only the first tile has no left gap, so the strip starts flush and later tiles sit
            // 8dp apart. Both branches set the margin because holders are recycled.
            if (position == 0) {
                imgParams.leftMargin = SDScreenUtils.dip2px(mContext, 0);
            } else {
                imgParams.leftMargin = SDScreenUtils.dip2px(mContext, 8);
            }

            // Three tiles share the screen width minus 40dp, and the height keeps a 112:67
            // width-to-height ratio. Example: if the screen is 1080px and 40dp converts to 120px,
            // width is (1080-120)/3 = 320 and height is 320*67/112 = 191 after integer division.
            int width = (SDScreenUtils.getScreenWidth(mContext) - SDScreenUtils.dip2px(mContext, 40)) / 3;
            int height = width * 67 / 112;

            imgParams.width = width;
            imgParams.height = height;
            SDImageUtils.with(mContext).load(item.getItemImage()).into(viewHolder.item_img);
            viewHolder.item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("124886", params);
                    // Only the value 1 requires login. Any other value jumps at once. If the user
                    // cancels login, nothing opens, though the click is already recorded.
                    if (item.getLoginRequired() == 1) {
                        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                JumpUtils.jumpForUrl(item.getJumpUrl());
                            }

                            @Override
                            public void onLoginUserCanceled() {

                            }
                        });
                    } else {
                        JumpUtils.jumpForUrl(item.getJumpUrl());
                    }
                }
            });

            // Fires on every bind, so a tile scrolled back into view is reported again.
            SDTrackData.buryPointDialog("124885", params);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_porcelain, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the tile's image view once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView item_img;

        public ViewHolder(@NonNull View view) {
            super(view);
            item_img = view.findViewById(R.id.item_home_porcelain_img);
        }
    }
}
