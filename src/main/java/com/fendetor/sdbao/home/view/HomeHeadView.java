/*
 * HomeHeadView is a LinearLayout that inflates the home page header and fills each of its sections
 * from server entities: a banner ad, a shortcuts strip, a help-compensate strip, three embedded
 * sub-views, two questionnaire slots, a policy or family-security card and a gift insurance list.
 * init must run before anything else, because it inflates the layout and binds every view field;
 * the other public methods only read those fields. Most update methods hide their section on null
 * or empty data; otherwise they show it, fill it and replace its click listeners, so each call
 * fully rebuilds that section. Both horizontal lists drive a custom scroll thumb that slides
 * across a track in proportion to scroll offset. Clicks record a tracking point and then navigate
 * through JumpUtils, some of them only after the login flow succeeds.
 */
package com.fendetor.sdbao.home.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenvotia.advert.entity.SDAdEntity;
import com.zenvotia.advert.entity.SDAdItem;
import com.zenvotia.advert.utils.SDAdvertPointUtils;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.adapter.HomeHeadGiftAdapter;
import com.fendetor.sdbao.home.adapter.HomeHelpCompensateAdapter;
import com.fendetor.sdbao.home.adapter.HomeOldShortcutsAdapter;
import com.fendetor.sdbao.home.entity.FreeInsuranceEntity;
import com.fendetor.sdbao.home.entity.HomeFamilySecurityEntity;
import com.fendetor.sdbao.home.entity.HomeFloorEntity;
import com.fendetor.sdbao.home.entity.HomeHeadMyPolicyEntity;
import com.fendetor.sdbao.home.entity.HomeHeadMyPolicyInsuranceBottomEntity;
import com.fendetor.sdbao.home.entity.HomeHeadMyPolicyInsuranceEntity;
import com.fendetor.sdbao.home.entity.HomeHelpCompensateEntity;
import com.fendetor.sdbao.home.entity.HomeNewProductEntity;
import com.fendetor.sdbao.home.entity.HomePorcelainEntity;
import com.fendetor.sdbao.home.entity.HomeShortcutsEntity;
import com.fendetor.sdbao.home.entity.HomeUserEstimateEntity;
import com.fendetor.sdbao.home.entity.MyInsuranceEntity;
import com.fendetor.sdbao.home.entity.MyInsuranceEntityV2;
import com.fendetor.sdbao.questionnaire.QuestionnaireFragment;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * <p>
 * 头部
 * </p>
 *
 */
public class HomeHeadView extends LinearLayout {
    /**
     * Set only in init, so it stays null until init runs; Glide calls, adapters and dip2px
     * conversions all read it.
     */
    private Context mContext;
    @BindView(R.id.tv_title)
    TextView mHelpCompensateTitle;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    // 快捷栏目的适配器
    private HomeOldShortcutsAdapter mAdapter;
    /**
     * Rebuilt on every updateHelpCompensate call; the old instance is dropped along with its data.
     */
    private HomeHelpCompensateAdapter mHelpAdapter;
    /**
     * Holds the ad item from the latest refreshBanner call; the Glide success callback reads this
     * field rather than a local, so a late callback posts the newest item.
     */
    private SDAdItem mAdItem;
    /**
     * Kept so the next updateCategory call can remove the old listener before adding a new one;
     * without the removal, listeners would pile up and each would move the same thumb.
     */
    private RecyclerView.OnScrollListener mLabelScrollListener;
    /**
     * Same role as mLabelScrollListener, but for the help-compensate list.
     */
    private RecyclerView.OnScrollListener mHelpScrollListener;

    @BindView(R.id.home_help_compensate_layout)
    LinearLayout mHelpCompensateLayout;
    @BindView(R.id.rl_help_compensate_layout)
    LinearLayout mRlHelpCompensateLayout;
    @BindView(R.id.home_new_product_view)
    HomeNewProductView mHomeNewProductView;
    @BindView(R.id.home_risk_view)
    HomeRiskAnalysisView mHomeRiskAnalysisView;
    @BindView(R.id.home_porcelain_view)
    HomePorcelainView mHomePorcelainView;
    /**
     * Thumb of the shortcuts scroll bar; only its translationX changes.
     */
    @BindView(R.id.home_shortcuts_scroll_second)
    View scrollBarSeek;
    /**
     * Track of the shortcuts scroll bar; its width minus the thumb's width is the farthest the
     * thumb can travel.
     */
    @BindView(R.id.home_shortcuts_scroll_first)
    View scrollBarBg;
    @BindView(R.id.home_shortcuts_layout)
    LinearLayout mShortcutsLayout;
    @BindView(R.id.home_head_my_policy)
    LinearLayout homeHeadMyPolicy;
    @BindView(R.id.home_head_my_policy_title_layout_line)
    View homeHeadMyPolicyTitleLayoutLine;
    @BindView(R.id.home_head_my_policy_title_layout)
    LinearLayout homeHeadMyPolicyTitleLayout;
    @BindView(R.id.home_head_my_policy_title)
    TextView homeHeadMyPolicyTitle;
    @BindView(R.id.home_head_my_policy_portrait)
    ImageView homeHeadMyPolicyPortrait;
    @BindView(R.id.home_head_my_policy_subtitle)
    TextView homeHeadMyPolicySubTitle;
    @BindView(R.id.home_head_my_policy_jump)
    TextView homeHeadMyPolicyJump;
    @BindView(R.id.home_head_my_policy_insurance)
    LinearLayout homeHeadMyPolicyInsurance;
    @BindView(R.id.home_head_my_policy_insurance_title)
    TextView homeHeadMyPolicyInsuranceTitle;
    @BindView(R.id.home_head_my_policy_insurance_btn)
    TextView homeHeadMyPolicyInsuranceBtn;
    @BindView(R.id.home_head_my_policy_insurance_product)
    HomeHeadMyPolicyInsurance homeHeadMyPolicyInsuranceProduct;
    @BindView(R.id.home_head_family_security)
    ConstraintLayout mHomeHeadFamilySecurity;
    @BindView(R.id.home_head_family_security_title)
    TextView mHomeHeadFamilySecurityTitle;
    @BindView(R.id.home_head_family_security_head_two_layout)
    FrameLayout mHomeHeadFamilySecurityHeadTwoLayout;
    @BindView(R.id.home_head_family_security_head_two)
    ImageView mHomeHeadFamilySecurityHeadTwo;
    @BindView(R.id.home_head_family_security_head_three_layout)
    FrameLayout mHomeHeadFamilySecurityHeadThreeLayout;
    @BindView(R.id.home_head_family_security_head_three)
    ImageView mHomeHeadFamilySecurityHeadThree;
    @BindView(R.id.home_head_family_security_head_one_layout)
    FrameLayout mHomeHeadFamilySecurityHeadOneLayout;
    @BindView(R.id.home_head_family_security_head_one)
    ImageView mHomeHeadFamilySecurityHeadOne;
    @BindView(R.id.home_head_family_security_people_layout)
    LinearLayout mHomeHeadFamilySecurityPeopleLayout;
    @BindView(R.id.home_head_family_security_people_no_login)
    TextView mHomeHeadFamilySecurityPeopleNoLogin;
    @BindView(R.id.home_head_family_security_people_num)
    TextView mHomeHeadFamilySecurityPeopleNum;
    @BindView(R.id.home_head_family_security_people_desc)
    TextView mHomeHeadFamilySecurityPeopleDesc;
    @BindView(R.id.home_head_family_security_people_login_layout)
    LinearLayout mHomeHeadFamilySecurityPeopleLoginLayout;
    @BindView(R.id.home_head_family_security_policy_layout)
    LinearLayout mHomeHeadFamilySecurityPolicyLayout;
    @BindView(R.id.home_head_family_security_policy_no_login)
    TextView mHomeHeadFamilySecurityPolicyNoLogin;
    @BindView(R.id.home_head_family_security_policy_num)
    TextView mHomeHeadFamilySecurityPolicyNum;
    @BindView(R.id.home_head_family_security_policy_desc)
    TextView mHomeHeadFamilySecurityPolicyDesc;
    @BindView(R.id.home_head_family_security_policy_login_layout)
    LinearLayout mHomeHeadFamilySecurityPolicyLoginLayout;
    /**
     * setHeadParams changes its top margin so that the content below can overlap the lower edge of
     * the banner.
     */
    @BindView(R.id.home_head_layout)
    LinearLayout headLayout;
    /**
     * Banner image; its height is switched between the fixed default and the ad aspect ratio.
     */
    @BindView(R.id.home_head_bg)
    ImageView headBg;


    /**
     * Thumb of the help-compensate scroll bar, moved by mHelpScrollListener.
     */
    @BindView(R.id.home_help_compensate_scroll_second)
    View mScrollSecond;
    /**
     * Track of the help-compensate scroll bar; it bounds the travel of mScrollSecond.
     */
    @BindView(R.id.home_help_compensate_scroll_first)
    View mScrollFirst;
    @BindView(R.id.rv_help_compensate)
    RecyclerView rvHelpCompensate;

    @BindView(R.id.home_head_my_policy_insurance_bottom_btn)
    TextView homeHeadMyPolicyInsuranceBottomBtn;
    @BindView(R.id.home_head_my_policy_insurance_bottom_tip_three)
    TextView homeHeadMyPolicyInsuranceBottomTipThree;
    @BindView(R.id.home_head_my_policy_insurance_bottom_tip_two)
    TextView homeHeadMyPolicyInsuranceBottomTipTwo;
    @BindView(R.id.home_head_my_policy_insurance_bottom_tip_one)
    TextView homeHeadMyPolicyInsuranceBottomTipOne;
    @BindView(R.id.home_head_my_policy_insurance_bottom_img)
    ImageView homeHeadMyPolicyInsuranceBottomImg;
    @BindView(R.id.home_head_my_policy_insurance_bottom)
    RelativeLayout homeHeadMyPolicyInsuranceBottom;
    /**
     * Questionnaire slot used when the questionnaire location is 2.
     */
    @BindView(R.id.home_question_view2)
    QuestionnaireFragment home_question_view2;
    /**
     * Questionnaire slot used when the questionnaire location is 1.
     */
    @BindView(R.id.home_question_view1)
    QuestionnaireFragment home_question_view1;

    @BindView(R.id.home_head_gift_insurance_list)
    RecyclerView giftInsuranceList;
    @BindView(R.id.home_head_gift_insurance_subtitle)
    TextView giftInsuranceSubTitle;
    @BindView(R.id.home_head_gift_insurance_title)
    TextView giftInsuranceTitle;
    @BindView(R.id.home_head_gift_insurance)
    LinearLayout giftInsurance;
    @BindView(R.id.home_head_family_security_new_subtitle)
    TextView familySecurityNewSubTitle;
    @BindView(R.id.home_head_family_security_new_jump)
    TextView familySecurityNewJump;
    @BindView(R.id.home_head_family_security_new_title)
    TextView familySecurityNewTitle;
    @BindView(R.id.home_head_family_security_new_portrait)
    ImageView familySecurityNewPortrait;
    @BindView(R.id.home_head_family_security_new)
    LinearLayout familySecurityNew;
    /**
     * None of the constructors inflate anything; the owner must call init afterwards, or every
     * bound field stays null.
     */
    public HomeHeadView(Context context) {
        super(context);
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores the context used for loading and navigation, then inflates into this view with
     * attachToRoot true, so the layout's root becomes a child of this LinearLayout.
     */
    public void init(Context context) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_banner_floor_layout, this, true);
        // Binding has to come after inflation, because ButterKnife looks the ids up in the
        // children that were just added.
        ButterKnife.bind(this);
    }

    /**
     * 更新快捷
     *
     * @param mEntityList
     */
    public void updateCategory(List<HomeShortcutsEntity> mEntityList) {
        // A null or empty list hides the whole shortcuts block and leaves the old adapter and
        // listener where they are.
        if (CollectionUtil.isCollectionEmpty(mEntityList)) {
            mShortcutsLayout.setVisibility(GONE);
        } else {
            mShortcutsLayout.setVisibility(VISIBLE);
            // A new layout manager and adapter are created on every call, so the list always shows
            // exactly the entries passed in.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRvLabel.setLayoutManager(manager);
            //设置适配器
            mAdapter = new HomeOldShortcutsAdapter(mContext, mEntityList);
            mRvLabel.setAdapter(mAdapter);
            // Removes the listener from the previous call before attaching the new one.
            if (mLabelScrollListener != null) {
                mRvLabel.removeOnScrollListener(mLabelScrollListener);
            }
            mLabelScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Total scrollable width of the content.
                    int scrollRange = mRvLabel.computeHorizontalScrollRange();
                    // Visible width, so range minus extent is the largest scroll offset possible.
                    int scrollExtent = mRvLabel.computeHorizontalScrollExtent();
                    int difference = scrollRange - scrollExtent;
                    // When the content fits on screen the difference is zero or less; the thumb is
                    // not moved, which also avoids dividing by zero.
                    if (difference > 0) {
                        // The ratio comes from offset over difference, passed through
                        // SDDataParseUtils and read back as a double. Example: offset 300 and
                        // difference 600 give a ratio of 0.5.
                        double percent = SDDataParseUtils.parseDouble(SDDataParseUtils.divisionOnePlaces(mRvLabel.computeHorizontalScrollOffset(), difference));
                        int scrollBarDifference = scrollBarBg.getWidth() - scrollBarSeek.getWidth();
                        // Example: a 100px track with a 40px thumb leaves 60px of travel, and 60 ×
                        // 0.5 moves the thumb 30px. The widths are read at scroll time, so they
                        // match the current layout.
                        scrollBarSeek.setTranslationX((float) (scrollBarDifference * percent));
                    }
                }
            };
            mRvLabel.addOnScrollListener(mLabelScrollListener);
        }
    }


    /**
     * An ad is shown only when both the entity and its item are non-null; otherwise the banner
     * falls back to the default image and height, and its click listener is cleared.
     */
    public void refreshBanner(SDAdEntity adAdEntity, String adClassifyCode) {
        if (adAdEntity != null && adAdEntity.getSdAdItem() != null) {
            mAdItem = adAdEntity.getSdAdItem();
            // The default header drawable serves as both placeholder and error image, so the
            // banner never appears blank while loading or after a failure.
            Glide.with(mContext)
                    .load(mAdItem.getImg())
                    .placeholder(R.drawable.iv_header_middle_bg)
                    .error(R.drawable.iv_header_middle_bg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                                    Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // Failure posts HOME_BANNER_FAIL with no payload and shrinks the header
                            // back to the default. Returning false lets Glide still place the error
                            // drawable.
                            EventBus.getDefault().post(new EventMsg(EventType.HOME_BANNER_FAIL, null));
                            setHeadParams(true);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            // Success posts HOME_BANNER_SUCCESS with mAdItem as read at callback
                            // time, so it carries the item from the latest refresh. It then resizes
                            // the header to the ad ratio and records the ad exposure. Returning
                            // false lets Glide set the image as usual.
                            EventBus.getDefault().post(new EventMsg(EventType.HOME_BANNER_SUCCESS, mAdItem));
                            setHeadParams(false);
                            // Exposure is reported only after the image has actually loaded, so a
                            // failed load is never counted as shown.
                            SDAdvertPointUtils.show(adClassifyCode, adAdEntity);
                            SDTrackData.buryPointDialog("126539");
                            return false;
                        }
                    })
                    .into(headBg);


            // The click listener is set at once, before the image finishes loading. It reports the
            // ad click and opens the ad's target URL.
            headBg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDAdvertPointUtils.click(adClassifyCode, adAdEntity);
                    SDTrackData.buryPointClick("126542");
                    if (adAdEntity != null) {
                        JumpUtils.jumpForUrl(adAdEntity.getTargetUrl());
                    }
                }
            });
        } else {
            // Clearing the listener keeps a banner from an earlier refresh from staying clickable
            // once no ad is present.
            headBg.setOnClickListener(null);
            setHeadParams(true);
        }
    }


    /**
     * Casts both layout params to FrameLayout.LayoutParams, so headBg and headLayout must both be
     * children of a FrameLayout, or the cast throws. The params objects are changed in place.
     */
    private void setHeadParams(boolean isShowDefault) {
        FrameLayout.LayoutParams headBgParams = (FrameLayout.LayoutParams) headBg.getLayoutParams();
        FrameLayout.LayoutParams headLayoutParams = (FrameLayout.LayoutParams) headLayout.getLayoutParams();
        if (isShowDefault) {
            // Default mode: a fixed height of 96dp, content starting at the top, and the default
            // drawable put back.
            headBgParams.height = SDScreenUtils.dip2px(mContext, 96);
            headLayoutParams.topMargin = 0;
            headBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.iv_header_middle_bg));
        } else {
            // Ad mode: the height follows a 750:378 ratio of the screen width, and the content is
            // pulled up so it overlaps the bottom 60/750 of that width. Example: width 1080 gives
            // height 408240/750 = 544 in integer math, and top margin 544 − 64800/750 = 544 − 86 =
            // 458.
            int width = SDScreenUtils.getScreenWidth(mContext);
            headBgParams.height = width * 378 / 750;
            headLayoutParams.topMargin = headBgParams.height - width * 60 / 750;
        }
    }

    /**
     * A null entity hides the porcelain view; otherwise it is shown and handed the entity.
     */
    public void initHomePorcelain(HomePorcelainEntity mPorcelainEntity) {
        if (mPorcelainEntity == null) {
            mHomePorcelainView.setVisibility(GONE);
        } else {
            mHomePorcelainView.setVisibility(VISIBLE);
            mHomePorcelainView.init(mContext, mPorcelainEntity);
        }
    }

    public void initHomeRiskAnalysis(HomeUserEstimateEntity mEstimateEntity) {
        // Only an estimateDisplay value of exactly 1 shows the risk analysis; a null entity or any
        // other value hides it.
        if (mEstimateEntity == null || mEstimateEntity.getEstimateDisplay() != 1) {
            mHomeRiskAnalysisView.setVisibility(GONE);
        } else {
            mHomeRiskAnalysisView.setVisibility(VISIBLE);
            mHomeRiskAnalysisView.init(mContext, mEstimateEntity);
        }
    }

    public void initHomeProduct(HomeNewProductEntity mProductEntity) {
        // Hidden when the entity or its recommend list is null, or when the list is empty; the
        // view shows only when there is at least one product.
        if (mProductEntity == null || mProductEntity.getProductRecommendList() == null || mProductEntity.getProductRecommendList().size() <= 0) {
            mHomeNewProductView.setVisibility(GONE);
        } else {
            mHomeNewProductView.setVisibility(VISIBLE);
            mHomeNewProductView.init(mContext, mProductEntity);
        }
    }


    public void updateHelpCompensate(HomeHelpCompensateEntity helpCompensateEntity) {
        // Only a null entity or a null case list hides the block; an empty case list still shows
        // it.
        if (helpCompensateEntity == null || helpCompensateEntity.getCaseUrlList() == null) {
            mHelpCompensateLayout.setVisibility(GONE);
        } else {
            // Clears the subtitle rows built last time, so repeated calls do not add them twice.
            mRlHelpCompensateLayout.removeAllViews();
            mHelpCompensateLayout.setVisibility(VISIBLE);
            // Reports an exposure each time the block is filled, so each refresh counts as another
            // exposure.
            SDTrackData.buryPointDialog("128195");
            mHelpCompensateTitle.setText(helpCompensateEntity.getTitle());
            if (helpCompensateEntity.getSubtitleList() != null) {
                // Each subtitle adds two children in order: a 12dp icon with margins, then a text
                // view with the subtitle text.
                for (String str : helpCompensateEntity.getSubtitleList()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageResource(R.drawable.icon_help_compensate);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(SDScreenUtils.dip2px(mContext,12) , SDScreenUtils.dip2px(mContext,12));
                    params.leftMargin = SDScreenUtils.dip2px(mContext, 12);
                    params.topMargin = SDScreenUtils.dip2px(mContext, 4);
                    params.rightMargin = SDScreenUtils.dip2px(mContext, 2);
                    imageView.setLayoutParams(params);
                    mRlHelpCompensateLayout.addView(imageView);
                    TextView subtitleView = new TextView(mContext);
                    // setTextSize takes sp units, so 38 px is converted to sp first, keeping the
                    // text at 38 pixels on any density.
                    subtitleView.setTextSize(SDScreenUtils.px2sp(mContext, 38));
                    subtitleView.setText(str);
                    mRlHelpCompensateLayout.addView(subtitleView);
                }
            }
            // Same rebuild and scroll-thumb pattern as updateCategory, with mScrollFirst as the
            // track and mScrollSecond as the thumb.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvHelpCompensate.setLayoutManager(manager);
            //设置适配器
            mHelpAdapter = new HomeHelpCompensateAdapter(mContext, helpCompensateEntity);
            rvHelpCompensate.setAdapter(mHelpAdapter);
            // Removes the previous help listener so only one drives the thumb.
            if (mHelpScrollListener != null) {
                rvHelpCompensate.removeOnScrollListener(mHelpScrollListener);
            }
            mHelpScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int scrollRange = rvHelpCompensate.computeHorizontalScrollRange();
                    int scrollExtent = rvHelpCompensate.computeHorizontalScrollExtent();
                    int difference = scrollRange - scrollExtent;
                    // Skips the update when the content fits, as in the shortcuts list.
                    if (difference > 0) {
                        double percent = SDDataParseUtils.parseDouble(SDDataParseUtils.divisionOnePlaces(rvHelpCompensate.computeHorizontalScrollOffset(), difference));
                        int scrollBarDifference = mScrollFirst.getWidth() - mScrollSecond.getWidth();
                        mScrollSecond.setTranslationX((float) (scrollBarDifference * percent));
                    }
                }
            };
            rvHelpCompensate.addOnScrollListener(mHelpScrollListener);

            // The whole block is clickable. A non-empty applet URL opens the WeChat mini program;
            // otherwise the plain jump URL is opened.
            mHelpCompensateLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("128196");
                    String appletJumpUrl = helpCompensateEntity.getAppletJumpUrl();
                    if (null == appletJumpUrl || TextUtils.isEmpty(appletJumpUrl)) {
                        JumpUtils.jumpForUrl(helpCompensateEntity.getJumpUrl());
                    } else {
                        WXMiniProgramUtil.lanch(mContext, null, appletJumpUrl);
                    }
                }
            });
        }
    }

    public void initQuestion(QuestionnaireEntity questionnaireEntity, FragmentManager fragmentManager, FragmentActivity fragmentActivity) {
        // A missing entity, or one with no question details, hides both slots without
        // unregistering either.
        if (questionnaireEntity == null || questionnaireEntity.getQuestionDetailsInfos() == null || questionnaireEntity.getQuestionDetailsInfos().size() == 0) {
            home_question_view1.setVisibility(GONE);
            home_question_view2.setVisibility(GONE);
        } else {
            // The location picks the slot: 1 uses view1, 2 uses view2, and any other value hides
            // and unregisters both.
            if (questionnaireEntity.getLocation().intValue() == 1) {
                // isShown is true only if the view and all its ancestors are visible, so the other
                // slot is hidden and unregistered from EventBus only when it is actually on
                // screen.
                if (home_question_view2.isShown()) {
                    home_question_view2.setVisibility(GONE);
                    home_question_view2.unRegisterEventbus();
                }
                home_question_view1.setVisibility(VISIBLE);
                home_question_view1.initView(mContext, fragmentActivity, questionnaireEntity, fragmentManager, "HomeFragment", 1);
            } else if (questionnaireEntity.getLocation().intValue() == 2) {
                if (home_question_view1.isShown()) {
                    home_question_view1.setVisibility(GONE);
                    home_question_view1.unRegisterEventbus();
                }
                home_question_view2.setVisibility(VISIBLE);
                home_question_view2.initView(mContext, fragmentActivity, questionnaireEntity, fragmentManager, "HomeFragment", 1);
            } else {
                // With an unknown location, both slots are hidden and both unregister, whatever
                // their state was.
                home_question_view1.setVisibility(GONE);
                home_question_view2.setVisibility(GONE);
                home_question_view1.unRegisterEventbus();
                home_question_view2.unRegisterEventbus();
            }
        }
    }

    /**
     * Chooses the card layout by insurance tab style. Each case sets the visibility of the
     * sections it uses and of those it must hide, because a previous call may have shown them.
     */
    public void setData(HomeFloorEntity floorEntity) {
        switch (floorEntity.getInsuranceTabStyle()) {
            // Style 1 uses the overload of setFamilySecurity that takes MyInsuranceEntity, picked
            // at compile time by the getter's return type; style 9 uses the overload that takes
            // the V2 entity.
            case 1:
                familySecurityNew.setVisibility(VISIBLE);
                setFamilySecurity(floorEntity.getMyInsuranceModelVo());
                homeHeadMyPolicy.setVisibility(GONE);
                break;
            // Style 3 shows the policy title plus the recommended-products strip and hides the
            // bottom banner and the family-security card.
            case 3:
                homeHeadMyPolicy.setVisibility(VISIBLE);
                homeHeadMyPolicyInsurance.setVisibility(VISIBLE);
                setMyPolicy(floorEntity.getMyNormalOrderVo());
                setInsurance(floorEntity.getMyNormalAdVo());
                familySecurityNew.setVisibility(GONE);
                homeHeadMyPolicyInsuranceBottom.setVisibility(GONE);
                mHomeHeadFamilySecurity.setVisibility(GONE);
                break;
            // Style 4 shows the policy title plus the bottom banner in place of the products
            // strip.
            case 4:
                homeHeadMyPolicy.setVisibility(VISIBLE);
                homeHeadMyPolicyInsuranceBottom.setVisibility(VISIBLE);
                setMyPolicy(floorEntity.getMyNormalOrderVo());
                setInsuranceBottom(floorEntity.getMyNormalDefaultAdVo());
                familySecurityNew.setVisibility(GONE);
                homeHeadMyPolicyInsurance.setVisibility(GONE);
                mHomeHeadFamilySecurity.setVisibility(GONE);
                break;
            // Style 5 is the logged-out family-security card. The policy title row and its divider
            // are hidden, since setMyPolicy may have shown them on an earlier call.
            case 5:
                homeHeadMyPolicy.setVisibility(VISIBLE);
                familySecurityNew.setVisibility(GONE);
                homeHeadMyPolicyInsurance.setVisibility(GONE);
                homeHeadMyPolicyInsuranceBottom.setVisibility(GONE);
                homeHeadMyPolicyTitleLayout.setVisibility(GONE);
                homeHeadMyPolicyTitleLayoutLine.setVisibility(GONE);
                mHomeHeadFamilySecurity.setVisibility(VISIBLE);
                setNoLogin(floorEntity.getMyInsuranceModelVoV2(),floorEntity.getPointStatus());
                break;
            // Style 9 is the same card in its logged-in form, filled from the V9 model of the same
            // V2 entity.
            case 9:
                homeHeadMyPolicy.setVisibility(VISIBLE);
                familySecurityNew.setVisibility(GONE);
                homeHeadMyPolicyInsurance.setVisibility(GONE);
                homeHeadMyPolicyInsuranceBottom.setVisibility(GONE);
                homeHeadMyPolicyTitleLayout.setVisibility(GONE);
                homeHeadMyPolicyTitleLayoutLine.setVisibility(GONE);
                mHomeHeadFamilySecurity.setVisibility(VISIBLE);
                setFamilySecurity(floorEntity.getMyInsuranceModelVoV2(),floorEntity.getPointStatus());
                break;
            // Any other style hides both outer containers and leaves the inner sections as they
            // were.
            default:
                homeHeadMyPolicy.setVisibility(GONE);
                familySecurityNew.setVisibility(GONE);
                break;
        }
        // The gift insurance block is updated whatever the style is.
        setGiftInsurance(floorEntity.getFreeInsuranceArea());
    }

    /**
     * description:未登录状态下用这个方法
     */
    private void setNoLogin(MyInsuranceEntityV2 myInsuranceEntityV2,String pointStatus) {
        // The logged-out card needs the V5 model; without it the whole family-security card is
        // hidden.
        if (myInsuranceEntityV2 == null || myInsuranceEntityV2.getInsuranceModelV5()==null) {
            mHomeHeadFamilySecurity.setVisibility(GONE);
        } else {
            // The status param is shared by the exposure and both click reports, so all three
            // carry the same status.
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("status", pointStatus);
            HomeFamilySecurityEntity myInsuranceEntity = myInsuranceEntityV2.getInsuranceModelV5();
            // The avatars are hidden, and the plain no-login texts replace the login layouts for
            // both the people count and the policy count.
            mHomeHeadFamilySecurityHeadOneLayout.setVisibility(GONE);
            mHomeHeadFamilySecurityHeadTwoLayout.setVisibility(GONE);
            mHomeHeadFamilySecurityHeadThreeLayout.setVisibility(GONE);
            mHomeHeadFamilySecurityPeopleNoLogin.setVisibility(VISIBLE);
            mHomeHeadFamilySecurityPeopleLoginLayout.setVisibility(GONE);
            mHomeHeadFamilySecurityTitle.setText(myInsuranceEntity.getTitle());
            mHomeHeadFamilySecurityPeopleNoLogin.setText(myInsuranceEntity.getFamilyMemberNumber());
            // Each description row is shown only when its text is non-empty, and is hidden again
            // otherwise.
            if (TextUtils.isEmpty(myInsuranceEntity.getFamilyMemberDesc())) {
                mHomeHeadFamilySecurityPeopleDesc.setVisibility(GONE);
            } else {
                mHomeHeadFamilySecurityPeopleDesc.setVisibility(VISIBLE);
                mHomeHeadFamilySecurityPeopleDesc.setText(myInsuranceEntity.getFamilyMemberDesc());
            }
            mHomeHeadFamilySecurityPolicyNoLogin.setVisibility(VISIBLE);
            mHomeHeadFamilySecurityPolicyLoginLayout.setVisibility(GONE);
            mHomeHeadFamilySecurityPolicyNoLogin.setText(myInsuranceEntity.getOrderNumber());
            if (TextUtils.isEmpty(myInsuranceEntity.getOrderDesc())) {
                mHomeHeadFamilySecurityPolicyDesc.setVisibility(GONE);
            } else {
                mHomeHeadFamilySecurityPolicyDesc.setVisibility(VISIBLE);
                mHomeHeadFamilySecurityPolicyDesc.setText(myInsuranceEntity.getOrderDesc());
            }
            // A click reports the tap first, then runs the login flow; the family member link
            // opens only if login succeeds, and cancelling does nothing.
            mHomeHeadFamilySecurityPeopleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125104", params);
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(myInsuranceEntity.getFamilyMemberLink());
                        }
                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                }
            });
            // Same login-gated flow, opening the order link.
            mHomeHeadFamilySecurityPolicyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125105", params);
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(myInsuranceEntity.getOrderLink());
                        }
                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                }
            });
            // The exposure is sent once per fill, after all the listeners are set.
            SDTrackData.buryPointDialog("125102", params);
        }
    }


    /**
     * description:登陆状态下用这个方法
     */
    private void setFamilySecurity(MyInsuranceEntityV2 myInsuranceEntityV2, String pointStatus) {
        // The logged-in card reads the V9 model; without it the card is hidden.
        if (myInsuranceEntityV2 == null || myInsuranceEntityV2.getInsuranceModelV9() == null) {
            mHomeHeadFamilySecurity.setVisibility(GONE);
        } else {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("status", pointStatus);
            HomeFamilySecurityEntity myInsuranceEntity = myInsuranceEntityV2.getInsuranceModelV9();
            mHomeHeadFamilySecurityTitle.setText(myInsuranceEntity.getTitle());

            // Up to three avatar URLs are shown, in list order, as circular images; extra URLs are
            // ignored. Example: a list of two shows slots one and two and hides slot three. A null
            // list leaves all three slots as they were.
            if (myInsuranceEntity.getHeadUrlList() != null) {
                List<String> headUrlList = myInsuranceEntity.getHeadUrlList();
                if (headUrlList.size() > 0) {
                    mHomeHeadFamilySecurityHeadOneLayout.setVisibility(VISIBLE);
                    SDImageUtils.with(mContext).load(headUrlList.get(0)).
                            placeholder(R.mipmap.ic_defaul_header).
                            error(R.mipmap.ic_defaul_header).
                            circular().into(mHomeHeadFamilySecurityHeadOne);
                } else {
                    mHomeHeadFamilySecurityHeadOneLayout.setVisibility(GONE);
                }
                if (headUrlList.size() > 1) {
                    mHomeHeadFamilySecurityHeadTwoLayout.setVisibility(VISIBLE);
                    SDImageUtils.with(mContext).load(headUrlList.get(1)).
                            placeholder(R.mipmap.ic_defaul_header).
                            error(R.mipmap.ic_defaul_header).
                            circular().into(mHomeHeadFamilySecurityHeadTwo);
                } else {
                    mHomeHeadFamilySecurityHeadTwoLayout.setVisibility(GONE);
                }
                if (headUrlList.size() > 2) {
                    mHomeHeadFamilySecurityHeadThreeLayout.setVisibility(VISIBLE);
                    SDImageUtils.with(mContext).load(headUrlList.get(2)).
                            placeholder(R.mipmap.ic_defaul_header).
                            error(R.mipmap.ic_defaul_header).
                            circular().into(mHomeHeadFamilySecurityHeadThree);
                } else {
                    mHomeHeadFamilySecurityHeadThreeLayout.setVisibility(GONE);
                }
            }

            // Switches both counters from the no-login texts to the login layouts, undoing what
            // setNoLogin set.
            mHomeHeadFamilySecurityPeopleNoLogin.setVisibility(GONE);
            mHomeHeadFamilySecurityPeopleLoginLayout.setVisibility(VISIBLE);
            mHomeHeadFamilySecurityPeopleNum.setText(myInsuranceEntity.getFamilyMemberNumber());
            if (TextUtils.isEmpty(myInsuranceEntity.getFamilyMemberDesc())) {
                mHomeHeadFamilySecurityPeopleDesc.setVisibility(GONE);
            } else {
                mHomeHeadFamilySecurityPeopleDesc.setVisibility(VISIBLE);
                mHomeHeadFamilySecurityPeopleDesc.setText(myInsuranceEntity.getFamilyMemberDesc());
            }

            mHomeHeadFamilySecurityPolicyNoLogin.setVisibility(GONE);
            mHomeHeadFamilySecurityPolicyLoginLayout.setVisibility(VISIBLE);
            mHomeHeadFamilySecurityPolicyNum.setText(myInsuranceEntity.getOrderNumber());

            if (TextUtils.isEmpty(myInsuranceEntity.getOrderDesc())) {
                mHomeHeadFamilySecurityPolicyDesc.setVisibility(GONE);
            } else {
                mHomeHeadFamilySecurityPolicyDesc.setVisibility(VISIBLE);
                mHomeHeadFamilySecurityPolicyDesc.setText(myInsuranceEntity.getOrderDesc());
            }

            // All three avatars share one tracking id and one link, and none is gated by login.
            mHomeHeadFamilySecurityHeadOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125103", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getHeadButtonLink());
                }
            });
            mHomeHeadFamilySecurityHeadTwo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125103", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getHeadButtonLink());
                }
            });
            mHomeHeadFamilySecurityHeadThree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125103", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getHeadButtonLink());
                }
            });
            // Unlike setNoLogin, these clicks navigate directly with no login step.
            mHomeHeadFamilySecurityPeopleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125104", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getFamilyMemberLink());
                }
            });
            mHomeHeadFamilySecurityPolicyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("125105", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getOrderLink());
                }
            });
            SDTrackData.buryPointDialog("125102", params);
        }
    }

    /**
     * Fills the style 1 card. The exposure id and the status param are the same ones setMyPolicy
     * uses, with the status turned into a string.
     */
    private void setFamilySecurity(MyInsuranceEntity myInsuranceEntity) {
        if (myInsuranceEntity == null) {
            familySecurityNew.setVisibility(GONE);
        }else{
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("status", String.valueOf(myInsuranceEntity.getStatus()));
            SDTrackData.buryPointDialog("122838", params);
            familySecurityNew.setVisibility(VISIBLE);
            familySecurityNewTitle.setText(myInsuranceEntity.getTitle());
            familySecurityNewSubTitle.setText(myInsuranceEntity.getSubtitle());
            familySecurityNewJump.setText(myInsuranceEntity.getUrlTitle());
            // The portrait is shown only when a head URL is present, loaded as a circle with the
            // default avatar as placeholder and as error image.
            if (!TextUtils.isEmpty(myInsuranceEntity.getHeadUrl())){
                familySecurityNewPortrait.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(myInsuranceEntity.getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.ic_defaul_header)
                        .error(R.mipmap.ic_defaul_header)
                        .into(familySecurityNewPortrait);
            }else{
                familySecurityNewPortrait.setVisibility(GONE);
            }
            // The card click reports the tap and opens the click URL only after login succeeds.
            familySecurityNew.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("122839",params);
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(myInsuranceEntity.getClickUrl());
                        }
                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                }
            });
        }
    }


    /**
     * Hidden unless the entity has a non-empty list; otherwise a new horizontal adapter is built
     * from that list on each call.
     */
    private void setGiftInsurance(FreeInsuranceEntity giftInsuranceEntity) {
        if (giftInsuranceEntity == null || giftInsuranceEntity.getFreeInsuranceVoList() == null || giftInsuranceEntity.getFreeInsuranceVoList().size() <= 0) {
            giftInsurance.setVisibility(GONE);
        } else {
            giftInsurance.setVisibility(VISIBLE);
            giftInsuranceTitle.setText(giftInsuranceEntity.getTitle());
            giftInsuranceSubTitle.setText(giftInsuranceEntity.getSubtitle());
            giftInsuranceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            giftInsuranceList.setAdapter(new HomeHeadGiftAdapter(getContext(), giftInsuranceEntity.getFreeInsuranceVoList()));
        }
    }

    private void setMyPolicy(HomeHeadMyPolicyEntity homeHeadMyPolicyEntity) {
        // A null entity hides only the title row and its divider; the rest of the policy container
        // is left unchanged.
        if (homeHeadMyPolicyEntity != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("status", String.valueOf(homeHeadMyPolicyEntity.getStatus()));
            SDTrackData.buryPointDialog("122838", params);
            // The title row and divider are shown explicitly, since styles 5 and 9 hide them.
            homeHeadMyPolicyTitleLayout.setVisibility(VISIBLE);
            homeHeadMyPolicyTitleLayoutLine.setVisibility(VISIBLE);

            // Loads the blue right-arrow icon for the jump text.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_arrow_right_blue);
            homeHeadMyPolicyPortrait.setVisibility(VISIBLE);
            homeHeadMyPolicySubTitle.setVisibility(VISIBLE);
            // The jump text colour is set on each fill, along with the arrow icon below.
            homeHeadMyPolicyJump.setTextColor(ContextCompat.getColor(mContext, R.color.color_0056fe));
            // setCompoundDrawables uses the drawable's own bounds; without setBounds the bounds
            // are empty and the arrow would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            homeHeadMyPolicyJump.setCompoundDrawables(null, null, drawable, null);

            homeHeadMyPolicyTitle.setText(homeHeadMyPolicyEntity.getTitle());
            // The avatar is loaded as a circle, with the default header image shown while loading
            // and on error.
            Glide.with(getContext())
                    .load(homeHeadMyPolicyEntity.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.ic_defaul_header)
                    .error(R.mipmap.ic_defaul_header)
                    .into(homeHeadMyPolicyPortrait);
            homeHeadMyPolicySubTitle.setText(homeHeadMyPolicyEntity.getSubTitle());
            homeHeadMyPolicyJump.setText(homeHeadMyPolicyEntity.getHrefName());
            // The title row opens the href value only after the login flow succeeds.
            homeHeadMyPolicyTitleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("122839", params);
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(homeHeadMyPolicyEntity.getHrefValue());
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                }
            });
        } else {
            homeHeadMyPolicyTitleLayout.setVisibility(GONE);
            homeHeadMyPolicyTitleLayoutLine.setVisibility(GONE);
        }
    }


    private void setInsurance(HomeHeadMyPolicyInsuranceEntity myInsuranceEntity) {
        // A null entity changes nothing, so the strip keeps its previous text, products and
        // listener.
        if (myInsuranceEntity != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            // The subchannel of the product URL is passed as channel_code to both the exposure and
            // the click reports.
            params.addParam("channel_code", getChannel(myInsuranceEntity.getRecommendProductUrl()));
            SDTrackData.buryPointDialog("122841", params);
            homeHeadMyPolicyInsuranceTitle.setText(myInsuranceEntity.getContent());
            homeHeadMyPolicyInsuranceProduct.init(myInsuranceEntity.getRecommendProductList());
            homeHeadMyPolicyInsurance.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("122842", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getRecommendProductUrl());
                }
            });
        }
    }

    /**
     * Fills the bottom banner: a title image with a local fallback plus three text pieces. A null
     * entity leaves it unchanged.
     */
    private void setInsuranceBottom(HomeHeadMyPolicyInsuranceBottomEntity myInsuranceEntity) {
        if (myInsuranceEntity != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("channel_code", getChannel(myInsuranceEntity.getRecommendProductUrl()));
            SDTrackData.buryPointDialog("122841", params);
            // The bundled banner image is used both while loading and when the load fails.
            Glide.with(getContext())
                    .load(myInsuranceEntity.getTitleImg())
                    .placeholder(R.drawable.home_head_my_policy_insurance_bottom_img)
                    .error(R.drawable.home_head_my_policy_insurance_bottom_img)
                    .into(homeHeadMyPolicyInsuranceBottomImg);
            homeHeadMyPolicyInsuranceBottomTipOne.setText(myInsuranceEntity.getContentLeft());
            homeHeadMyPolicyInsuranceBottomTipTwo.setText(myInsuranceEntity.getContentHighlightRight());
            homeHeadMyPolicyInsuranceBottomTipThree.setText(myInsuranceEntity.getContentDesc());
            // The banner click reports the tap and opens the product URL with no login step.
            homeHeadMyPolicyInsuranceBottom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SDTrackData.buryPointClick("122842", params);
                    JumpUtils.jumpForUrl(myInsuranceEntity.getRecommendProductUrl());
                }
            });
        }
    }

    /**
     * 从url中获取渠道id
     */
    public String getChannel(String url) {
        // Returns an empty string for a null or empty URL. When the URL has no subchannel
        // parameter, getQueryParameter returns null, so callers can get null. Example: a URL whose
        // query contains subchannel=abc returns "abc".
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs, such as
            // ones with no "//" after the scheme, so the URL should be hierarchical.
            Uri uri = Uri.parse(url);
            if (uri != null) {
                result = uri.getQueryParameter("subchannel");
            }
        }
        return result;
    }
}
