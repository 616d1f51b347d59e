/*
 * Binds notification messages into a single-layout list. convert returns early when the message or
 * its content object is null. Otherwise it sets the time, the read styling through setReadStau,
 * the last-row divider and a click handler. A click forwards the order number to
 * OnNotiListener.onDetail when there is one, otherwise opens the action URL, and then reports the
 * message as read through onRead. With no listener set, a click does nothing after the fast-click
 * check.
 */
package com.fendetor.sdbao.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.message.entity.MsgRoot;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;

import java.util.List;

public class MsgNotiAdapter extends BaseQuickAdapter<MsgRoot, BaseViewHolder> {

    public MsgNotiAdapter(int layoutResId, @Nullable List<MsgRoot> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MsgRoot root) {
        if (root == null) {
            return;
        }
        if (root.getContentObj() == null) {
            return;
        }
        try {
            // msgTime is shown exactly as received, with no date formatting.
            holder.setText(R.id.tv_time, root.getContentObj().getMsgTime());
            setReadStau(holder, root);
            holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (OnMultiClickUtils.isFastClick(view.hashCode())) {
                        return;
                    }
                    // Both navigation paths, including the URL fallback, run only when a listener
                    // has been set.
                    if (listener != null) {
                        // An order number takes precedence over the action URL.
                        if (!TextUtils.isEmpty(root.getContentObj().getOrderNo())) {
                            listener.onDetail(root.getContentObj().getOrderNo());
                        } else
                           if (!StringUtils.isEmpty(root.getContentObj().getActionUrl())) {
                                jumpToWeb(root);
                           }
                    }
                    // Runs after either branch, even when the message has neither an order number
                    // nor a URL, so any click can mark the message read.
                    makeRead(root,holder);
                }
            });
            // Shows the divider only on the last row, using the same rule as the activity list;
            // both states are set because holders are reused.
            if (CollectionUtil.isCollectionEmpty(mData) || holder.getLayoutPosition() != mData.size() - 1) { //最后一条
                holder.getView(R.id.view_bottom).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stays null until setNotiListener is called.
     */
    OnNotiListener listener;

    public void setNotiListener(OnNotiListener listener) {
        this.listener = listener;
    }

    private void setReadStau(BaseViewHolder holder, MsgRoot root) {
        // Only readStatus 1 counts as read. Any other value, including the default 0, shows the
        // red dot and darker text.
        boolean read = root.getReadStatus() == 1;
        holder.getView(R.id.iv_red_dot).setVisibility(read ? View.GONE : View.VISIBLE);


        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvTitle.setText(StringUtils.isEmptyDef(root.getContentObj().getContentTitle(), ""));
        tvContent.setText(StringUtils.isEmptyDef(root.getContentObj().getContent(), ""));
        if (read) {
            // Read rows use gray 666666 and unread rows use darker 333333, for both the title and
            // the content.
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }


    private void jumpToWeb(MsgRoot root) {
        if (!StringUtils.isEmpty(root.getContentObj().getActionUrl())) {
            JumpUtils.jumpForUrl(root.getContentObj().getActionUrl());
        }
    }

    /**
     * Needs a listener and a non-empty id. The position comes from getLayoutPosition at the moment
     * of the click.
     */
    private void makeRead(MsgRoot root,BaseViewHolder holder) {
        if (listener != null &&!StringUtils.isEmpty(root.getId())) {
            listener.onRead(root.getId(),holder.getLayoutPosition());
        }
    }

    public interface OnNotiListener {
        void onRead(String id,int position);
        void onDetail(String orderId);
    }
}
