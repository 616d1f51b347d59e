/*
 * Shows the first-level menu of the personal page as a RecyclerView list. The item list is taken
 * from the FirstLevelEntity in the constructor, and each row shows its description text. A tap
 * passes the item's type and description to the listener set by setSDPersonalFirstClickListener.
 * The divider line is hidden on the last row.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.ItemFirstLevelEntity;

import java.util.List;

/***
 *
 * 我的 - 一级页面适配器
 *
 */
public class SDPersonalFirstAdapter extends RecyclerView.Adapter<SDPersonalFirstAdapter.VideoHolder> {

    private Context mContext;
    private List<ItemFirstLevelEntity> mList;
    private SDPersonalFirstListener mSDPersonalFirstClickListener;

    public SDPersonalFirstAdapter(Context context, FirstLevelEntity data) {
        mContext = context;
        // With null data the list stays null and getItemCount reports zero, so no rows are bound.
        if (data != null) {
            mList = data.getList();
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 点击事件
     */
    public void setSDPersonalFirstClickListener(SDPersonalFirstListener listener) {
        mSDPersonalFirstClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ItemFirstLevelEntity itemFirstLevelEntity = mList.get(position);
        // Only the last row drops its divider; the else branch restores it because holders are
        // recycled. For example, in a 3-item list position 2 hides it and positions 0 and 1 show
        // it.
        if (position == mList.size() - 1) {//最后一个item
            holder.item_line.setVisibility(View.GONE);
        } else {
            holder.item_line.setVisibility(View.VISIBLE);
        }
        if (itemFirstLevelEntity != null) {
            holder.item_text.setText(itemFirstLevelEntity.getFirstTypeDes());//数据
            holder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still receives
                    // taps.
                    if (mSDPersonalFirstClickListener != null) {
                        mSDPersonalFirstClickListener.onClick(itemFirstLevelEntity.getFirstType(), itemFirstLevelEntity.getFirstTypeDes());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_first_view, parent, false);
        return new VideoHolder(view);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        private View item_root;
        private TextView item_text;
        private View item_line;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row view is the click target.
            item_root = itemView;
            item_text = itemView.findViewById(R.id.item_sd_personal_first_text);
            item_line = itemView.findViewById(R.id.item_sd_personal_first_line);
        }

    }

}
