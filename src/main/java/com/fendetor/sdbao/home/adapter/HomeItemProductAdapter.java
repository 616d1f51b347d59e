/*
 * Binds product entries to home-page product cards in a RecyclerView: a rounded image, a status
 * tag, up to three selling points, up to three middle labels, a monthly price and a button. A
 * bottom-left label can show a countdown. onBindViewHolder first subtracts the time passed since
 * the item's previous bind from its stored remaining time. setProductLeftButton and extractContent
 * then split the label text around a {…} placeholder and pass the prefix, time and suffix to
 * ViewHolder.bind, which starts a CountDownTimer. Running timers live in countDownMap, keyed by
 * adapter position: refreshData cancels all of them, onViewRecycled cancels one, and a finishing
 * timer zeroes the item's time and asks for a rebind.
 */
package com.fendetor.sdbao.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.RoundedCornersTransform;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderProductItemEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeProductFetchLabelRes;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Countdown timers are shared by all holders through countDownMap. ViewHolder.bind starts a timer
 * for a position only when that position has no entry yet.
 */
public class HomeItemProductAdapter extends RecyclerView.Adapter<HomeItemProductAdapter.ViewHolder> {
    /**
     * One day in milliseconds (24 × 3,600,000). Remaining times up to this value are shown as
     * hours:minutes, and longer ones as whole days.
     */
    public static final long DAY_MILLISECOND_TIME = 86400000;
    //小时
    public static final long HOURS_MILLISECOND_TIME = 3600000;
        /**
         * One minute in milliseconds. It is also the tick interval of every countdown, so the
         * shown minutes change once per minute.
         */
        public static final long MINUTE_MILLISECOND_TIME = 60000 ;

    /**
     * Entries shown by the adapter. refreshData replaces the whole list, and finishing timers
     * write into it by setting an entry's remaining time to zero.
     */
    public List<HomeHeaderProductItemEntity> mList;
    public Context mContext;
    /**
     * Running timers keyed by the adapter position they were started for. bind checks this map so
     * that rebinding the same position does not start a second timer.
     */
    private HashMap<Integer, CountDownTimer> countDownMap = new HashMap<>();
    /**
     * The most recently started timer; it is only used as the value stored into countDownMap.
     */
    CountDownTimer lastCountDownTimer;
    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show up on
     * the next notify call.
     */
    public HomeItemProductAdapter(Context mContext, List<HomeHeaderProductItemEntity> mList) {
        this.mContext = mContext;
        if (this.mList != null && this.mList.size() > 0) {
            this.mList.clear();
        }
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty data is ignored and the current list stays. Otherwise every running timer is
     * cancelled and the map cleared before the swap, because timers are keyed by position and
     * their onFinish writes into whatever list mList holds.
     */
    public void refreshData(List<HomeHeaderProductItemEntity> newData) {
        if (newData == null || newData.size() == 0) {
            return;
        }
        for (CountDownTimer timer : countDownMap.values()) {
            timer.cancel();
        }
        countDownMap.clear();
        this.mList = newData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemProductAdapter.ViewHolder holder, int position) {
        // A null entry returns early, so the recycled views keep whatever an earlier binding put
        // there.
        HomeHeaderProductItemEntity item = mList.get(position);
        if (item == null) {
            return;
        }
        // 设置圆角
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, SDScreenUtils.dip2px(mContext, 4));
        roundedCornersTransform.setNeedCorner(true, true, true, true);
        RequestOptions requestOptions = new RequestOptions().transform(roundedCornersTransform);
        Glide.with(mContext)
                .load(item.getProductImage())
                .error(R.mipmap.product_def)
                .apply(requestOptions)
                .into(holder.itemImg);
        // The holder's tracking map is reused: it is cleared and refilled on every bind, and again
        // on click, so each event carries the values of the item currently bound.
        if (holder.params == null) {
            holder.params = new BuriedPointBusssinesParams();
        }
        if (!holder.params.isEmpty()) {
            holder.params.clear();
        }
        holder.params.put("channel", "");
        holder.params.put("subChannel", "");
        holder.params.put("ins_base_product_no", item.getBaseProductNo());
        holder.params.put("status", String.valueOf(item.getStatus()));
        holder.params.put("button_text", item.getButtonText() == null ? "" : item.getButtonText());
        // This exposure event fires on every bind, including the rebind caused by
        // notifyItemChanged when a countdown finishes.
        SDTrackData.buryPointDialog("131321",holder.params);
        holder.itemName.setText(item.getProductName());
        // Status 1 appends a fixed suffix to the user name, status 2 shows a fixed text, and any
        // other value hides the tag.
        if (item.getStatus() == 1) {
            holder.itemNameTag.setVisibility(View.VISIBLE);
            holder.itemNameTag.setText(item.getUserName() + "保障中");
        } else if (item.getStatus() == 2) {
            holder.itemNameTag.setVisibility(View.VISIBLE);
            holder.itemNameTag.setText("以前买过");
        } else {
            holder.itemNameTag.setVisibility(View.GONE);
        }
        // label标签
        try {
            // Only style type 0 (image) is shown for the top-left label. Its size is half the
            // style's dp width and height converted to pixels; for example, a style height of 40
            // gives dip2px(40) / 2 pixels.
            if (item.getLeftTopProductFetchLabelResVo() != null&&item.getLeftTopProductFetchLabelResVo().getProductLabelStyleVo()!=null) {
                HomeProductFetchLabelRes.ProductLabelStyleVoBean styleVoBean1 = item.getLeftTopProductFetchLabelResVo().getProductLabelStyleVo();
                if (styleVoBean1.getStyleType() == 0) {
                    // 0图片
                    holder.itemTopLabel.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) holder.itemTopLabel.getLayoutParams();
                    imgLayoutParams.height = SDScreenUtils.dip2px(mContext, styleVoBean1.getStyleHeight()) / 2;
                    imgLayoutParams.width = SDScreenUtils.dip2px(mContext, styleVoBean1.getStyleWidth()) / 2;
                    Glide.with(mContext).load(styleVoBean1.getStyleImageUrl()).into(holder.itemTopLabel);
                } else {
                    holder.itemTopLabel.setVisibility(View.GONE);
                }
            } else {
                holder.itemTopLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The exception is only logged, so the top label keeps the visibility it had when the
            // failing step ran.
            Log.e("HomeProduct", e.getMessage());
        }
        // left label标签
        if (item.getLeftBottomProductFetchLabelResVo() != null) {
            holder.itemImgName.setVisibility(View.VISIBLE);
            // The remaining time is stored on the entity so it survives recycling, and the time
            // since the previous bind is subtracted from it. Example: 7,200,000 ms remaining with
            // the last bind 60,000 ms ago becomes 7,140,000 ms.
            if (item.getTagMillisecondTime() > 0) {
                // 处理tag当前——item时间差值
                long currenttime = System.currentTimeMillis();
                long diff = currenttime - item.getTagMillisecondTime();
                if (diff > 0) {
                    item.setRemainMillisecondTime(item.getRemainMillisecondTime() - diff);
                }

            }
            // Stamps this bind so that the next bind subtracts only the time passed from now on.
            item.setTagMillisecondTime(System.currentTimeMillis());
            // The holder's current adapter position becomes the key under which any countdown
            // timer for this card is stored.
            setProductLeftButton(holder, item.getLeftBottomProductFetchLabelResVo(),item.getRemainMillisecondTime(), holder.getAdapterPosition());
        } else {
            holder.itemImgName.setVisibility(View.GONE);
        }

        // sellingPoints信息
        if (item.getSellingPoints() != null) {
            // Up to three selling-point slots are filled in order, and slots beyond the list size
            // are cleared. If the list itself is null, the slots are left untouched and keep text
            // from an earlier binding.
            if (item.getSellingPoints().size() >= 1) {
                holder.itemOneMoney.setText(item.getSellingPoints().get(0).getSellingValue());
                holder.itemOneDescribe.setText(item.getSellingPoints().get(0).getSellingDesc());
            } else {
                holder.itemOneMoney.setText("");
                holder.itemOneDescribe.setText("");
            }
            if (item.getSellingPoints().size() >= 2) {
                holder.itemTwoAge.setText(item.getSellingPoints().get(1).getSellingValue());
                holder.itemTwoDescribe.setText(item.getSellingPoints().get(1).getSellingDesc());
            } else {
                holder.itemTwoAge.setText("");
                holder.itemTwoDescribe.setText("");
            }
            if (item.getSellingPoints().size() >= 3) {
                holder.itemThreeRange.setText(item.getSellingPoints().get(2).getSellingValue());
                holder.itemThreeDescribe.setText(item.getSellingPoints().get(2).getSellingDesc());
            } else {
                holder.itemThreeRange.setText("");
                holder.itemThreeDescribe.setText("");
            }
        }
        // 标签信息
        if (item.getMiddleProductFetchLabelResVoList() != null) {
            List<HomeProductFetchLabelRes> tagList = item.getMiddleProductFetchLabelResVoList();
            holder.itemTagLayout.setVisibility(View.VISIBLE);
            // All three tag texts and images are hidden first because a recycled holder may still
            // show another item's tags. setProductTagText then turns on only the view that matches
            // each label's style.
            holder.itemOneTag.setVisibility(View.GONE);
            holder.itemImgOneTag.setVisibility(View.GONE);
            holder.itemTwoTag.setVisibility(View.GONE);
            holder.itemImgTwoTag.setVisibility(View.GONE);
            holder.itemThreeTag.setVisibility(View.GONE);
            holder.itemImgThreeTag.setVisibility(View.GONE);
            if (tagList.size() >= 1) {

                setProductTagText(tagList.get(0), holder.itemOneTag, holder.itemImgOneTag);
            }
            if (tagList.size() >= 2) {

                setProductTagText(tagList.get(1), holder.itemTwoTag, holder.itemImgTwoTag);

            }
            if (tagList.size() >= 3) {

                setProductTagText(tagList.get(2), holder.itemThreeTag, holder.itemImgThreeTag);

            }
        } else {
            holder.itemTagLayout.setVisibility(View.GONE);
        }
        // 月保费
        holder.itemProductMoney.setText(item.getMonthlyPrice());
        holder.itemProductMoneyDescribe.setText(item.getMonthlyPriceDesc());
        // An empty or null button text hides the button instead of showing an empty one.
        if (!TextUtils.isEmpty(item.getButtonText())) {
            holder.itemProductButton.setVisibility(View.VISIBLE);
            holder.itemProductButton.setText(item.getButtonText());
        } else {
            holder.itemProductButton.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures this bind's item, so a click always
        // reports and opens the entry last bound to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.params == null) {
                    holder.params = new BuriedPointBusssinesParams();
                }
                if (!holder.params.isEmpty()) {
                    holder.params.clear();
                }
                holder.params.put("channel", "");
                holder.params.put("subChannel", "");
                holder.params.put("ins_base_product_no", item.getBaseProductNo());
                holder.params.put("status", String.valueOf(item.getStatus()));
                holder.params.put("button_text", item.getButtonText() == null ? "" : item.getButtonText());
                SDTrackData.buryPointClick("131322",holder.params);
                // With a null URL the click is only tracked and nothing is opened.
                if (item.getJumpUrl() != null) {
                    JumpUtils.jumpForUrl(item.getJumpUrl());
                }
            }
        });
    }

    /**
     * Style 0 shows the image view when a URL is present, and style 1 shows the text view on a
     * rounded rectangle. Colours are used only when they start with '#'; otherwise a fixed
     * fallback is used. A '#' string that Color.parseColor rejects throws, and the catch hides the
     * text view. Any other style type leaves both views hidden, as onBindViewHolder left them.
     */
    private void setProductTagText(HomeProductFetchLabelRes productFetchLabelRes, TextView textView, ImageView imageView) {
        try {
            if (productFetchLabelRes != null && productFetchLabelRes.getProductLabelStyleVo() != null) {
                HomeProductFetchLabelRes.ProductLabelStyleVoBean styleVoBean = productFetchLabelRes.getProductLabelStyleVo();
                if (styleVoBean.getStyleType() == 0) {
                    // 0图片
                    if (!TextUtils.isEmpty(styleVoBean.getStyleImageUrl())) {
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(styleVoBean.getStyleImageUrl()).into(imageView);
                    }
                } else if (styleVoBean.getStyleType() == 1) {
                    // 1文本
                    textView.setVisibility(View.VISIBLE);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE); // 矩形
                    // setCornerRadius takes pixels, so this radius is 4 px, not 4 dp.
                    gradientDrawable.setCornerRadius(4); //四个角弧度
                    if (!TextUtils.isEmpty(styleVoBean.getStyleBackGroundColor())) {
                        gradientDrawable.setColor(styleVoBean.getStyleBackGroundColor().startsWith("#") ? Color.parseColor(styleVoBean.getStyleBackGroundColor()) : 0xFF58677E);
                    } else {
                        gradientDrawable.setColor(0xFF58677E);
                    }
                    textView.setBackground(gradientDrawable);
                    if (!TextUtils.isEmpty(styleVoBean.getStyleFontColor())) {
                        textView.setTextColor(styleVoBean.getStyleFontColor().startsWith("#") ? Color.parseColor(styleVoBean.getStyleFontColor()) : 0xFF58677E);
                    } else {
                        textView.setTextColor(0xFF58677E);
                    }
                    textView.setText(productFetchLabelRes.getLabelShowText());
                }
            }
        } catch (Exception e) {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the label text is non-empty and a style is present; in that case the
     * label stays visible as the caller set it. Style 2 is a 24 dp tall label with an image
     * background and static text. Style 3 is a 20 dp countdown pill, and its text must contain '{'
     * to reach extractContent, or the label is hidden. A missing text colour falls back to a fixed
     * constant.
     */
    private void setProductLeftButton(HomeItemProductAdapter.ViewHolder holder, HomeProductFetchLabelRes productFetchLabelRes,long millisecondTiem, int position) {
        try {
            if (!TextUtils.isEmpty(productFetchLabelRes.getLabelShowText()) && productFetchLabelRes.getProductLabelStyleVo() != null) {
                HomeProductFetchLabelRes.ProductLabelStyleVoBean styleVoBean = productFetchLabelRes.getProductLabelStyleVo();
                if (!TextUtils.isEmpty(styleVoBean.getStyleFontColor())) {
                    holder.itemImgName.setTextColor(styleVoBean.getStyleFontColor().startsWith("#") ? Color.parseColor(styleVoBean.getStyleFontColor()) : 0xFFFFFFFF);
                } else {
                    holder.itemImgName.setTextColor(0xFFFFFFFF);
                }
                FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) holder.itemImgName.getLayoutParams();
                if (styleVoBean.getStyleType() == 2) {
                    // 2图片
                    imgLayoutParams.height = SDScreenUtils.dip2px(mContext, 24);
                    holder.itemImgName.setPadding(0, SDScreenUtils.dip2px(mContext, 4), 0, 0);
                    holder.itemImgName.setBackgroundResource(R.mipmap.icon_product_name_img);
                    holder.itemImgName.setText(productFetchLabelRes.getLabelShowText());
                } else if (styleVoBean.getStyleType() == 3) {
                    // 3倒计时
                    imgLayoutParams.height = SDScreenUtils.dip2px(mContext, 20);
                    holder.itemImgName.setPadding(0, 0, 0, 0);
                    holder.itemImgName.setBackgroundResource(R.drawable.shape_ff5c00_button_10);
                    if (productFetchLabelRes.getLabelShowText().contains("{")) {
                        extractContent(holder,productFetchLabelRes,millisecondTiem,position);
                    } else {
                        holder.itemImgName.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            holder.itemImgName.setVisibility(View.GONE);
            Log.e("HomeProduct", e.getMessage());
        }
    }

    /**
     * split removes the braces and everything between them, leaving the text before and after; the
     * placeholder's content is not used. Example: "Ends in {x} left" gives ["Ends in ", " left"].
     * If the placeholder ends the text, split drops the trailing empty string, only one part
     * remains, and the label is hidden.
     */
    private void extractContent(HomeItemProductAdapter.ViewHolder holder, HomeProductFetchLabelRes productFetchLabelRes,long miliiSecond,int adapterPosition) {

        String inputString = productFetchLabelRes.getLabelShowText();
        String[] parts = {};
        try {
            if (inputString.contains("{")) {
                // 使用正则表达式匹配所有在{}中的内容
                parts = inputString.split("\\{(.*?)\\}");
            } else {
                // 使用正则表达式匹配所有在时间类的内容
                parts = inputString.split("(\\d{2}:\\d{2})");
            }
            if (miliiSecond != 0 && parts.length > 1) {
                // bind may start the live timer. The lines below set the text right away on this
                // bind either way, so the label shows the current time before any tick arrives.
                holder.bind(parts[0], miliiSecond, parts[1], holder.itemImgName,adapterPosition);
                // Example: 5,400,000 ms gives hours 1 and minutes 30, shown as 01:30. Exactly one
                // day, 86,400,000 ms, is shown as 24:00 because this check includes the boundary.
                if (miliiSecond <= DAY_MILLISECOND_TIME) {
                    long hours = miliiSecond / HOURS_MILLISECOND_TIME;
                    long minutes = (miliiSecond % HOURS_MILLISECOND_TIME) / MINUTE_MILLISECOND_TIME;
                    String timeStr = String.format("%02d:%02d", hours, minutes);
                    holder.itemImgName.setText(parts[0] + timeStr + parts[1]);
                } else {
                    // Integer division drops partial days: 180,000,000 ms (50 hours) shows 2 days.
                    int days = (int) (miliiSecond / DAY_MILLISECOND_TIME);
                    holder.itemImgName.setText(parts[0] + days + "天" + parts[1]);
                }
            } else {
                // A remaining time of zero, or text that leaves no part after the placeholder,
                // hides the label.
                holder.itemImgName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.itemImgName.setVisibility(View.GONE);
            Log.e("HomeProduct", e.getMessage());
        }
    }

    @NonNull
    @Override
    public HomeItemProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
            if (countDownMap.containsKey(holder.getPosition())) {
                CountDownTimer countDownTimer = countDownMap.get(holder.getPosition());
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            countDownMap.remove(holder.getPosition());
            }
    }
    /**
     * Non-static so that bind can reach the adapter's countDownMap, mList and notifyItemChanged.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //产品图片
        private ImageView itemImg;
        //顶部label标签
        private ImageView itemTopLabel;
        //产品名称
        private TextView itemName;
        /**
         * Status tag shown next to the name; its text and visibility are set from the item's
         * status on each bind.
         */
        private TextView itemNameTag;
        //第一个保障信息
        private TextView itemOneMoney;
        private TextView itemOneDescribe;
        //第二个保障信息
        private TextView itemTwoAge;
        private TextView itemTwoDescribe;
        //第三个保障信息
        private TextView itemThreeRange;
        private TextView itemThreeDescribe;
        //标签
        private FlexboxLayout itemTagLayout;
        private TextView itemOneTag;
        private TextView itemTwoTag;
        private TextView itemThreeTag;
        private ImageView itemImgOneTag;
        private ImageView itemImgTwoTag;
        private ImageView itemImgThreeTag;
        //月保费信息
        private TextView itemProductMoney;
        private TextView itemProductMoneyDescribe;
        //按钮
        private TextView itemProductButton;
        /**
         * Bottom-left label over the image that shows either static text or the countdown.
         */
        private TextView itemImgName;
        //埋点
        private BuriedPointBusssinesParams params;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.item_home_product_img);
            itemTopLabel = itemView.findViewById(R.id.item_home_product_top_label);
            itemName = itemView.findViewById(R.id.item_home_product_name);
            itemNameTag = itemView.findViewById(R.id.item_home_product_name_tag);
            itemOneMoney = itemView.findViewById(R.id.item_home_product_one_money);
            itemOneDescribe = itemView.findViewById(R.id.item_home_product_one_describe);
            itemTwoAge = itemView.findViewById(R.id.item_home_product_two_age);
            itemTwoDescribe = itemView.findViewById(R.id.item_home_product_two_describe);
            itemThreeRange = itemView.findViewById(R.id.item_home_product_three_range);
            itemThreeDescribe = itemView.findViewById(R.id.item_home_product_three_describe);
            itemTagLayout = itemView.findViewById(R.id.item_home_product_tag);
            itemOneTag = itemView.findViewById(R.id.item_home_product_one_tag);
            itemTwoTag = itemView.findViewById(R.id.item_home_product_two_tag);
            itemThreeTag = itemView.findViewById(R.id.item_home_product_three_tag);
            itemImgOneTag = itemView.findViewById(R.id.item_home_product_img_one_tag);
            itemImgTwoTag = itemView.findViewById(R.id.item_home_product_img_two_tag);
            itemImgThreeTag = itemView.findViewById(R.id.item_home_product_img_three_tag);
            itemProductMoney = itemView.findViewById(R.id.item_home_product_money);
            itemProductMoneyDescribe = itemView.findViewById(R.id.item_home_product_money_describe);
            itemProductButton = itemView.findViewById(R.id.item_home_product_button);
            itemImgName = itemView.findViewById(R.id.item_home_product_img_name);
            params = new BuriedPointBusssinesParams();
        }

        /**
         * Starts a countdown only for a positive time and only when no timer is registered for
         * this position. If a timer already exists, it keeps running and this call does nothing; a
         * time of zero or less hides the view. The timer captures textView, prefix, suffix and
         * position from this call.
         */
        public void bind(String prefix, long millisUnit, String suffix, TextView textView,int adapterPosition) {
            if (millisUnit > 0l) {
                if (!countDownMap.containsKey(adapterPosition)) {
                    lastCountDownTimer = new CountDownTimer(millisUnit, MINUTE_MILLISECOND_TIME) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // An earlier bind step may have hidden the label, so a tick shows it
                            // again.
                            if(textView.getVisibility()==View.GONE){
                                textView.setVisibility(View.VISIBLE);
                            }
                            long timeLeft = millisUntilFinished;
                            // Below one day, the label shows hours:minutes. Example: 3,660,000 ms
                            // gives hours 1 and minutes 1, shown as 01:01.
                            if (timeLeft < DAY_MILLISECOND_TIME) {
                                long hours = timeLeft / HOURS_MILLISECOND_TIME;
                                long minutes = (timeLeft % HOURS_MILLISECOND_TIME) / MINUTE_MILLISECOND_TIME;
                                String timeStr = String.format("%02d:%02d", hours, minutes);
                                // In the last minute the minute count would be 0, so a fixed 00:01
                                // is shown instead of 00:00 until onFinish runs.
                                if (timeLeft > MINUTE_MILLISECOND_TIME) {
                                    textView.setText(prefix + timeStr + suffix);
                                } else {
                                    textView.setText(prefix + "00:01" + suffix);
                                }
                            } else {
                                int days = (int) (timeLeft / DAY_MILLISECOND_TIME);
                                textView.setText(prefix + days + "天" + suffix);
                            }
                        }
                        @Override
                        public void onFinish() {
                            if(mList!=null&&mList.get(adapterPosition)!=null){
                                mList.get(adapterPosition).setRemainMillisecondTime(0);
                            }
                            countDownMap.remove(adapterPosition);
                            textView.setVisibility(View.GONE);
                            notifyItemChanged(adapterPosition);
                        }

                    }.start();
                    countDownMap.put(adapterPosition, lastCountDownTimer);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
