/*
 * Binds each home feed entry to one shared row layout. convert() switches on the entry's source
 * type code to choose the video, live, insurance product or graphic section, hides the other
 * sections, sizes the cover, and loads the cover with rounded corners. A click on the row root is
 * passed, with its position, to the FeedClick listener set through setFeedClick. Exposure tracking
 * is sent once per entry id, and the map field records the ids already reported; clareTrackData
 * empties it so that later binds report again. fillPrice splits a product's price text into the
 * price and unit views.
 */
package com.fendetor.sdbao.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.recycleview.BaseQuickAdapter;
import com.fendetor.sdbao.base.recycleview.BaseViewHolder;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.home.entity.homebottom.HomeFeedProductEntity;
import com.fendetor.sdbao.utils.CommonMethod;
import com.zenvotia.sdcommon.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 首页的adapter
 */
public class HomeAdapter extends BaseQuickAdapter<HomeInformationFlowEntity, BaseViewHolder> {

    /**
     * Receives row clicks. It stays null until setFeedClick is called, and while it is null,
     * clicks do nothing.
     */
    private FeedClick mFeedClick;
    /**
     * Holds the ids already reported for exposure, each mapped to the position where it was first
     * bound. This class only uses the key check, to decide whether to report.
     */
    private Map<String, Integer> map = new HashMap<>();

    /**
     * Every row uses R.layout.item_home_feed, and the list is handed to the base adapter.
     */
    public HomeAdapter(List<HomeInformationFlowEntity> data) {
        super(R.layout.item_home_feed, data);

    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Runs for each bound row. Each matched branch sets the visibility of every section itself, so
     * a row that showed another type on an earlier bind does not keep that type's sections.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final HomeInformationFlowEntity data, final int position, boolean isEnabled) {

        LinearLayout root = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_root);
        ImageView cover = (ImageView) baseViewHolder.getView(R.id.item_home_feed_img);

        TextView title = (TextView) baseViewHolder.getView(R.id.item_home_feed_title);

        LinearLayout tagLayout = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_tag_layout);
        TextView tagOne = (TextView) baseViewHolder.getView(R.id.item_home_feed_tag_one);
        TextView tagTwo = (TextView) baseViewHolder.getView(R.id.item_home_feed_tag_two);
        // Tags start hidden on every bind, and only the insuranceProduct branch can show them
        // again.
        tagLayout.setVisibility(View.GONE);
        tagOne.setVisibility(View.GONE);
        tagTwo.setVisibility(View.GONE);

        LinearLayout live = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_live);
        TextView liveName = (TextView) baseViewHolder.getView(R.id.item_home_feed_live_content);
        TextView liveWatch = (TextView) baseViewHolder.getView(R.id.item_home_feed_live_watch);
        LinearLayout liveStatusLayout = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_live_status_layout);
        ImageView liveStatusImg = (ImageView) baseViewHolder.getView(R.id.item_home_feed_live_status_img);
        RelativeLayout liveEndLayout = (RelativeLayout) baseViewHolder.getView(R.id.item_home_feed_live_end_layout);
        TextView liveEndText = (TextView) baseViewHolder.getView(R.id.item_home_feed_live_end_text);
        ImageView liveEndLift = (ImageView) baseViewHolder.getView(R.id.item_home_feed_live_end_lift);

        LinearLayout video = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_video);
        TextView videoName = (TextView) baseViewHolder.getView(R.id.item_home_feed_video_content);
        TextView videoWatch = (TextView) baseViewHolder.getView(R.id.item_home_feed_video_watch);
        ImageView videoStatus = (ImageView) baseViewHolder.getView(R.id.item_home_feed_video_flag);
        TextView videoPraise = (TextView) baseViewHolder.getView(R.id.item_home_feed_video_like);

        LinearLayout insurance = (LinearLayout) baseViewHolder.getView(R.id.item_home_feed_insurance);
        TextView insurancePrice = (TextView) baseViewHolder.getView(R.id.item_home_feed_insurance_num);
        TextView insuranceTitle = (TextView) baseViewHolder.getView(R.id.item_home_feed_insurance_content);
        // For a null entry nothing is bound, and no click listener or exposure is set.
        if (data != null) {
            title.setText(data.getFeedTitle());
            // The cover's layout params are changed in place, so the height set by each branch
            // also becomes the size Glide decodes to below.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cover.getLayoutParams();
            // Numeric content type sent with the exposure: live 0, insuranceProduct 1, graphic 2,
            // video 3. It stays 0 when the code matches no case.
            int feedType = 0;
            // A null getSourceTypeCode() is switched on as the text "null", which matches no case.
            switch (String.valueOf(data.getSourceTypeCode())) {
                // Video rows use the video section with a play count, a like count formatted by
                // CommonMethod and the video flag icon. They get the tallest cover, dp_208.
                case "video":
                    feedType = 3;
                    video.setVisibility(View.VISIBLE);
                    //TODO 资讯content 读取的unitywTypeName
                    videoName.setText(data.getUnitTypeName());
                    // text_play_num is used as a format string whose placeholder is filled with
                    // the click count text.
                    videoWatch.setText(String.format(mContext.getString(R.string.text_play_num), data.getClickCountStr()));

                    videoPraise.setVisibility(View.VISIBLE);
                    videoPraise.setText(CommonMethod.getTenThousandOfANumberOne(data.getLikeCount()));

                    live.setVisibility(View.GONE);
                    insurance.setVisibility(View.GONE);

                    liveStatusLayout.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.GONE);
                    videoStatus.setVisibility(View.VISIBLE);

                    liveEndLayout.setVisibility(View.GONE);

                    params.height = (int) mContext.getResources().getDimension(R.dimen.dp_208);
                    break;
                // Live rows show the anchor name and the right subtitle, and the live status
                // decides which overlay appears.
                case "live":
                    feedType = 0;
                    video.setVisibility(View.GONE);
                    live.setVisibility(View.VISIBLE);
                    insurance.setVisibility(View.GONE);

                    videoPraise.setVisibility(View.GONE);

                    if (data.getLiveVo() != null) {
                        liveName.setText(data.getLiveVo().getAnchorName());
                        liveWatch.setText(data.getLiveVo().getRightSubtitle());
                        // Status 101 plays the animated status badge. Statuses 102 and 103 both
                        // show the end layout with the subtitle, but each uses a different
                        // drawable. Any other status shows neither overlay.
                        if (data.getLiveVo().getLiveStatus() == 101) {
                            Glide.with(mContext).asGif().load(R.drawable.icon_product_live_status).into(liveStatusImg);
                            liveStatusLayout.setVisibility(View.VISIBLE);
                            liveEndLayout.setVisibility(View.GONE);
                        } else if (data.getLiveVo().getLiveStatus() == 102) {
                            liveStatusLayout.setVisibility(View.GONE);
                            liveEndLayout.setVisibility(View.VISIBLE);
                            liveEndText.setText(data.getLiveVo().getRightSubtitle());
                            liveEndLift.setBackgroundResource(R.drawable.iv_home_will_liveing);
                        } else if (data.getLiveVo().getLiveStatus() == 103) {
                            liveStatusLayout.setVisibility(View.GONE);
                            liveEndLayout.setVisibility(View.VISIBLE);
                            liveEndText.setText(data.getLiveVo().getRightSubtitle());
                            liveEndLift.setBackgroundResource(R.drawable.iv_home_lived);
                        } else {
                            liveStatusLayout.setVisibility(View.GONE);
                            liveEndLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Without live data, the text is cleared so that a reused row shows no old
                        // name or count.
                        liveName.setText("");
                        liveWatch.setText("");
                        liveStatusLayout.setVisibility(View.GONE);
                        liveEndLayout.setVisibility(View.GONE);
                    }

                    tagLayout.setVisibility(View.GONE);
                    videoStatus.setVisibility(View.GONE);

                    params.height = (int) mContext.getResources().getDimension(R.dimen.dp_120);
                    break;
                // Product rows show the insurance section. Tags and price come from getProductVO
                // and are left untouched when it is null, but the cover height is still set.
                case "insuranceProduct":
                    feedType = 1;
                    HomeFeedProductEntity entity = data.getProductVO();
                    video.setVisibility(View.GONE);
                    videoPraise.setVisibility(View.GONE);
                    live.setVisibility(View.GONE);
                    insurance.setVisibility(View.VISIBLE);
                    liveStatusLayout.setVisibility(View.GONE);
                    videoStatus.setVisibility(View.GONE);

                    liveEndLayout.setVisibility(View.GONE);

                    if (entity != null) {
                        if (TextUtils.isEmpty(entity.getTags())) {
                            tagLayout.setVisibility(View.GONE);
                        } else {
                            // Tags are split on a literal pipe, which is escaped because split
                            // takes a regex. Only the first two tags are used. The second shows
                            // only if the two lengths add up to 12 or less: "Cheap|Fast" (5+4=9)
                            // shows both, while a 7- and a 6-character pair (13) shows only the
                            // first. An empty first tag adds 0 to the count.
                            String[] tags = entity.getTags().split("\\|");
                            if (tags != null && tags.length > 0) {
                                tagLayout.setVisibility(View.VISIBLE);
                                int count = 0;
                                String str = tags[0];
                                if (!TextUtils.isEmpty(str)) {
                                    count += str.length();
                                    tagOne.setVisibility(View.VISIBLE);
                                    tagOne.setText(str);
                                }
                                if (tags.length > 1) {
                                    str = tags[1];
                                    if (!TextUtils.isEmpty(str)) {
                                        if (count + str.length() <= 12) {
                                            tagTwo.setVisibility(View.VISIBLE);
                                            tagTwo.setText(str);
                                        }
                                    }
                                }

                            } else {
                                tagLayout.setVisibility(View.GONE);
                            }
                        }

                        fillPrice(insurancePrice, insuranceTitle, entity.getPriceDesc());
                    }
                    params.height = (int) mContext.getResources().getDimension(R.dimen.dp_170);
                    break;
                // Graphic rows reuse the video section with a read count from text_read_num, and
                // they hide likes and the video flag.
                case "graphic":
                    feedType = 2;
                    video.setVisibility(View.VISIBLE);
                    //TODO 资讯content 读取的unitywTypeName
                    videoName.setText(data.getUnitTypeName());
                    videoWatch.setText(String.format(mContext.getString(R.string.text_read_num), data.getClickCountStr()));

                    videoPraise.setVisibility(View.GONE);
                    live.setVisibility(View.GONE);
                    insurance.setVisibility(View.GONE);

                    liveStatusLayout.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.GONE);
                    videoStatus.setVisibility(View.GONE);

                    liveEndLayout.setVisibility(View.GONE);
                    params.height = (int) mContext.getResources().getDimension(R.dimen.dp_120);
                    break;
            }
            // The dp_8 radius goes only to the corners whose flags setNeedCorner turns on; here
            // the first two of its four flags are on.
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, mContext.getResources().getDimension(R.dimen.dp_8));
            transform.setNeedCorner(true, true, false, false);
            RequestOptions requestOptions = new RequestOptions()
                    .transform(transform)
                    .placeholder(R.drawable.shape_eff5ff_bg_top_8dp)
                    .error(R.drawable.shape_eff5ff_bg_top_8dp);
            // override takes the params just set, so the image is decoded at the height the branch
            // chose.
            Glide.with(mContext)
                    .load(data.getCover())
                    .override(params.width, params.height)
                    .apply(requestOptions)
                    .into(cover);
            // A new listener is set on every bind. It reports the position passed to convert and
            // reads mFeedClick when the click happens.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFeedClick != null) {
                        mFeedClick.onItemClick(position);
                    }
                }
            });

            // Exposure is sent only the first time an id is bound, so binding it again while
            // scrolling does not resend it until clareTrackData clears the map. A null id is a
            // valid HashMap key, so it too is reported only once.
            if (!map.containsKey(data.getId())) {
                map.put(data.getId(), position);
                BuriedPointBusssinesParams exposureParams = new BuriedPointBusssinesParams();
                exposureParams.addParam("content_id", data.getId());
                exposureParams.addParam("content_text", data.getFeedTitle());
                exposureParams.addParam("content_label", data.getUnitTypeName());
                exposureParams.addParam("content_type", String.valueOf(feedType));
                exposureParams.addParam("ai_recommend", data.getAiRecommend());
                // from_type is fixed at 0 for every row this adapter reports.
                exposureParams.addParam("from_type", "0");
                exposureParams.addParam("cbp", data.getCbp());
                SDTrackData.buryPointDialog("116380", exposureParams);
            }
        }
    }

    /**
     * Clears the exposure record so each id is reported again the next time it is bound.
     */
    public void clareTrackData() {
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Splits priceStr at the first occurrence of the R.string.element text. For example,
     * "9.9<element>/month" gives price "9.9" and unit "<element>/month". When the text starts with
     * it, only the unit shows. When it is absent, the whole text goes to the price and the unit is
     * left empty.
     */
    private void fillPrice(TextView price, TextView unit, String priceStr) {
        // Null or empty text hides both views.
        if (!TextUtils.isEmpty(priceStr)) {
            price.setVisibility(View.VISIBLE);
            // Both views are made visible first, because an earlier bind may have hidden them.
            unit.setVisibility(View.VISIBLE);
            String element = mContext.getString(R.string.element);
            if (priceStr.contains(element)) {
                String priceT = priceStr.substring(0, priceStr.indexOf(element));
                String unitT = priceStr.substring(priceStr.indexOf(element));
                if (TextUtils.isEmpty(priceT)) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                    price.setText(priceT);
                }
                unit.setText(unitT);
            } else {
                price.setText(priceStr);
                // The unit is cleared rather than hidden, so it stays visible with no text.
                unit.setText("");
            }
        } else {
            price.setVisibility(View.GONE);
            unit.setVisibility(View.GONE);
        }

    }

    /**
     * The click listeners bound earlier read this field when a click happens, so setting it after
     * rows are bound still takes effect.
     */
    public void setFeedClick(FeedClick feedClick) {
        mFeedClick = feedClick;
    }

    /**
     * Receives the position of the clicked row.
     */
    public interface FeedClick {
        void onItemClick(int position);
    }
}
