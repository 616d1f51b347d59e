/*
 * Builds the rows of a rolling text display from a list of kanban toast entities. getCount sizes
 * the rotation, getItemMsgType reports the entry's message type, and getView inflates a row and
 * fills its icon, message and button from the entry at that position. The list passed to the
 * constructor is the one read by every method.
 */
package com.fendetor.sdbao.view.switcher;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvotia.common.utils.CollectionUtil;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.KanbanToastEntity;

import java.util.ArrayList;
import java.util.List;

public class RollingTextAdapter extends AbstractRollingTextAdapter {

    /**
     * These view fields are reassigned on each getView call, so they refer only to the most
     * recently built row.
     */
    private ImageView icImgView;
    private TextView contentTv, actionBtnTv;
    private Context mContext;
    private List<KanbanToastEntity> mDataList = new ArrayList<>();
    private LinearLayout mLlKanbanContainer;

    public RollingTextAdapter(Context mContext, List<KanbanToastEntity> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public String getItemMsgType(int position) {
        KanbanToastEntity kanbanToastEntity;
        // Yields null when the list is empty or the entry at the position is null; the entry is
        // assigned inside the condition.
        if (!CollectionUtil.isCollectionEmpty(mDataList)
                && (kanbanToastEntity = mDataList.get(position)) != null) {
            return kanbanToastEntity.getMsgType();
        } else {
            return null;
        }
    }

    @Override
    public View getView(final Context context, View convertView, int position) {
        // A fresh row is inflated on every call, and it is returned even when the list is empty or
        // binding throws, leaving the row unfilled.
        View childView = View.inflate(context, R.layout.item_tv_switcher_layout, null);
        if (!CollectionUtil.isCollectionEmpty(mDataList)) {
            try {
                KanbanToastEntity kanbanToastEntity = mDataList.get(position);
                icImgView = childView.findViewById(R.id.img_ic);
                contentTv = childView.findViewById(R.id.tv_content);
                actionBtnTv = childView.findViewById(R.id.btn_option);
                if (kanbanToastEntity != null) {
                    // The logo loads only for a non-empty URL; a failed load shows the default
                    // kanban icon.
                    if (icImgView != null && mContext != null
                            && !TextUtils.isEmpty(kanbanToastEntity.getLogoUrl()))
                        Glide.with(mContext)
                                .load(kanbanToastEntity.getLogoUrl())
                                .error(R.drawable.ic_kanban_default)
                                .into(icImgView);
                    // Empty message or button text leaves the layout's own text in place.
                    if (contentTv != null && !TextUtils.isEmpty(kanbanToastEntity.getMsg()))
                        contentTv.setText(kanbanToastEntity.getMsg());
                    if (actionBtnTv != null && !TextUtils.isEmpty(kanbanToastEntity.getButtonText()))
                        actionBtnTv.setText(kanbanToastEntity.getButtonText());
                }

            } catch (Exception e) {
                // An out-of-range position lands here and leaves the row without data.
                e.printStackTrace();
            }
        }

        return childView;
    }

}
