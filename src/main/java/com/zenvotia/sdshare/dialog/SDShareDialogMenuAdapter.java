/*
 * Feeds share menu entries to a RecyclerView: each row inflates share_menu_item, shows the entry's
 * icon and title, and passes the tapped entry to one registered listener. Both setters return the
 * adapter so the dialog can set entries and listener in one chain.
 */
package com.zenvotia.sdshare.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdshare.R;
import com.zenvotia.sdshare.platform.menu.SDShareMenu;

import java.util.List;

public class SDShareDialogMenuAdapter extends RecyclerView.Adapter<SDShareDialogMenuAdapter.ViewHolder> {

    private Context mContext;
    private List<SDShareMenu> mSDShareMenus;
    private OnShareMenuItemClickListener mOnShareMenuItemClickListener;

    public SDShareDialogMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any entries are set.
        return mSDShareMenus == null ? 0 : mSDShareMenus.size();
    }

    public SDShareDialogMenuAdapter setOnShareMenuItemClickListener(OnShareMenuItemClickListener listener) {
        this.mOnShareMenuItemClickListener = listener;
        return this;
    }

    public SDShareDialogMenuAdapter setSDShareMenus(List<SDShareMenu> mSDShareMenus) {
        this.mSDShareMenus = mSDShareMenus;
        // Redraws every row at once; the list is kept by reference, so changing it later without
        // calling this again leaves the view out of date.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SDShareMenu shareMenu = mSDShareMenus.get(position);
        holder.mIvIcon.setImageResource(shareMenu.getMenuRes());
        holder.mTvTitle.setText(shareMenu.getMenuTitle());
        // A new click handler replaces the old one each time a recycled row is bound, so a tap
        // reports the entry now shown; the listener is read at tap time, so one set later still
        // applies.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShareMenuItemClickListener != null) {
                    mOnShareMenuItemClickListener.onShareMenuItemClickListener(shareMenu);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_menu_item, parent, false);
        ViewHolder item = new ViewHolder(view);
        return item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;
        public TextView mTvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnShareMenuItemClickListener {

        void onShareMenuItemClickListener(SDShareMenu sdShareMenu);

    }

}
