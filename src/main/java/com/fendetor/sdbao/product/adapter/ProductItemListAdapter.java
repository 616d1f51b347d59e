/*
 * Backs a RecyclerView product list in which ProductEntity entries become header rows (plain
 * titles, a banner image or an insurance card) and every other non-null entry becomes a product
 * row with an image, labels, selling-point tags, a click jump and a left-bottom label that may
 * count down. setProductData replaces the list and cancels running timers; setQuestionData and
 * setProductTabEntity supply extra data that bound rows read. Countdown timers are kept in a map
 * keyed by adapter position, started from ItemHolder.bind and cancelled on recycle or data reset.
 * Exposure tracking params are buffered during binding until reportPoint is called, then reported
 * as rows bind.
 */
package com.fendetor.sdbao.product.adapter;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.home.entity.homehead.HomeProductFetchLabelRes;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.product.entity.ProductItemEntity;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.product.entity.ProductTagItemEntity;
import com.fendetor.sdbao.product.view.ProductInsuranceCardView;
import com.fendetor.sdbao.questionnaire.QuestionnaireFragment;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.utils.JumpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Width-to-height ratio used by setImageSize to size the header banner image.
     */
    private final double SCALE = 3.12;//宽高比：312/100
    /**
     * View type for header rows; getItemViewType also returns it for null entries.
     */
    public final int TYPE_TITLE = 1;
    public final int TYPE_ITEM = 2;
    /**
     * Mixed list: ProductEntity for headers, ProductItemEntity expected for product rows; null
     * until setProductData is called.
     */
    private List<Object> mList;
    private Context mContext;
    /**
     * Holds only the most recently created timer; each is also stored in countDownMap, which is
     * what cancellation uses.
     */
    CountDownTimer countDownTimer;
    /**
     * Exposure params collected while isTrack is false; each product row bind appends one entry,
     * and reportPoint sends and clears them.
     */
    private List<BuriedPointBusssinesParams> paramsList = new ArrayList<>();
    /**
     * Becomes true in reportPoint and is never reset here, so later binds report exposure at once
     * instead of buffering.
     */
    private boolean isTrack;
    private ProductTabEntity productTabEntity;
    private QuestionnaireEntity mQuestionEntity;
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Running countdown timers keyed by the adapter position they were started for; a position
     * with an entry will not get a second timer from bind.
     */
    private HashMap<Integer, CountDownTimer> countDownMap = new HashMap<>();

    /**
     * 24 × 60 × 60 × 1000 ms; countdowns at or above this length (strictly above in
     * extractContent) are shown as whole days.
     */
    public static final int DAY_MILLISECOND_TIME = 86400000;
    public static final int HOURS_MILLISECOND_TIME = 3600000;
    public static final int MINUTE_MILLISECOND_TIME = 60000;

    public ProductItemListAdapter(Context context, FragmentActivity mActivity) {
        this.mContext = context;
        this.activity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mList.get(position);
        if (object != null) {
            if (object instanceof ProductEntity) {
                return TYPE_TITLE;
            } else {
                return TYPE_ITEM;
            }
        }

        return TYPE_TITLE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Object object = mList.get(position);
        if (object != null) {
            if (holder instanceof TitleHolder && object instanceof ProductEntity) {
                TitleHolder titleHolder = (TitleHolder) holder;
                ProductEntity productEntity = (ProductEntity) object;

                // Only the first row carries the top background: the insurance card background
                // when insurance card mode is on and this header has card data, otherwise the
                // default header image; later headers clear both so recycled holders drop them.
                if (position == 0) {
                    if (SdBaoApplication.isInsuranceCard && productEntity.getProductInsuranceCardVo() != null) {
                        titleHolder.item_bg.setVisibility(View.GONE);
                        titleHolder.item_head_container.setBackgroundResource(R.mipmap.bg_insurance_card_top);
                    } else {
                        titleHolder.item_head_container.setBackground(null);
                        titleHolder.item_bg.setVisibility(View.VISIBLE);
                        titleHolder.item_bg.setBackgroundResource(R.drawable.iv_header_middle_bg);
                    }
                } else {
                    titleHolder.item_head_container.setBackground(null);
                    titleHolder.item_bg.setVisibility(View.GONE);
                }

                // Three mutually exclusive header layouts: the insurance card view when card mode
                // is on and data exists, else a banner image when a sub image URL is given, else
                // the text title and subtitle.
                if (SdBaoApplication.isInsuranceCard && productEntity.getProductInsuranceCardVo() != null) {
                    titleHolder.item_selected.setVisibility(View.GONE);
                    titleHolder.item_layout.setVisibility(View.GONE);
                    titleHolder.view_insurance_card.setVisibility(View.VISIBLE);
                    titleHolder.view_insurance_card.setInsuranceCardData(productEntity.getProductInsuranceCardVo(), productTabEntity);
                } else {
                    titleHolder.view_insurance_card.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(productEntity.getSubImage())) {
                        titleHolder.item_selected.setVisibility(View.VISIBLE);
                        titleHolder.item_layout.setVisibility(View.GONE);
                        SDImageUtils.with(mContext).load(productEntity.getSubImage())
                                .placeholder(R.drawable.product_item_selected)
                                .error(R.drawable.product_item_selected)
                                .into(titleHolder.item_selected);
                    } else {
                        titleHolder.item_selected.setVisibility(View.GONE);
                        titleHolder.item_layout.setVisibility(View.VISIBLE);
                        titleHolder.item_title.setText(productEntity.getMainTitle());
                        titleHolder.item_sub_title.setText(productEntity.getSubTitle());
                    }
                }
            } else if (holder instanceof ItemHolder && object instanceof ProductItemEntity) {
                ItemHolder itemHolder = (ItemHolder) holder;
                ProductItemEntity productItemEntity = (ProductItemEntity) object;

                // The last row of a group gets rounded bottom corners and a thick divider, and is
                // the only place the questionnaire view can appear.
                if (productItemEntity.isBottom()) {
                    itemHolder.item_root.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ffffff_bg_bottom_12dp));
                    itemHolder.item_line.setVisibility(View.GONE);
                    itemHolder.item_big_line.setVisibility(View.VISIBLE);
                    itemHolder.item_top_label.setVisibility(View.GONE);
                    itemHolder.item_product_item_bg.setVisibility(View.GONE);

                    if (mQuestionEntity != null) {
                        // The questionnaire shows only when its location code matches the row's
                        // second-level tab name: location 1 with the first literal name, location
                        // 2 with the second. In every other case, including no questionnaire data,
                        // its event bus registration is dropped and it is hidden.
                        if (mQuestionEntity.getLocation() == 1 && productItemEntity.getSecondTabName().equals("精选")) {
                            itemHolder.item_question_view.initView(mContext, activity, mQuestionEntity, fragmentManager, "ProductItemFragment", 2);
                            itemHolder.item_question_view.setVisibility(View.VISIBLE);
                            itemHolder.item_question_line.setVisibility(View.VISIBLE);
                        } else if (productItemEntity.getSecondTabName().equals("成人") && mQuestionEntity.getLocation() == 2) {
                            itemHolder.item_question_view.initView(mContext, activity, mQuestionEntity, fragmentManager, "ProductItemFragment", 2);
                            itemHolder.item_question_view.setVisibility(View.VISIBLE);
                            itemHolder.item_question_line.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.item_question_line.setVisibility(View.GONE);
                            itemHolder.item_question_view.unRegisterEventbus();
                            itemHolder.item_question_view.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.item_question_line.setVisibility(View.GONE);
                        itemHolder.item_question_view.unRegisterEventbus();
                        itemHolder.item_question_view.setVisibility(View.GONE);
                    }

                } else {
                    // Position 1 is the first row after the top header; in insurance card mode, if
                    // the row is flagged for it, it gets the top label, a row background image and
                    // rounded top corners.
                    if (position == 1 && SdBaoApplication.isInsuranceCard && productItemEntity.isInsuranceCard()) {
                        itemHolder.item_top_label.setVisibility(View.VISIBLE);
                        itemHolder.item_product_item_bg.setVisibility(View.VISIBLE);
                        itemHolder.item_root.setBackgroundResource(R.drawable.shape_ffffff_bg_top_24dp);
                    } else {
                        itemHolder.item_top_label.setVisibility(View.GONE);
                        itemHolder.item_product_item_bg.setVisibility(View.GONE);
                        itemHolder.item_root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                    }

                    // Non-bottom rows use the thin divider and never show the questionnaire.
                    itemHolder.item_line.setVisibility(View.VISIBLE);
                    itemHolder.item_big_line.setVisibility(View.GONE);
                    itemHolder.item_question_line.setVisibility(View.GONE);
                    itemHolder.item_question_view.setVisibility(View.GONE);
                }

                SDImageUtils.with(mContext).load(productItemEntity.getBaseProductHeadImgUrl())
                        .placeholder(R.mipmap.product_def)
                        .error(R.mipmap.product_def)
                        .apply(SDScreenUtils.dip2px(mContext, 4), true, true, true, true)
                        .into(itemHolder.item_img);

                // Middle tags appear only when the tag switch constant is "1". All six tag views
                // are hidden first so a recycled holder does not keep tags from an earlier row;
                // then up to the first three labels are applied, so a fourth label and beyond are
                // ignored.
                if (productItemEntity.getMiddleProductFetchLabelResVoList() != null && TextUtils.equals(AppConstant.IS_SHOW_PRODUCT_TAG, "1")) {
                    List<HomeProductFetchLabelRes> tagList = productItemEntity.getMiddleProductFetchLabelResVoList();
                    itemHolder.itemTagLayout.setVisibility(View.VISIBLE);
                    itemHolder.itemOneTag.setVisibility(View.GONE);
                    itemHolder.itemImgOneTag.setVisibility(View.GONE);
                    itemHolder.itemTwoTag.setVisibility(View.GONE);
                    itemHolder.itemImgTwoTag.setVisibility(View.GONE);
                    itemHolder.itemThreeTag.setVisibility(View.GONE);
                    itemHolder.itemImgThreeTag.setVisibility(View.GONE);
                    if (tagList.size() >= 1) {
                        setProductTagText(tagList.get(0), itemHolder.itemOneTag, itemHolder.itemImgOneTag);
                    }
                    if (tagList.size() >= 2) {
                        setProductTagText(tagList.get(1), itemHolder.itemTwoTag, itemHolder.itemImgTwoTag);
                    }
                    if (tagList.size() >= 3) {
                        setProductTagText(tagList.get(2), itemHolder.itemThreeTag, itemHolder.itemImgThreeTag);
                    }
                } else {
                    itemHolder.itemTagLayout.setVisibility(View.GONE);
                }

                try {
                    // Left-top label is an image only for style type 0. Its size is the style's dp
                    // value converted to pixels and halved, e.g. a width of 80 on a density-3
                    // screen gives 240 / 2 = 120 px. Any exception while building it hides the
                    // label.
                    if (productItemEntity.getLeftTopProductFetchLabelResVo() != null &&
                            productItemEntity.getLeftTopProductFetchLabelResVo().getProductLabelStyleVo() != null &&
                            TextUtils.equals(AppConstant.IS_SHOW_PRODUCT_TAG, "1")) {
                        HomeProductFetchLabelRes.ProductLabelStyleVoBean middleOneLabelStyle = productItemEntity.getLeftTopProductFetchLabelResVo().getProductLabelStyleVo();
                        if (middleOneLabelStyle.getStyleType() == 0) {
                            itemHolder.itemTopLabel.setVisibility(View.VISIBLE);

                            RelativeLayout.LayoutParams labelLayoutParams;
                            labelLayoutParams = (RelativeLayout.LayoutParams) itemHolder.itemTopLabel.getLayoutParams();
                            labelLayoutParams.height = SDScreenUtils.dip2px(mContext, middleOneLabelStyle.getStyleHeight()) / 2;
                            labelLayoutParams.width = SDScreenUtils.dip2px(mContext, middleOneLabelStyle.getStyleWidth()) / 2;
                            Glide.with(mContext).load(middleOneLabelStyle.getStyleImageUrl()).into(itemHolder.itemTopLabel);
                        } else {
                            itemHolder.itemTopLabel.setVisibility(View.GONE);
                        }
                    } else {
                        itemHolder.itemTopLabel.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    itemHolder.itemTopLabel.setVisibility(View.GONE);
                    Log.e("lqs", e.getMessage());
                }

                // With the tag switch "1" the left-bottom slot shows the server label (possibly a
                // countdown); otherwise it falls back to the supplier short text.
                if (TextUtils.equals(AppConstant.IS_SHOW_PRODUCT_TAG, "1")) {
                    if (productItemEntity.getLeftBottomProductFetchLabelResVo() != null) {
                        //LabelType,LabelShowText,BackGroundColor,FontColor,IsLeftRightTap,IsDeleted
                        itemHolder.item_short.setVisibility(View.VISIBLE);
                        // tagMillisecondTime records when this entity was last bound, so each
                        // rebind subtracts the wall-clock time since then from the remaining
                        // countdown. Example: 7,200,000 ms remaining and a rebind 600,000 ms later
                        // leaves 6,600,000 ms.
                        if (productItemEntity.getTagMillisecondTime() > 0) {//每次刷新都用当前时间减去上次刷新的时间就是经过的时间
                            long currentTimeMillis = System.currentTimeMillis();
                            long tagMillisecondTime = currentTimeMillis - productItemEntity.getTagMillisecondTime();
                            if (tagMillisecondTime > 0) {
                                productItemEntity.setRemainMillisecondTime(productItemEntity.getRemainMillisecondTime() - tagMillisecondTime);
                            }
                        }
                        // Stamped on every bind, including the first, so the next rebind measures
                        // elapsed time from now.
                        productItemEntity.setTagMillisecondTime(System.currentTimeMillis());
                        setProductLeftButton(itemHolder, productItemEntity.getLeftBottomProductFetchLabelResVo(), productItemEntity.getRemainMillisecondTime(), itemHolder.getAdapterPosition());
                    } else {
                        itemHolder.item_short.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(productItemEntity.getSupplierShort())) {
                        itemHolder.item_short.setVisibility(View.VISIBLE);
                        itemHolder.item_short.setText(productItemEntity.getSupplierShort());
                    } else {
                        itemHolder.item_short.setVisibility(View.GONE);
                    }
                }

                itemHolder.item_title.setText(productItemEntity.getName());

                // Quick-claim badge needs both the flag equal to 1 and a non-empty image URL.
                if (productItemEntity.getQuickClaimTag() == 1 && !TextUtils.isEmpty(productItemEntity.getQuickClaimImg())) {
                    itemHolder.item_quick_label.setVisibility(View.VISIBLE);
                    SDImageUtils.with(mContext).load(productItemEntity.getQuickClaimImg()).into(itemHolder.item_quick_label);
                } else {
                    itemHolder.item_quick_label.setVisibility(View.GONE);
                }

                itemHolder.item_sub_title.setText(productItemEntity.getLabel());
                // Rebuilds the selling-point tag row from scratch; addTag clears it first.
                addTag(itemHolder.item_tag, productItemEntity.getSellingPoints());
                if (TextUtils.isEmpty(productItemEntity.getRecommendTag())) {
                    itemHolder.item_tip.setVisibility(View.GONE);
                } else {
                    itemHolder.item_tip.setVisibility(View.VISIBLE);
                    itemHolder.item_tip.setText(productItemEntity.getRecommendTag());
                }

                // The listener captures the bind-time position, so the reported product order
                // reflects where the row was when last bound.
                itemHolder.item_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtils.jumpForUrl(productItemEntity.getJumpUrl());
                        SDTrackData.buryPointClick("124197", getPointParams(productItemEntity, getProductPosition(position)));
                    }
                });
                // Exposure is reported immediately once reportPoint has run; before that it is
                // queued in paramsList.
                if (isTrack) {
                    SDTrackData.buryPointDialog("124196", getPointParams(productItemEntity, getProductPosition(position)));
                } else {
                    paramsList.add(getPointParams(productItemEntity, getProductPosition(position)));
                }
            }
        }
    }

    /**
     * Builds tracking params for a product row; position is the product-only index from
     * getProductPosition, reported 1-based, e.g. index 2 becomes product_order "3".
     */
    private BuriedPointBusssinesParams getPointParams(ProductItemEntity productItemEntity, int position) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("index1", productItemEntity.getTabName());
        params.addParam("index2", productItemEntity.getSecondTabName());
        params.addParam("ins_base_product_no", productItemEntity.getBaseProductNo());
        params.addParam("content_label", productItemEntity.getQuickClaimTag() == 1 ? "有理赔标签" : "无理赔标签");
        params.addParam("product_order", SDDataParseUtils.parseString(position + 1));
        return params;
    }

    /**
     * Converts an adapter position into an index among product rows by subtracting the headers at
     * or before it. Example: list [header, item, item, header, item] and position 4 has headers at
     * 0 and 3, so it returns 4 − 2 = 2. An out-of-range position or empty list returns the
     * position unchanged.
     */
    private int getProductPosition(int position) {
        if (mList != null && mList.size() != 0 && mList.size() > position) {
            int count = 0;
            for (int i = 0; i <= position; i++) {
                if (getItemViewType(i) == TYPE_TITLE) {
                    count++;
                }
            }
            return position - count;
        }
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header rows and product rows use separate layouts; every type other than TYPE_TITLE
        // inflates a product row.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.product_item_head, parent, false);
            return new TitleHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the header row views; the banner image is resized once here when the holder is
     * created.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        private FrameLayout item_head_container;
        private ImageView item_bg, item_selected;
        private LinearLayout item_layout;
        private TextView item_title, item_sub_title;
        private ProductInsuranceCardView view_insurance_card;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);

            item_head_container = itemView.findViewById(R.id.fl_product_item_head_container);
            item_bg = itemView.findViewById(R.id.product_item_head_bg);
            item_selected = itemView.findViewById(R.id.product_item_head_selected);
            setImageSize(item_selected);
            item_layout = itemView.findViewById(R.id.product_item_head_layout);
            item_title = itemView.findViewById(R.id.product_item_head_title);
            item_sub_title = itemView.findViewById(R.id.product_item_head_sub);
            view_insurance_card = itemView.findViewById(R.id.view_insurance_card);
        }
    }

    /**
     * 设置二级tab的图片大小
     *
     * @param imageView
     */
    private void setImageSize(ImageView imageView) {
        int screenWidth = SDScreenUtils.getScreenWidth(mContext) - SDScreenUtils.dip2px(mContext, 24);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth / SCALE);
    }

    /**
     * Caches all product row views, including the three text/image tag pairs and the questionnaire
     * view, and owns bind for the countdown label.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_root;
        private ImageView item_product_item_bg;
        private ImageView item_top_label, item_img, itemTopLabel, item_quick_label;
        private TextView item_short, item_title, item_sub_title, item_tip;
        private LinearLayout item_tag;
        private View item_line, item_big_line, item_question_line;
        private QuestionnaireFragment item_question_view;
        private FlexboxLayout itemTagLayout;
        private TextView itemOneTag, itemTwoTag, itemThreeTag;
        private ImageView itemImgOneTag, itemImgTwoTag, itemImgThreeTag;


        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            item_root = itemView.findViewById(R.id.product_item_layout);
            item_product_item_bg = itemView.findViewById(R.id.product_item_bg);
            item_top_label = itemView.findViewById(R.id.product_item_top_label);
            item_img = itemView.findViewById(R.id.product_item_img);
            itemTopLabel = itemView.findViewById(R.id.item_product_top_label);
            item_short = itemView.findViewById(R.id.product_item_short);
            item_title = itemView.findViewById(R.id.product_item_title);
            item_quick_label = itemView.findViewById(R.id.product_item_quick_label);
            item_sub_title = itemView.findViewById(R.id.product_item_sub);
            item_tag = itemView.findViewById(R.id.product_item_tag_layout);
            item_tip = itemView.findViewById(R.id.product_item_tip);
            item_line = itemView.findViewById(R.id.product_item_line);
            item_big_line = itemView.findViewById(R.id.product_item_line_big);
            item_question_view = itemView.findViewById(R.id.product_item_question);
            item_question_line = itemView.findViewById(R.id.product_item_line_question_big);

            itemTagLayout = itemView.findViewById(R.id.item_product_tag);
            itemOneTag = itemView.findViewById(R.id.item_product_one_tag);
            itemTwoTag = itemView.findViewById(R.id.item_product_two_tag);
            itemThreeTag = itemView.findViewById(R.id.item_product_three_tag);
            itemImgOneTag = itemView.findViewById(R.id.item_product_img_one_tag);
            itemImgTwoTag = itemView.findViewById(R.id.item_product_img_two_tag);
            itemImgThreeTag = itemView.findViewById(R.id.item_product_img_three_tag);
        }

        /**
         * Starts a one-minute-interval countdown that writes textBefore + time + textAfter into
         * textView. Nothing starts if a timer already exists for itemPosition, so the running
         * timer keeps updating this view; a non-positive time hides the view.
         */
        public void bind(String textBefore, long timeMillis, String textAfter, TextView textView, int itemPosition) {
            if (timeMillis > 0) {
                if (!countDownMap.containsKey(itemPosition)) {
                    countDownTimer = new CountDownTimer(timeMillis, MINUTE_MILLISECOND_TIME) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (textView.getVisibility() == View.GONE) {
                                textView.setVisibility(View.VISIBLE);
                            }
                            // The format is chosen from the starting length, not the time left: a
                            // countdown that began under one day shows HH:mm, e.g. 5,400,000 ms is
                            // 1 hour and 30 minutes, so "01:30". A countdown that began at a day
                            // or more keeps showing whole days for its whole run.
                            if (timeMillis < DAY_MILLISECOND_TIME) {
                                // 计算小时和分钟
                                long hours = millisUntilFinished / HOURS_MILLISECOND_TIME;
                                long minutes = (millisUntilFinished % HOURS_MILLISECOND_TIME) / MINUTE_MILLISECOND_TIME;
                                // 格式化为 HH:mm
                                String timeString = String.format("%02d:%02d", hours, minutes);
                                // In the last minute HH:mm would read "00:00", so "00:01" is shown
                                // until the timer finishes.
                                if (millisUntilFinished > MINUTE_MILLISECOND_TIME) {
                                    textView.setText(textBefore + timeString + textAfter);
                                } else {
                                    textView.setText(textBefore + "00:01" + textAfter);
                                }
                            } else {
                                // 计算天数
                                int days = (int) (millisUntilFinished / DAY_MILLISECOND_TIME);
                                // 更新 TextView 的文本
                                textView.setText(textBefore + days + "天" + textAfter);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // 倒计时结束的回调
                            if (mList != null && mList.get(itemPosition) != null) {
                                ((ProductItemEntity) mList.get(itemPosition)).setRemainMillisecondTime(0);
                            }
                            textView.setVisibility(View.GONE);
                            notifyItemChanged(itemPosition);
                        }
                    }.start();
                    // Registers the timer so onViewRecycled and setProductData can cancel it.
                    countDownMap.put(itemPosition, countDownTimer);
                }
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (countDownMap.containsKey(holder.getPosition())) {
            CountDownTimer mCountDownTimer = countDownMap.get(holder.getPosition());
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            countDownMap.remove(holder.getPosition());
        }
    }

    /**
     * Turns on immediate exposure reporting and sends, then clears, every params entry buffered by
     * earlier binds.
     */
    public void reportPoint() {
        isTrack = true;
        if (paramsList.size() > 0) {
            for (int i = 0; i < paramsList.size(); i++) {
                SDTrackData.buryPointDialog("124196", paramsList.get(i));
            }
            paramsList.clear();
        }
    }

    /**
     * Shows at most the first two selling points, each with equal weight so they share the row
     * width; null entries are skipped, and an empty or null list leaves the row empty.
     */
    private void addTag(LinearLayout item_tag, List<ProductTagItemEntity> list) {
        item_tag.removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = list.size();
        if (size > 2) {
            size = 2;
        }
        for (int i = 0; i < size; i++) {
            ProductTagItemEntity entity = list.get(i);
            if (entity != null) {
                View tagView = LayoutInflater.from(mContext).inflate(R.layout.product_tag_item, null, false);
                TextView item_tag_number = tagView.findViewById(R.id.product_item_tag_number);
                TextView item_tag_introduce = tagView.findViewById(R.id.product_item_tag_introduce);
                item_tag_number.setText(entity.getValue());
                item_tag_introduce.setText(entity.getSuffix());
                // A color that Color.parseColor rejects is only logged, so the text keeps its
                // layout default color.
                try {
                    item_tag_number.setTextColor(Color.parseColor(entity.getColor()));
                    item_tag_introduce.setTextColor(Color.parseColor(entity.getColor()));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;

                item_tag.addView(tagView, params);
            }
        }
    }

    /**
     * item左下角的样式
     *
     * @param itemHolder
     * @param productFetchLabelRes
     */
    private void setProductLeftButton(ItemHolder itemHolder, HomeProductFetchLabelRes productFetchLabelRes, long remainMillisecondTime, int itemPosition) {
        try {
            if (!TextUtils.isEmpty(productFetchLabelRes.getLabelShowText()) && productFetchLabelRes.getProductLabelStyleVo() != null) {
                HomeProductFetchLabelRes.ProductLabelStyleVoBean productLabelStyle = productFetchLabelRes.getProductLabelStyleVo();
                if (!TextUtils.isEmpty(productLabelStyle.getStyleFontColor())) {
                    // -1 as a color int is opaque white, so a font color that does not start with
                    // "#" ends up white, the same as an empty one.
                    int color = -1;
                    if (productLabelStyle.getStyleFontColor().startsWith("#")) {
                        color = Color.parseColor(productLabelStyle.getStyleFontColor());
                    }
                    itemHolder.item_short.setTextColor(color);
                } else {
                    itemHolder.item_short.setTextColor(Color.WHITE);
                }

                ///设置悬浮按钮的位置
                RelativeLayout.LayoutParams layoutParams;
                layoutParams = (RelativeLayout.LayoutParams) itemHolder.item_short.getLayoutParams();
                if (productLabelStyle.getStyleType() == 2) {
                    layoutParams.height = SDScreenUtils.dip2px(mContext, 24);
                    itemHolder.item_short.setPadding(0, SDScreenUtils.dip2px(mContext, 4), 0, 0);
                    itemHolder.item_short.setBackgroundResource(R.mipmap.icon_product_name_img);
                    itemHolder.item_short.setText(productFetchLabelRes.getLabelShowText());
                } else if (productLabelStyle.getStyleType() == 3) {
                    layoutParams.height = SDScreenUtils.dip2px(mContext, 20);
                    itemHolder.item_short.setPadding(0, 0, 0, 0);
                    itemHolder.item_short.setBackgroundResource(R.drawable.shape_ff5c00_button_10);

                    String mLabelShowText = productFetchLabelRes.getLabelShowText();

                    //labelShowText包含需要展示的内容
                    if (mLabelShowText.contains("{")) {
                        extractContent(itemHolder, productFetchLabelRes, remainMillisecondTime, itemPosition);
                    } else {
                        itemHolder.item_short.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.item_short.setVisibility(View.GONE);
                }
            } else {
                itemHolder.item_short.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            itemHolder.item_short.setVisibility(View.GONE);
            Log.e("lqs", exception.getMessage());
        }
    }

    /**
     * 提取需要展示文案内容
     *
     * @param itemHolder
     * @param productFetchLabelRes
     */
    private void extractContent(ItemHolder itemHolder, HomeProductFetchLabelRes productFetchLabelRes, long remainMillisecondTime, int position) {
        String originalString = productFetchLabelRes.getLabelShowText();
        try {
            String[] parts;
            // The non-greedy regex drops each {...} group; because String.split discards trailing
            // empty strings, a placeholder at the very end leaves a single part and the label is
            // hidden.
            if (originalString.contains("{")) {
                // 使用正则表达式提取 "{" 和 "}" 内的内容
                String regex = "\\{(.*?)\\}";
                // 使用 split 方法分割字符串
                parts = originalString.split(regex);
            } else {
                String regex = "(\\d{2}:\\d{2})";
                parts = originalString.split(regex);
            }
            //获取大括号前面和后面的文案，大括号里的内容是倒计时的数据
            if (remainMillisecondTime != 0 && parts.length > 1) {
                itemHolder.bind(parts[0], remainMillisecondTime, parts[1], itemHolder.item_short, position);
                //这行是为了立马出现文案使用的
                if (remainMillisecondTime <= DAY_MILLISECOND_TIME) {
                    // 计算小时和分钟
                    long hours = remainMillisecondTime / HOURS_MILLISECOND_TIME;
                    long minutes = (remainMillisecondTime % HOURS_MILLISECOND_TIME) / MINUTE_MILLISECOND_TIME;
                    // 格式化为 HH:mm
                    String timeString = String.format("%02d:%02d", hours, minutes);
                    itemHolder.item_short.setText(parts[0] + timeString + parts[1]);
                } else {
                    // 计算天数
                    int days = (int) (remainMillisecondTime / DAY_MILLISECOND_TIME);
                    // 更新 TextView 的文本
                    itemHolder.item_short.setText(parts[0] + days + "天" + parts[1]);
                }
            } else {
                itemHolder.item_short.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            itemHolder.item_short.setVisibility(View.GONE);
            Log.e("lqs", e.getMessage());
        }
    }


    /**
     * Item标签的展示
     *
     * @param productFetchLabelRes
     * @param itemTag
     */
    private void setProductTagText(HomeProductFetchLabelRes productFetchLabelRes, TextView itemTag, ImageView itemImageTag) {
        if (productFetchLabelRes != null && productFetchLabelRes.getProductLabelStyleVo() != null) {
            HomeProductFetchLabelRes.ProductLabelStyleVoBean productLabelStyle = productFetchLabelRes.getProductLabelStyleVo();
            if (productLabelStyle.getStyleType() == 0) {
                if (!TextUtils.isEmpty(productLabelStyle.getStyleImageUrl())) {
                    Glide.with(mContext).load(productLabelStyle.getStyleImageUrl()).into(itemImageTag);
                    itemImageTag.setVisibility(View.VISIBLE);
                }
            } else if (productLabelStyle.getStyleType() == 1) {
                try {
                    itemTag.setVisibility(View.VISIBLE);
                    // The pill is a rectangle with a 4 px corner radius; colors that are empty or
                    // lack a leading "#" fall back to 0xFF58677E for both background and text.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setCornerRadius(4);
                    if (!TextUtils.isEmpty(productLabelStyle.getStyleBackGroundColor())) {
                        int color = 0xFF58677E;
                        if (productLabelStyle.getStyleBackGroundColor().startsWith("#")) {
                            color = Color.parseColor(productLabelStyle.getStyleBackGroundColor());
                        }
                        gd.setColor(color);
                    } else {
                        gd.setColor(0xFF58677E);
                    }
                    itemTag.setBackground(gd);

                    if (!TextUtils.isEmpty(productLabelStyle.getStyleFontColor())) {
                        int color = 0xFF58677E;
                        if (productLabelStyle.getStyleFontColor().startsWith("#")) {
                            color = Color.parseColor(productLabelStyle.getStyleFontColor());
                        }
                        itemTag.setTextColor(color);
                    } else {
                        itemTag.setTextColor(0xFF58677E);
                    }
                    itemTag.setText(productFetchLabelRes.getLabelShowText());
                } catch (Exception e) {
                    itemTag.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Cancels and clears every running countdown before swapping the list, since the map's
     * positions refer to the old list; then refreshes all rows.
     */
    public void setProductData(List<Object> productItemEntityList) {
        for (CountDownTimer timer : countDownMap.values()) {
            if (timer != null) {
                timer.cancel();
            }
        }
        countDownMap.clear();
        this.mList = productItemEntityList;
        notifyDataSetChanged();
    }

    /**
     * Stored for the insurance card view; takes effect on the next header bind since no refresh is
     * triggered.
     */
    public void setProductTabEntity(ProductTabEntity productTabEntity) {
        this.productTabEntity = productTabEntity;
    }

    /**
     * The questionnaire entry and fragment manager are passed to the questionnaire view on bottom
     * rows; a full refresh rebinds them so it can appear or disappear.
     */
    public void setQuestionData(QuestionnaireEntity mQuestionEntity, FragmentManager fragmentManager) {
        this.mQuestionEntity = mQuestionEntity;
        this.fragmentManager = fragmentManager;
        notifyDataSetChanged();
    }
}
