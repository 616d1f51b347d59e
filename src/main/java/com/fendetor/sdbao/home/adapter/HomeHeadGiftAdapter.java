/*
 * Renders a horizontal strip of free-insurance gift cards, one card per FreeInsuranceItemEntity.
 * onBindViewHolder fills each recycled card in one of two layouts. A received card shows the
 * insured name and the remaining cover time built by setLight. An unreceived card shows a colored
 * tag and a second row built from area and order count, friend avatars or a default text. Every
 * bind reports an exposure event, and both the card and its button get click listeners that report
 * a click event and open a URL through JumpUtils, while ViewHolder caches the card's child views
 * once per inflated layout.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.videoplayer.model.utils.DisplayUtil;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.FreeInsuranceItemEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeHeadGiftAdapter extends RecyclerView.Adapter<HomeHeadGiftAdapter.ViewHolder>  {

    /**
     * Used for inflating, for resource colors, for the dp conversion and as the Glide request
     * context.
     */
    private Context mContext;
    /**
     * Kept by reference to the caller's list, so binds read whatever it holds at that time; a null
     * list gives zero items.
     */
    private List<FreeInsuranceItemEntity> mList;

    public HomeHeadGiftAdapter(Context context, List<FreeInsuranceItemEntity> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the root layout params of the
        // parent's type and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head_gift, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 高亮文字
     */
    private void setLight(TextView textView, String name, long time) {
        // The "被保人:" prefix is added only when a name is given, so with an empty name the text
        // starts directly at the remaining-time part.
        StringBuffer bufferText = new StringBuffer();
        if (!TextUtils.isEmpty(name)) {
            bufferText.append("被保人:");
            bufferText.append(name);
        }

        // With no positive remaining time the plain name text is shown without coloring, and an
        // empty name as well leaves the view blank.
        if (time <= 0) {
            textView.setText(bufferText.toString());
            return;
        }

        // Whole days and the hours left over within the last day, both truncated: 100,000,000 ms
        // gives 1 day (86,400,000 ms) and 27 total hours minus 24, so 3 hours, and any partial
        // hour is dropped.
        String day = String.valueOf(TimeUnit.MILLISECONDS.toDays(time));
        String hour = String.valueOf(TimeUnit.MILLISECONDS.toHours(time) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(time)));
        // Appending to the same buffer keeps the name prefix, giving for example "被保人:X 保障剩1天3时".
        String content = bufferText.append(" 保障剩").append(day).append("天").append(hour).append("时").toString();
        SpannableString spannableString = new SpannableString(content);

        // When both numbers have the same text, such as 1 day and 1 hour from 90,000,000 ms, the
        // regex colors every occurrence of that digit string in the whole content instead of
        // placing each span by its marker.
        if (TextUtils.equals(day, hour)) {
            Pattern redPattern = Pattern.compile(day);
            Matcher redTime = redPattern.matcher(spannableString);
            while (redTime.find()) {
                final int startRed = redTime.start();
                final int endRed = redTime.end();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF2F27)), startRed, endRed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Each number is colored where it follows its "保障剩" or "天" marker in the text.
            if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(hour)) {
                // lastIndexOf finds the marker appended above, which is the last one in the text;
                // in "被保人:X 保障剩1天3时" the marker is at index 6, so the day span covers index 9 to
                // 10.
                int start1 = content.lastIndexOf("保障剩") + "保障剩".length();
                int end1 = start1 + day.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at
                // either edge of the span.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF2F27)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The 天 appended after the day count is the last one in the text, so in the
                // example start2 is 11 and the hour span covers the single digit 3.
                int start2 = content.lastIndexOf("天") + 1;
                int end2 = start2 + hour.length();
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FF2F27)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so RecyclerView binds nothing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //处理最后一个item右间距
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.item_root.getLayoutParams();
        // The cast requires item_root to sit in a FrameLayout. Every other position is reset to
        // zero because a recycled card may still carry the 12 dp margin from an earlier last
        // position.
        if (position == getItemCount() - 1) {
            layoutParams.rightMargin = DisplayUtil.dip2px(mContext, 12);
        } else {
            layoutParams.rightMargin = 0;
        }

        //关于item数据的处理
        FreeInsuranceItemEntity item = mList.get(position);
        // A null entry skips all binding, so the recycled card keeps its previous content and
        // listeners.
        if (item != null) {

            //埋点
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            // The exposure event fires on every bind, so a card scrolled back into view reports
            // again; status is 1 for received and 0 otherwise, and index is one-based.
            params.addParam("insurance_id", item.getBaseProductNo());
            params.addParam("status", item.isHasReceived() ? "1" : "0");
            params.addParam("index", String.valueOf(position + 1));
            SDTrackData.buryPointDialog("122726", params);

            //处理背景
            Glide.with(mContext).load(item.getBackgroundImg())
                    .placeholder(R.drawable.home_head_gift_item_bg)
                    .error(R.drawable.home_head_gift_item_bg)
                    .into(holder.item_bg);

            //处理左标题
            holder.item_title.setText(item.getLeftTitle());

            //处理右标题
            holder.item_title_add.setText(item.getRightTitle());

            //处理按钮图
            Glide.with(mContext).load(item.getButtonImg()).into(holder.item_receive_img);

            //处理按钮文字颜色
            try{
                // Color.parseColor throws on a null or unparsable string; catching it leaves the
                // text in whatever color the recycled view last had.
                holder.item_receive_text.setTextColor(Color.parseColor(item.getButtonTextColor()));
            }catch (Exception e){
                e.printStackTrace();
            }
            //处理按钮内容
            holder.item_receive_text.setText(item.getButtonText());

            //已领取
            if (item.isHasReceived()) {
                //处理文字部分布局
                holder.item_remaining_time.setVisibility(View.VISIBLE);
                // Each branch sets the visibility of every view it toggles, because a recycled
                // holder may arrive with the other state's visibilities.
                holder.item_tag.setVisibility(View.GONE);
                holder.item_sub_title.setVisibility(View.VISIBLE);
                holder.item_sub_title_layout.setVisibility(View.GONE);
                //处理icon
                holder.item_receive_icon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getHasReceiveImg()).into(holder.item_receive_icon);
                //处理剩余时间
                setLight(holder.item_remaining_time, item.getInsuredUserName(), item.getRemainingTime());
                //处理第二行提示
                holder.item_sub_title.setText(item.getUpgradePrompt());
            }
            //未领取
            else {
                //处理文字部分布局
                holder.item_remaining_time.setVisibility(View.GONE);
                holder.item_tag.setVisibility(View.VISIBLE);
                holder.item_sub_title.setVisibility(View.GONE);
                holder.item_sub_title_layout.setVisibility(View.VISIBLE);
                //处理icon
                holder.item_receive_icon.setVisibility(View.GONE);
                //处理标签文字颜色
                try{
                    // The same parse failure leaves the tag text in its previous color and is
                    // caught here, while the tag text below is still set.
                    holder.item_tag.setTextColor(Color.parseColor(item.getTagColor()));
                }catch (Exception e){
                    e.printStackTrace();
                }
                //处理标签内容
                holder.item_tag.setText(item.getTag());
                //处理标签边框颜色
                GradientDrawable myGrad = (GradientDrawable) holder.item_tag.getBackground().mutate();
                // mutate() gives this view its own copy of the background, so the 1 px stroke
                // color does not carry over to other tags built from the same drawable; the cast
                // requires the tag background to be a GradientDrawable.
                try {
                    myGrad.setStroke(1, Color.parseColor(item.getTagColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //处理第二行
                //数据为空
                if (TextUtils.isEmpty(item.getArea()) || TextUtils.isEmpty(item.getOrderCount())) {
                    //有头像
                    if (item.getFriendHeadImgUrl() != null && item.getFriendHeadImgUrl().size() > 0) {
                        //处理头像显示
                        holder.item_sub_title_head_layout.setVisibility(View.VISIBLE);
                        holder.item_sub_title_two.setVisibility(View.VISIBLE);
                        //处理第二行文字
                        holder.item_sub_title_num.setVisibility(View.GONE);
                        // The row reads 您的好友, then the avatars, then 等已领取, with the count view
                        // hidden because no number is shown.
                        holder.item_sub_title_one.setText("您的好友");
                        holder.item_sub_title_two.setText("等已领取");
                        //处理3个头像显示隐藏及内容
                        List<String> headImgList = item.getFriendHeadImgUrl();
                        // Up to three avatars are shown, cropped to circles with a default header
                        // image on load failure; the second and third slots are hidden when the
                        // list is shorter, and URLs past the third are ignored.
                        if (headImgList.size() > 0) {
                            Glide.with(mContext).load(headImgList.get(0)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.mipmap.ic_defaul_header).error(R.mipmap.ic_defaul_header)
                                    .into(holder.item_sub_title_head_one);
                        }
                        if (headImgList.size() > 1) {
                            holder.item_sub_title_head_two.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(headImgList.get(1)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.mipmap.ic_defaul_header).error(R.mipmap.ic_defaul_header)
                                    .into(holder.item_sub_title_head_two);
                        } else {
                            holder.item_sub_title_head_two.setVisibility(View.GONE);
                        }
                        if (headImgList.size() > 2) {
                            holder.item_sub_title_head_three.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(headImgList.get(2)).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.mipmap.ic_defaul_header).error(R.mipmap.ic_defaul_header)
                                    .into(holder.item_sub_title_head_three);
                        } else {
                            holder.item_sub_title_head_three.setVisibility(View.GONE);
                        }
                    }
                    //没头像
                    else {
                        // Without avatars only the first text view remains, holding the entity's
                        // default text.
                        holder.item_sub_title_head_layout.setVisibility(View.GONE);
                        holder.item_sub_title_num.setVisibility(View.GONE);
                        holder.item_sub_title_two.setVisibility(View.GONE);
                        holder.item_sub_title_one.setText(item.getDefaultContext());
                    }
                }
                //数据不为空
                else {
                    // With both area and order count present the row reads area, then the count,
                    // then 位用户已领取, and the avatar group is hidden.
                    holder.item_sub_title_head_layout.setVisibility(View.GONE);
                    holder.item_sub_title_num.setVisibility(View.VISIBLE);
                    holder.item_sub_title_two.setVisibility(View.VISIBLE);
                    holder.item_sub_title_one.setText(item.getArea());
                    holder.item_sub_title_num.setText(item.getOrderCount());
                    holder.item_sub_title_two.setText("位用户已领取");
                }
            }

            //按钮点击
            holder.item_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A received card's button opens getUpJumpUrl and reports 122729; otherwise it
                    // opens getJumpUrl and reports 122728, in both cases with only the product
                    // number as parameter.
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("insurance_id", item.getBaseProductNo());
                    String jump;

                    //已领取
                    if (item.isHasReceived()) {
                        jump = item.getUpJumpUrl();
                        SDTrackData.buryPointClick("122729", params);
                    }
                    //未领取
                    else {
                        jump = item.getJumpUrl();
                        SDTrackData.buryPointClick("122728", params);
                    }

                    JumpUtils.jumpForUrl(jump);
                }
            });

            //整体点击
            holder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The card click always opens getJumpUrl whatever the received state, and
                    // reports the position captured when this listener was set on bind.
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("insurance_id", item.getBaseProductNo());
                    params.addParam("status", item.isHasReceived() ? "1" : "0");
                    params.addParam("index", String.valueOf(position + 1));
                    SDTrackData.buryPointClick("122727", params);

                    JumpUtils.jumpForUrl(item.getJumpUrl());
                }
            });
        }
    }

    /**
     * Finds every child view once per inflated card so each bind reuses the references; the
     * adapter reads these fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout item_root;
        private ImageView item_bg;
        private TextView item_title;
        private TextView item_title_add;
        private ImageView item_receive_icon;
        private FrameLayout item_receive;
        private ImageView item_receive_img;
        private TextView item_receive_text;
        private TextView item_tag;
        private TextView item_remaining_time;
        private TextView item_sub_title;
        private LinearLayout item_sub_title_layout;
        private TextView item_sub_title_one;
        private TextView item_sub_title_two;
        private TextView item_sub_title_num;
        private FrameLayout item_sub_title_head_layout;
        private ImageView item_sub_title_head_one;
        private ImageView item_sub_title_head_two;
        private ImageView item_sub_title_head_three;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_root = itemView.findViewById(R.id.item_home_head_gift_root);
            item_bg = itemView.findViewById(R.id.item_home_head_gift_bg);
            item_title = itemView.findViewById(R.id.item_home_head_gift_title);
            item_title_add = itemView.findViewById(R.id.item_home_head_gift_title_add);
            item_receive = itemView.findViewById(R.id.item_home_head_gift_receive);
            item_receive_img = itemView.findViewById(R.id.item_home_head_gift_receive_img);
            item_receive_text = itemView.findViewById(R.id.item_home_head_gift_receive_text);
            item_tag = itemView.findViewById(R.id.item_home_head_gift_tag);
            item_remaining_time = itemView.findViewById(R.id.item_home_head_gift_remaining_time);
            item_sub_title = itemView.findViewById(R.id.item_home_head_gift_subtitle);
            item_sub_title_layout = itemView.findViewById(R.id.item_home_head_gift_subtitle_layout);
            item_sub_title_one = itemView.findViewById(R.id.item_home_head_gift_subtitle_text_one);
            item_sub_title_two = itemView.findViewById(R.id.item_home_head_gift_subtitle_text_two);
            item_sub_title_num = itemView.findViewById(R.id.item_home_head_gift_subtitle_num);
            item_sub_title_head_layout = itemView.findViewById(R.id.item_home_head_gift_subtitle_head_layout);
            item_sub_title_head_one = itemView.findViewById(R.id.item_home_head_gift_subtitle_head_one);
            item_sub_title_head_two = itemView.findViewById(R.id.item_home_head_gift_subtitle_head_two);
            item_sub_title_head_three = itemView.findViewById(R.id.item_home_head_gift_subtitle_head_three);
            item_receive_icon = itemView.findViewById(R.id.item_home_head_gift_receive_icon);
        }
    }

}
