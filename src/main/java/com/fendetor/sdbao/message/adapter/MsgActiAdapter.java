/*
 * Binds activity messages into a list that uses one of two row layouts, chosen by each entity's
 * item type: a large-image row or a small-image row. convert loads the entity's image with rounded
 * corners and a default drawable, then fills in the time, title and content. It shows the bottom
 * view only on the last row and sets a click on the content area that opens the entity's URL
 * through jumpToWeb. Any exception during binding is caught and printed, and convert then returns
 * normally.
 */
package com.fendetor.sdbao.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DateUtils;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.message.entity.MsgActiEntity;
import com.fendetor.sdbao.utils.BaoDateUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.utils.NetUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MsgActiAdapter extends BaseMultiItemQuickAdapter<MsgActiEntity, BaseViewHolder> {

    public static final int ACTIVITYTYPE_BIG = 1; //大图
    public static final int ACTIVITYTYPE_SMALL = 2; //小图


    public MsgActiAdapter(List<MsgActiEntity> data) {
        super(data);
        // Maps each item type to its row layout; convert branches on the same constants to pick
        // the image view id in each layout.
        addItemType(ACTIVITYTYPE_SMALL, R.layout.msg_acti_small_recy_item);
        addItemType(ACTIVITYTYPE_BIG, R.layout.msg_acti_big_recy_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, final MsgActiEntity entity) {

        if (entity == null) {
            return;
        }

        try {
            // Any type other than ACTIVITYTYPE_BIG takes the small-image branch.
            if (entity.getItemType() == ACTIVITYTYPE_BIG) { //大图
                ImageView iv_big = holder.getView(R.id.iv_big);
                if (iv_big == null) {
                    // A row without the image view returns here, so its text, divider and click
                    // listener are never bound.
                    return;
                }

                // Radius 8 and margin 0; one default drawable serves as the placeholder while
                // loading and as the image on error.
                RequestOptions myOption = RequestOptions
                        .bitmapTransform(new RoundedCornersTransformation(8, 0))
                        .error(R.drawable.ic_big_def)
                        .placeholder(R.drawable.ic_big_def);

                Glide.with(mContext)
                        .load(NetUtils.urlToComplete(entity.getImage()))
                        .apply(myOption)
                        .into(iv_big);


            } else {
                ImageView iv_small = holder.getView(R.id.iv_samll);
                if (iv_small == null) {
                    return;
                }
                RequestOptions myOption = RequestOptions
                        .bitmapTransform(new RoundedCornersTransformation(8, 0))
                        .error(R.drawable.ic_samll_def)
                        .placeholder(R.drawable.ic_samll_def);

                Glide.with(mContext)
                        .load(NetUtils.urlToComplete(entity.getImage()))
                        .apply(myOption)
                        .into(iv_small);
            }

            String createTime = entity.getCreateTime();
            // An empty or null creation time is replaced by the current epoch milliseconds as
            // text, so the label shows the present moment instead of failing to format.
            createTime = TextUtils.isEmpty(createTime) ? System.currentTimeMillis() + "" : createTime;
            String time = DateUtils.getDateStr(createTime, BaoDateUtils.Format.Y_M_d_H_M_CHINESE.getFormatStr());


            holder.setText(R.id.tv_time, time);
            // A null title or content becomes an empty string, which clears text left over from a
            // reused holder.
            holder.setText(R.id.tv_title, StringUtils.isEmptyDef(entity.getTitle(), ""));
            holder.setText(R.id.tv_content, StringUtils.isEmptyDef(entity.getContent(), ""));


            // Only the last row shows the bottom view. With 5 items, position 4 shows it and
            // positions 0 to 3 hide it. Both branches set visibility because holders are reused.
            if (CollectionUtil.isCollectionEmpty(mData) || holder.getLayoutPosition() != mData.size() - 1) { //最后一条
                holder.getView(R.id.view_bottom).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
            }

            holder.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated clicks arriving too quickly, keyed by the view's hash code, are
                    // dropped.
                    if (OnMultiClickUtils.isFastClick(v.hashCode())) {
                        return;
                    }

                    String url = entity.getUrl();
                    jumpToWeb(url, entity);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Navigates only for a non-empty URL and passes the title, or an empty string when it is null.
     * It reads entity.getUrl() again, which is the same value the click listener passes in.
     */
    private void jumpToWeb(String url, MsgActiEntity entity) {
        if (!StringUtils.isEmpty(url)) {
            JumpUtils.jumpForUrl(entity.getUrl(), StringUtils.isEmptyDef(entity.getTitle(),""));
        }
    }
}
