/*
 * Binds a list of short-video feed items to full-size RecyclerView cards, each with a video
 * player, a title, like and share counts, and an optional product overlay at the bottom. A full
 * bind loads the cover and video link into the player and then refreshes the rest of the card. A
 * payload bind only refreshes the text and the overlay, so the player source is left alone. The
 * overlay is driven by a per-item showProduct value: 1 means reveal with an animation and send
 * impression tracking, and the code then flips it to 2. A value of 2 means show directly, and any
 * other value hides the overlay. Like and share taps reach OnVideoClickListener through position
 * tags stored on the views during each refresh.
 */
package com.fendetor.sdbao.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoPlayerSettings;
import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.home.entity.QualityRecommendDTO;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.GlideRoundTransform;
import com.fendetor.sdbao.utils.JumpUtils;
import com.zenvotia.sdcommon.utils.RoundedCornersTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a caller-owned list; the list reference is stored as given, so later changes to it
 * are seen by getItemCount and binding and need the usual notify calls.
 */
public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.VideoHolder> {


    private Context mContext;
    private List<HomeInformationFlowEntity> mList;
    /**
     * Cleared before every full bind, so it holds at most one entry: the position and player of
     * the most recent full bind. Payload-only binds do not touch it.
     */
    private Map<Integer, SdVideoView> videoMap;
    /**
     * Stays null until setVideoClickListener is called; like and share taps are ignored while it
     * is null.
     */
    private OnVideoClickListener mOnVideoClickListener;

    public ShortVideoAdapter(Context context, List<HomeInformationFlowEntity> list) {
        mContext = context;
        mList = list;
        videoMap = new HashMap<>();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent but not attached, so the parent's layout params apply and
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_short_video, viewGroup, false);
        return new VideoHolder(view);
    }

    /**
     * Any non-empty payload is treated as a partial refresh: initVideo is skipped, so the player
     * is not handed its preview and link again.
     */
    @Override
    public void onBindViewHolder(@NonNull VideoHolder videoHolder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(videoHolder, position);
        } else {
            refreshUI(videoHolder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder videoHolder, int position) {
        // Clearing first means the map always points only at the player of the position bound
        // last.
        if (videoMap != null) {
            videoMap.clear();
            videoMap.put(position, videoHolder.item_video_view);
        }
        initVideo(videoHolder, position);
        refreshUI(videoHolder, position);
    }

    /**
     * Gives the player the item's cover as preview and its link as source; a null entry leaves the
     * recycled player with whatever it had before.
     */
    private void initVideo(VideoHolder videoHolder, int position) {
        HomeInformationFlowEntity entity = mList.get(position);
        if (null != entity) {
            videoHolder.item_video_view.setPreview(entity.getCover(), null);
            videoHolder.item_video_view.setVideoData(entity.getLink());
        }
    }


    /**
     * Re-run on each bind because holders are recycled; every view it touches is reset from the
     * entry so nothing carries over from a previous item.
     */
    private void refreshUI(VideoHolder videoHolder, int position) {
        HomeInformationFlowEntity entity = mList.get(position);
        if (null != entity) {
            videoHolder.item_title.setText(entity.getFeedTitle());
            if (entity.isLike()) {
                videoHolder.item_like_image.setSelected(true);
            } else{
                videoHolder.item_like_image.setSelected(false);
            }
            // Counts go through CommonMethod.getTenThousandOfANumberOne for display rather than
            // being shown raw.
            videoHolder.item_like_num.setText(CommonMethod.getTenThousandOfANumberOne(entity.getLikeCount()));
            videoHolder.item_share_num.setText(CommonMethod.getTenThousandOfANumberOne(entity.getForwardCount()));

            // The holder's click listeners read these tags to report the position, so they must be
            // refreshed with every bind.
            videoHolder.item_like.setTag(position);
            videoHolder.item_share.setTag(position);
            initProduct(videoHolder, entity);
        }
    }


    /**
     * Chooses one of three overlays. aiRecommendType 2 uses the ad image and needs adItem.
     * Otherwise, recommendImgDisplay 1 uses the recommend image and needs a non-empty URL.
     * Anything else uses the product card and needs a first recommended product. Each branch hides
     * the overlay the other branches use.
     */
    private void initProduct(VideoHolder videoHolder, HomeInformationFlowEntity item) {
        Log.i("anzh", "getAiRecommendType=====" + item.getAiRecommendType());
        Log.i("anzh", "title=====" + item.getFeedTitle());
        // Ad-image branch: the product card is hidden so only item_product_ad can appear.
        if (item.getAiRecommendType() == 2) {
            videoHolder.item_product.setVisibility(View.INVISIBLE);

            Log.i("anzh", "adItem=====" + (item.getAdItem() != null));
            Log.i("anzh", "ShowProduct=====" + item.getShowProduct());
            if (null != item.getAdItem()) {
                // Radius comes from the dp_10 dimension and is applied to all four corners.
                RoundedCornersTransform cornersTransform = new RoundedCornersTransform(mContext, mContext.getResources().getDimension(R.dimen.dp_10));
                cornersTransform.setNeedCorner(true, true, true, true);
                RequestOptions options = new RequestOptions()
                        .transform(cornersTransform);
                if (item.getShowProduct() == 2) {
                    // A value of 2 means the card was already revealed once, so the image is bound
                    // again and shown without a new impression report or animation.
                    Glide.with(mContext)
                            .load(item.getAdItem().getImg())
                            .apply(options)
                            .into(videoHolder.item_product_ad);
                    videoHolder.item_product_ad.setVisibility(View.VISIBLE);
                    setTitleMargin(videoHolder.item_title, true);
                } else if (item.getShowProduct() == 1) {
                    // Flip to 2 before the async load so a rebind while the image is still loading
                    // cannot repeat the impression report or animation.
                    item.setShowProduct(2);
                    // The title lift and the entry animation wait for onResourceReady, so a failed
                    // load leaves the ad image hidden. Returning false from both callbacks lets
                    // Glide put the drawable into the target itself.
                    Glide.with(mContext)
                            .load(item.getAdItem().getImg())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.i("anzh", "onResourceReady");
                                    setTitleMargin(videoHolder.item_title, true);
                                    startShow(videoHolder.item_product_ad);
                                    return false;
                                }
                            })
                            .into(videoHolder.item_product_ad);
                    // Sent only on the 1 path, which has just been flipped to 2, so each item is
                    // reported once. The ad-level impression also needs an ad entity.
                    SDTrackData.buryPointDialog("121581", getTrackParams(item));
                    if (item.getAdEntity() != null) {
                        ADTrackData.show(item.getAdvertId(), item.getAdEntity());
                    }
                } else {
                    // clearAnimation before hiding stops an entry animation still running from the
                    // item this holder showed before.
                    videoHolder.item_product_ad.clearAnimation();
                    videoHolder.item_product_ad.setVisibility(View.INVISIBLE);
                    setTitleMargin(videoHolder.item_title, false);
                }
                // Set on every bind so the listener captures the current item rather than the one
                // the holder was last bound to.
                videoHolder.item_product_ad.setOnClickListener(v -> {
                    SDTrackData.buryPointClick("121582", getTrackParams(item));
                    JumpUtils.jumpForUrl(item.getAdItem().getUrl());
                    if (item.getAdEntity() != null) {
                        ADTrackData.click(item.getAdvertId(), item.getAdEntity());
                    }
                });
            } else {
                // No adItem: the ad image is hidden and the title drops back to the lower margin.
                videoHolder.item_product_ad.clearAnimation();
                videoHolder.item_product_ad.setVisibility(View.INVISIBLE);
                setTitleMargin(videoHolder.item_title, false);
            }
        } else if (item.getRecommendImgDisplay() == 1) {
            videoHolder.item_product.setVisibility(View.INVISIBLE);
            // An empty or null image URL hides the overlay, whatever the showProduct value.
            if (!TextUtils.isEmpty(item.getRecommendImgUrl())) {
                if (item.getShowProduct() == 2) {
                    RoundedCornersTransform cornersTransform = new RoundedCornersTransform(mContext, mContext.getResources().getDimension(R.dimen.dp_10));
                    cornersTransform.setNeedCorner(true, true, true, true);
                    Glide.with(mContext)
                            .load(item.getRecommendImgUrl())
                            .apply(new RequestOptions().transform(cornersTransform))
                            .into(videoHolder.item_product_ad);
                    videoHolder.item_product_ad.setVisibility(View.VISIBLE);
                    setTitleMargin(videoHolder.item_title, true);
                } else if (item.getShowProduct() == 1) {
                    Log.i("anzh", "弹窗推荐产品图片样式");
                    // Flipped before the async load, as in the ad branch, so a rebind during
                    // loading cannot repeat tracking or the animation.
                    item.setShowProduct(2);
                    RoundedCornersTransform cornersTransform = new RoundedCornersTransform(mContext, mContext.getResources().getDimension(R.dimen.dp_10));
                    cornersTransform.setNeedCorner(true, true, true, true);
                    RequestOptions options = new RequestOptions()
                            .transform(cornersTransform);
                    Glide.with(mContext)
                            .load(item.getRecommendImgUrl())
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Log.i("anzh", "onResourceReady");
                                    setTitleMargin(videoHolder.item_title, true);
                                    startShow(videoHolder.item_product_ad);
                                    return false;
                                }
                            })
                            .into(videoHolder.item_product_ad);
                    // Only the dialog tracking event is sent here; this branch has no ad-entity
                    // impression call.
                    SDTrackData.buryPointDialog("121581", getTrackParams(item));
                } else {
                    videoHolder.item_product_ad.clearAnimation();
                    videoHolder.item_product_ad.setVisibility(View.INVISIBLE);
                    setTitleMargin(videoHolder.item_title, false);
                }
                // The click is always tracked, but it navigates only when a first recommended
                // product exists, and then to that product's link.
                videoHolder.item_product_ad.setOnClickListener(v -> {
                    SDTrackData.buryPointClick("121582", getTrackParams(item));
                    if (item.getRecommendProductList() != null && !item.getRecommendProductList().isEmpty() && item.getRecommendProductList().get(0)!=null) {
                        JumpUtils.jumpForUrl(item.getRecommendProductList().get(0).getLink());
                    }
                });
            } else {
                videoHolder.item_product_ad.clearAnimation();
                videoHolder.item_product_ad.setVisibility(View.INVISIBLE);
                setTitleMargin(videoHolder.item_title, false);
            }
        } else {
            // Product-card branch: the ad image view is hidden so only item_product can appear.
            videoHolder.item_product_ad.setVisibility(View.INVISIBLE);

            if (item.getRecommendProductList() != null && !item.getRecommendProductList().isEmpty() && item.getRecommendProductList().get(0)!=null) {
                Log.i("anzh", "弹窗推荐产品");
                QualityRecommendDTO dto = item.getRecommendProductList().get(0);
                // Product head image is drawn with a 4dp rounded transform and the F6F6F6 color
                // resource, with product_def shown while loading.
                Glide.with(mContext)
                        .load(dto.getBaseProductHeadImgUrl())
                        .transform(new GlideRoundTransform(SdBaoApplication.context,
                                DensityUtils.dp2px(4), R.color.color_F6F6F6))
                        .placeholder(R.mipmap.product_def)
                        .into(videoHolder.item_product_img);
                videoHolder.item_product_title.setText(dto.getProductName());
                List<String> tags = dto.getTags();
                // Both tags are hidden first so a recycled holder cannot keep a second tag from an
                // earlier item. For example, tags ["a"] show only tag one; ["a","b","c"] show the
                // first two.
                videoHolder.item_product_tag_one.setVisibility(View.GONE);
                videoHolder.item_product_tag_two.setVisibility(View.GONE);
                if (tags == null || tags.isEmpty()) {
                    videoHolder.item_product_tag.setVisibility(View.GONE);
                } else {
                    videoHolder.item_product_tag.setVisibility(View.VISIBLE);
                    videoHolder.item_product_tag_one.setVisibility(View.VISIBLE);
                    videoHolder.item_product_tag_one.setText(tags.get(0));
                    if (tags.size() > 1) {
                        videoHolder.item_product_tag_two.setVisibility(View.VISIBLE);
                        videoHolder.item_product_tag_two.setText(tags.get(1));
                    }
                }
                fillPrice(mContext, videoHolder.item_product_price, videoHolder.item_product_unit, dto.getPrice());
                // No image load is awaited here, so the margin is raised and the animation started
                // straight away on the first reveal.
                if (item.getShowProduct() == 1) {
                    SDTrackData.buryPointDialog("121581", getTrackParams(item));
                    setTitleMargin(videoHolder.item_title, true);
                    item.setShowProduct(2);
                    startShow(videoHolder.item_product);
                } else if (item.getShowProduct() == 2) {
                    videoHolder.item_product.setVisibility(View.VISIBLE);
                    setTitleMargin(videoHolder.item_title, true);
                } else {
                    videoHolder.item_product.clearAnimation();
                    videoHolder.item_product.setVisibility(View.INVISIBLE);
                    setTitleMargin(videoHolder.item_title, false);
                }
                // Captures the dto chosen above, so the tap opens the link of the first
                // recommended product.
                videoHolder.item_product.setOnClickListener(v -> {
                    SDTrackData.buryPointClick("121582", getTrackParams(item));
                    JumpUtils.jumpForUrl(dto.getLink());
                });
            } else {
                // No usable first product: the card is hidden and the title drops to the lower
                // margin.
                videoHolder.item_product.clearAnimation();
                videoHolder.item_product.setVisibility(View.INVISIBLE);
                setTitleMargin(videoHolder.item_title, false);
            }
        }

    }

    private void fillPrice(Context context, TextView price, TextView unit, String mallPrice) {
        // When the string has no marker, both views are made visible, the whole string goes to
        // price and unit is cleared.
        if (!TextUtils.isEmpty(mallPrice)) {
            price.setVisibility(View.VISIBLE);
            unit.setVisibility(View.VISIBLE);
            String mEle = context.getString(R.string.element);
            // Splits at the first occurrence of the R.string.element marker: the text before it
            // goes to price, and the marker plus everything after it goes to unit. With a marker
            // M, "99M" gives price "99" and unit "M".
            if (mallPrice.contains(mEle)) {
                String mPrice = mallPrice.substring(0, mallPrice.indexOf(mEle));
                String mUnit = mallPrice.substring(mallPrice.indexOf(mEle));
                // The string starts with the marker, so there is no number to show and the price
                // view is hidden.
                if (TextUtils.isEmpty(mPrice)) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                    price.setText(mPrice);
                }
                unit.setText(mUnit);
            } else {
                price.setText(mallPrice);
                unit.setText("");
            }
        } else {
            // Null or empty price hides both views.
            price.setVisibility(View.GONE);
            unit.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if the view is already shown on screen, which stops the animation replaying on
     * a visible overlay. Otherwise it posts the work so it runs after the current pass: clear any
     * old animation, start short_video_show_product, then make the view visible.
     */
    private void startShow(View view) {
        Log.i("anzh", "show======" + view.isShown());
        if (view.isShown()) return;
        view.post(() -> {
            view.clearAnimation();
            view.startAnimation(AnimationUtils.loadAnimation(SdBaoApplication.context, R.anim.short_video_show_product));
            view.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Lifts the title to 132dp above the bottom when an overlay is shown and to 60dp otherwise.
     * The params object is changed in place without setLayoutParams, so the change appears on the
     * next layout pass. The cast requires the title's parent to be a RelativeLayout.
     */
    private void setTitleMargin(TextView item_title, boolean isShow) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) item_title.getLayoutParams();
        if (params != null) {
            if (isShow) {
                params.bottomMargin = DensityUtils.dp2px(132);
            } else {
                params.bottomMargin = DensityUtils.dp2px(60);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, not an error.
        return null == mList ? 0 : mList.size();
    }


    /**
     * Builds the tracking parameters shared by the impression and click events, and returns null
     * for a null item. Product number and insurance id fall back to empty strings when there is no
     * first recommended product.
     */
    public BuriedPointBusssinesParams getTrackParams(HomeInformationFlowEntity item) {
        if (null != item) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("content_id", item.getId());
            params.addParam("content_text", item.getFeedTitle());
            params.addParam("content_label", item.getUnitTypeName());
            params.addParam("content_type", "3");
            params.addParam("cbp", item.getCbp());
            params.addParam("ai_recommend", item.getAiRecommend());
            params.addParam("from_type", item.getFromType());

            String productNo = "";
            String insuranceIds = "";
            if (item.getRecommendProductList() != null && !item.getRecommendProductList().isEmpty() && item.getRecommendProductList().get(0)!=null) {
                productNo = item.getRecommendProductList().get(0).getProductNo();
                insuranceIds = String.valueOf(item.getRecommendProductList().get(0).getId());
            }
            params.addParam("ins_base_product_no", productNo);
            params.addParam("insurance_id", insuranceIds);
            // Defaults to 2 for every other aiRecommendType. Type 1 sends "type" as
            // recommendImgDisplay and ai_recommend_product "0"; type 3 sends "type" and "1". For
            // example, type 3 with display 1 gives type "1" and ai_recommend_product "1". The
            // "type" parameter is added only for 1 and 3.
            int aiType = 2;
            if (item.getAiRecommendType() == 1) {
                aiType = item.getRecommendImgDisplay();
                params.addParam("type", String.valueOf(aiType));
                aiType = 0;
            } else if (item.getAiRecommendType() == 3) {
                aiType = item.getRecommendImgDisplay();
                params.addParam("type", String.valueOf(aiType));
                aiType = 1;
            }
            params.addParam("ai_recommend_product", String.valueOf(aiType));
            return params;
        }
        return null;
    }

    /**
     * Returns the live map, which holds only the last fully bound position and is replaced on the
     * next full bind.
     */
    public Map<Integer, SdVideoView> getVideoMap() {
        return videoMap;
    }


    /**
     * Looks up every child view once per holder and sets the player to SHORT play mode, render
     * mode 0 and keep-screen-on before any bind. Click listeners are attached here only once, so
     * they depend on refreshUI storing the current position in the view tags.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        private SdVideoView item_video_view;

        private LinearLayout item_like;
        private ImageView item_like_image;
        private TextView item_like_num;

        private LinearLayout item_share;
        private TextView item_share_num;

        private TextView item_title;

        private RelativeLayout item_product;
        private ImageView item_product_img;

        private TextView item_product_title;

        private LinearLayout item_product_tag;
        private TextView item_product_tag_one;
        private TextView item_product_tag_two;

        private TextView item_product_price;
        private TextView item_product_unit;

        private ImageView item_product_ad;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            item_video_view = itemView.findViewById(R.id.item_short_video_player);
            VideoPlayerSettings settings = new VideoPlayerSettings();
            settings.setPlayMode(VideoPlayerDef.PlayerMode.SHORT);
            settings.setRenderMode(0);
            settings.setKeepScreenOn(true);
            item_video_view.setVideoSettings(settings);

            item_like = itemView.findViewById(R.id.item_short_video_like);
            item_like_image = itemView.findViewById(R.id.item_short_video_like_image);
            item_like_num = itemView.findViewById(R.id.item_short_video_like_num);

            item_share = itemView.findViewById(R.id.item_short_video_share);
            item_share_num = itemView.findViewById(R.id.item_short_video_share_num);

            item_title = itemView.findViewById(R.id.item_short_video_title);

            item_product = itemView.findViewById(R.id.item_short_video_product);
            item_product_img = itemView.findViewById(R.id.item_short_video_product_img);
            item_product_title = itemView.findViewById(R.id.item_short_video_product_title);
            item_product_tag = itemView.findViewById(R.id.item_short_video_product_tag_layout);
            item_product_tag_one = itemView.findViewById(R.id.item_short_video_product_tag_one);
            item_product_tag_two = itemView.findViewById(R.id.item_short_video_product_tag_two);
            item_product_price = itemView.findViewById(R.id.item_short_video_product_price);
            item_product_unit = itemView.findViewById(R.id.item_short_video_product_unit);

            item_product_ad = itemView.findViewById(R.id.item_short_video_product_ad);

            item_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof check skips taps on a holder whose like view has not been
                    // tagged yet, since its tag is still null.
                    if (null != mOnVideoClickListener && v.getTag() instanceof Integer) {
                        mOnVideoClickListener.onLikeClick((Integer) v.getTag());
                    }
                }
            });

            item_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnVideoClickListener && v.getTag() instanceof Integer) {
                        mOnVideoClickListener.onShareClick((Integer) v.getTag());
                    }
                }
            });
        }

    }

    /**
     * Positions passed here are the ones stored in the view tags at the last refresh, not looked
     * up again at tap time.
     */
    public interface OnVideoClickListener {
        void onLikeClick(int position);

        void onShareClick(int position);
    }


    /**
     * Replaces any earlier listener; passing null makes like and share taps do nothing.
     */
    public void setVideoClickListener(OnVideoClickListener listener) {
        mOnVideoClickListener = listener;
    }
}
