/*
 * Shows the second-level items of the personal page as a numbered RecyclerView list built from the
 * SecondLevelEntity given to the constructor. Each row shows a numbered title plus purpose, scene,
 * situation and content text. Only the content text is clickable, and only when the item has a
 * route URL; then it takes the link colour, and a tap sends that URL to the listener set through
 * setSDPersonalSecondClickListener.
 */
package com.zenvotia.sdpersonal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.ItemSecondLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.List;

/***
 *
 * 我的 - 二级页面适配器
 *
 */
public class SDPersonalSecondAdapter extends RecyclerView.Adapter<SDPersonalSecondAdapter.VideoHolder> {

    private Context mContext;
    private List<ItemSecondLevelEntity> mList;
    private SDPersonalSecondListener mSDPersonalSecondListener;

    public SDPersonalSecondAdapter(Context context, SecondLevelEntity data) {
        mContext = context;
        // Null data leaves the list null, which getItemCount treats as zero rows.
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
    public void setSDPersonalSecondClickListener(SDPersonalSecondListener listener) {
        mSDPersonalSecondListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ItemSecondLevelEntity itemSecondLevelEntity = mList.get(position);
        if (itemSecondLevelEntity != null) {
            // Numbering is one-based from the adapter position, so position 0 with describe X
            // shows 1.X.
            holder.item_title.setText((position + 1) + "." + itemSecondLevelEntity.getDescribe());//title
            holder.item_purpose.setText(itemSecondLevelEntity.getPurpose());
            holder.item_scene.setText(itemSecondLevelEntity.getScene());
            holder.item_situation.setText(itemSecondLevelEntity.getSituation());
            //content
            if (TextUtils.isEmpty(itemSecondLevelEntity.getContent())) {
                holder.item_content.setText("-");
            } else {
                holder.item_content.setText(itemSecondLevelEntity.getContent());
            }
            //点击事件
            if (TextUtils.isEmpty(itemSecondLevelEntity.getRouteUrl())) {
                holder.item_content.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_333333));
                holder.item_content.setOnClickListener(null);
            } else {
                holder.item_content.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                holder.item_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is looked up at click time and may be null, in which case
                        // the tap does nothing.
                        if (mSDPersonalSecondListener != null) {
                            mSDPersonalSecondListener.onClick(itemSecondLevelEntity.getRouteUrl());
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sd_personal_second_view, parent, false);
        return new VideoHolder(view);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        private View item_root;

        private TextView item_title;
        private TextView item_purpose;
        private TextView item_scene;
        private TextView item_situation;
        private TextView item_content;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            item_root = itemView;
            item_title = itemView.findViewById(R.id.item_sd_personal_second_title);
            item_purpose = itemView.findViewById(R.id.item_sd_personal_second_purpose);
            item_scene = itemView.findViewById(R.id.item_sd_personal_second_scene);
            item_situation = itemView.findViewById(R.id.item_sd_personal_second_situation);
            item_content = itemView.findViewById(R.id.item_sd_personal_second_content);
        }

    }

}
