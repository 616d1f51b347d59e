/*
 * Shows a list of friend entities in a RecyclerView, each row with an avatar loaded through
 * SDImageUtils and a nickname. The adapter keeps the list reference given to its constructor.
 * Later changes to that list reach the screen only after the caller notifies the adapter.
 */
package com.fendetor.sdbao.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.entity.UserFriendVoListEntity;

import java.util.List;

public class MainDialogMarketUserAdapter extends RecyclerView.Adapter<MainDialogMarketUserAdapter.ViewHolder> {
    private Context mContext;
    private List<UserFriendVoListEntity> mList;

    public MainDialogMarketUserAdapter(Context context, List<UserFriendVoListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // without being attached here; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_main_dialog_market_user, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserFriendVoListEntity entity = mList.get(position);
        // A null entry or null context skips binding, so a recycled holder keeps whatever image
        // and text it showed before.
        if (entity!=null && mContext!=null) {
            SDImageUtils.with(mContext).load(entity.getHeadImgUrl()).into(holder.itemHead);
            holder.itemTitle.setText(entity.getNickName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created before data arrives.
        return mList==null?0:mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemHead;
        private TextView itemTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemHead = itemView.findViewById(R.id.item_iv_market_user_head);
            // The nickname is written into the view with id item_iv_market_user_state.
            itemTitle = itemView.findViewById(R.id.item_iv_market_user_state);
        }
    }
}
