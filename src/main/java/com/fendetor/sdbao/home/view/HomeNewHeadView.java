/*
 * Builds and fills the home-page header, a FrameLayout that inflates its own layout in init and
 * then takes each data section through a public method: a banner carousel, a family-coverage
 * summary, one of two recommendation cards, a product tab strip that drives a second list, and a
 * row or grid of shortcuts. init must run first, because it sets mContext and binds every view
 * field that the other methods use. initBanner loads up to three ads one after another through an
 * RxJava chain and collects them into two parallel lists. The banner's page callbacks then read
 * those lists by page index. Several pieces of state are shared across methods: one
 * tracking-params object, a login snapshot taken in initFamily, and a single pulse animation that
 * is stopped on detach and restarted on attach.
 */
package com.fendetor.sdbao.home.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdhttp.rx.SDObserver;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.adapter.HomeHeadBannerAdapter;
import com.fendetor.sdbao.home.adapter.HomeHeadProductAdapter;
import com.fendetor.sdbao.home.adapter.HomeItemProductAdapter;
import com.fendetor.sdbao.home.adapter.HomeShortcutsAdapter;
import com.fendetor.sdbao.home.adapter.HomeShortcutsV2Adapter;
import com.fendetor.sdbao.home.entity.homebottom.HomeProductItemEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderInsuranceEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderNewRecommendationEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderProductEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderRecommendationEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderShortcutsEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.widget.ItemDecoration;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeNewHeadView extends FrameLayout {

    /**
     * Carousel whose page index is used as an index into mAdvertisementList by both the
     * page-change callback and the click callback.
     */
    @BindView(R.id.home_head_banner)
    BannerViewPager bannerImage;
    @BindView(R.id.iv_view)
    ImageView mHomeHeadImageView;
    @BindView(R.id.home_product_view)
    LinearLayout mHomeProductView;
    @BindView(R.id.home_new_family_ad_view)
    HomeNewFamilyAdView mHomeNewFamilyAdView;
    /**
     * Horizontal tab strip of product sections; tapping a tab fills home_head_product_item_rv
     * below it.
     */
    @BindView(R.id.home_head_product_rv)
    RecyclerView home_head_product_rv;
    /**
     * Vertical list showing the items of the currently selected tab; it has no layout manager or
     * adapter until the first tab click.
     */
    @BindView(R.id.home_head_product_item_rv)
    RecyclerView
            home_head_product_item_rv;
    @BindView(R.id.home_product_see_more)
    TextView mHomeHeadProductMore;
    @BindView(R.id.home_head_family_ad_layout)
    LinearLayout mHomeHeadFamilyAdLayout;
    @BindView(R.id.home_head_family_ad_title)
    TextView mHomeHeadFamilyAdTitle;
    @BindView(R.id.home_head_family_ad_one)
    LinearLayout mHomeHeadFamilyAdOne;
    @BindView(R.id.home_head_family_ad_img_one)
    ImageView mHomeHeadFamilyAdImgOne;

    @BindView(R.id.home_head_family_ad_product_state_one)
    TextView mHomeHeadFamilyAdProductStateOne;
    @BindView(R.id.home_head_family_ad_two)
    LinearLayout mHomeHeadFamilyAdTwo;

    @BindView(R.id.home_head_family_ad_img_two)
    ImageView mHomeHeadFamilyAdImgTwo;

    @BindView(R.id.home_head_family_ad_product_state_two)
    TextView mHomeHeadFamilyAdProductStateTwo;

    @BindView(R.id.home_head_family_ad_three)
    LinearLayout mHomeHeadFamilyAdThree;

    @BindView(R.id.home_head_family_ad_img_three)
    ImageView mHomeHeadFamilyAdImgThree;

    @BindView(R.id.home_head_family_ad_product_state_three)
    TextView mHomeHeadFamilyAdProductStateThree;
    @BindView(R.id.home_head_family_ad_product_name_one)
    TextView mHomeHeadFamilyAdProductNameOne;
    @BindView(R.id.home_head_family_ad_product_name_two)
    TextView mHomeHeadFamilyAdProductNameTwo;
    @BindView(R.id.home_head_family_ad_product_name_three)
    TextView mHomeHeadFamilyAdProductNameThree;

    @BindView(R.id.home_head_bg)
    ImageView homeHeadBg;
    @BindView(R.id.home_shortcuts_layout)
    LinearLayout homeShortcutsLayout;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    /**
     * Container for the custom scrollbar, shown only when the shortcut row holds six or seven
     * entries.
     */
    @BindView(R.id.home_shortcuts_scroll_layout)
    FrameLayout mHomeShortcutsScrollLayout;
    /**
     * Scrollbar track; its width minus the thumb width is how far the thumb can travel.
     */
    @BindView(R.id.home_shortcuts_scroll_first)
    View scrollBarBg;
    /**
     * Scrollbar thumb, moved with setTranslationX in proportion to how far mRvLabel has scrolled.
     */
    @BindView(R.id.home_shortcuts_scroll_second)
    View scrollBarSeek;

    /**
     * Family summary block whose background color follows the selected banner page's ad color, or
     * a fixed color when there is no banner.
     */
    @BindView(R.id.home_head_family_layout)
    LinearLayout homeHeadFamilyLayout;
    @BindView(R.id.home_head_family_number_layout)
    LinearLayout homeHeadFamilyNumberLayout;
    @BindView(R.id.home_head_family_members)
    TextView homeHeadFamilyMembers;
    @BindView(R.id.home_head_family_members_unit)
    TextView homeHeadFamilyMembersUnit;

    @BindView(R.id.home_head_family_security_layout)
    LinearLayout homeHeadFamilySecurityLayout;
    @BindView(R.id.home_head_family_security_members)
    TextView homeHeadFamilySecurityMembers;
    @BindView(R.id.home_head_family_security_members_unit)
    TextView homeHeadFamilySecurityMembersUnit;
    @BindView(R.id.home_head_family_security_service_layout)
    ConstraintLayout homeHeadFamilySecurityServiceLayout;
    @BindView(R.id.home_head_family_members_title)
    TextView homeHeadFamilyMembersTitle;
    @BindView(R.id.home_head_family_security_members_title)
    TextView homeHeadFamilySecurityMembersTitle;

    @BindView(R.id.home_head_family_security_service_text)
    TextView homeHeadFamilySecurityServiceText;
    @BindView(R.id.home_head_family_security_service)
    TextView homeHeadFamilySecurityService;

    /**
     * Created and added only once, so repeated calls to updateCategory never stack scroll
     * listeners on mRvLabel.
     */
    private RecyclerView.OnScrollListener categoryScrollListener;

    /**
     * Set in init and null before it; initNewProductAdvert checks it so that it does nothing
     * useful before init.
     */
    private Context mContext;
    private HomeHeadProductAdapter homeHeadProductAdapter;
    private List<HomeProductItemEntity> mList = new ArrayList<>();
    /**
     * Ads in banner order, parallel to mBannerImageList, so the item at index i belongs to banner
     * page i; filled by the initBanner callbacks and cleared at the start of every initBanner
     * call.
     */
    private List<ADItem> mAdvertisementList = new ArrayList<>();

    /**
     * Image values handed to bannerImage.refreshData; an entry is added only together with its ad
     * in mAdvertisementList, so the two lists keep the same length.
     */
    private List<String> mBannerImageList = new ArrayList<>();
    private HomeShortcutsAdapter mAdapter;
    private HomeShortcutsV2Adapter mAdapterV2;
    /**
     * One map shared by both getTrackParams variants; each call clears and refills it, so a map
     * returned earlier changes under any caller still holding it.
     */
    private BuriedPointBusssinesParams params;
    /**
     * Login state captured when initFamily runs; the family click handlers read this snapshot
     * rather than the live token state, so it is stale until initFamily is called again.
     */
    private boolean isLogin;
    /**
     * Last color applied to homeHeadFamilyLayout, kept so the page callback only repaints when the
     * color actually changes.
     */
    private int backupsColorId;
    /**
     * Target for the see-more link; initHomeProduct replaces it only with a non-empty URL, so this
     * default remains otherwise.
     */
    private String jumpMoreProduct = "zenvotia://shuidibao/page/productlist";
    /**
     * The single running pulse; at most one label pulses at a time, because starting a new pulse
     * cancels this one.
     */
    private AnimatorSet animatorSet;
    /**
     * Label that should be pulsing; unlike animatorSet it is kept on detach, so onAttachedToWindow
     * knows what to restart.
     */
    private View mBreathingView;
    /**
     * Incremented on each initBanner call. Each load captures its own value and drops results once
     * a newer call has bumped it. For example, call 1 holds 1 and call 2 holds 2, so a late
     * success from call 1 sees 1 != 2 and adds nothing.
     */
    private int mBannerGeneration;

    /**
     * Grid spacing for the eight-plus shortcut layout; created once and removed at the start of
     * every updateCategory, so it is never attached twice.
     */
    private ItemDecoration itemDecoration;

    /**
     * Adapter for the lower product list, created on the first tab click and afterwards only
     * refreshed.
     */
    private HomeItemProductAdapter mProductAdapter;
    /**
     * Index of the last tapped tab, starting at 0; setupHomeProductList uses it to refresh the
     * lower list when section data reloads.
     */
    private int mTabPosition = 0;

    /**
     * The constructors only call super; no views exist until init is called.
     */
    public HomeNewHeadView(@NonNull Context context) {
        super(context);
    }

    public HomeNewHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the header layout into this view, binds the fields, configures the banner's
     * indicator and adapter, and hands the lifecycle to the banner. It then installs the banner,
     * see-more and family click listeners; these read shared fields when they fire, not when they
     * are registered.
     */
    public void init(Context context, Lifecycle lifecycle) {
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_head_layout, this, true);
        // Binding has to come after inflate, because the @BindView ids are found among the
        // children that inflate just attached.
        ButterKnife.bind(this);
        // The indicator slider takes two widths and two colors from resources, one per indicator
        // state; create() must be the last call in the chain, after all configuration and the
        // adapter are set.
        bannerImage.setIndicatorSliderGap(SDScreenUtils.dip2px(mContext, 6))
                .registerLifecycleObserver(lifecycle)
                .setIndicatorGravity(4)
                .setIndicatorMargin(0, 0, BannerUtils.dp2px(20), BannerUtils.dp2px(64))
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(0)
                .setIndicatorHeight((int) getResources().getDimension(R.dimen.dp_4))
                .setIndicatorSliderWidth((int) getResources().getDimension(R.dimen.dp_4),
                        (int) getResources().getDimension(R.dimen.dp_12))
                .setAdapter(new HomeHeadBannerAdapter())
                .setIndicatorSliderColor(mContext.getResources().getColor(R.color.color_99_FFFFFF), mContext.getResources().getColor(R.color.color_FFFFFF))
                .create();

        // On each page change, repaints the family block with that ad's color and announces the
        // shown ad on the EventBus.
        this.bannerImage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The check size - 1 >= position means position < size, because pages can be
                // selected while the ad list is empty or partly filled. For example, with two ads
                // and position 2, 1 >= 2 fails and nothing happens.
                if (mAdvertisementList != null && mAdvertisementList.size() - 1 >= position) {
                    try {
                        String color = mAdvertisementList.get(position).getColor();
                        // A color without '#' gets one prepended, so FF6600 becomes #FF6600. A
                        // missing color or a format Color.parseColor rejects throws, and the catch
                        // below swallows it.
                        if (!color.contains("#")) {
                            color = "#" + color;
                        }
                        int id = Color.parseColor(color);
                        // Skipping an unchanged color avoids resetting the same background on
                        // every swipe between pages that share a color.
                        if (backupsColorId != id) {
                            backupsColorId = id;
                            homeHeadFamilyLayout.setBackgroundColor(backupsColorId);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This sits outside the try, so the event is posted even when the color could
                    // not be parsed.
                    EventBus.getDefault().post(new EventMsg(EventType.HOME_BANNER_SUCCESS, mAdvertisementList.get(position)));

                }
            }
        });
        // Logged-out users go through login first and jump only after it succeeds; the click is
        // reported at once in both cases, before login finishes.
        bannerImage.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!TokenManager.getInstance().isLogin()) {
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            // The bounds are checked again after login, because an initBanner call
                            // during login may have cleared or refilled the list.
                            if (mAdvertisementList != null && mAdvertisementList.size() - 1 >= position) {
                                JumpUtils.jumpForUrl(mAdvertisementList.get(position).getUrl());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else {
                    if (mAdvertisementList != null && mAdvertisementList.size() - 1 >= position) {
                        JumpUtils.jumpForUrl(mAdvertisementList.get(position).getUrl());
                    }
                }
                //埋点
                SDTrackData.buryPointClick("133011", null);
            }
        });
        // Reports the click, then opens jumpMoreProduct, the default or the last non-empty URL
        // given to initHomeProduct.
        mHomeHeadProductMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //埋点
                SDTrackData.buryPointClick("131323", getTrackParamsNoLoginCase());
                if (!TextUtils.isEmpty(jumpMoreProduct)) {
                    JumpUtils.jumpForUrl(jumpMoreProduct);
                }
            }
        });
        // Registered once here; the handlers read mFamilyEntity and isLogin when clicked, so later
        // initFamily calls change what they do.
        setOnFamilyClick();
    }

    /**
     * Clears the shared map and fills in empty channel and subChannel values plus login_status,
     * which is "1" when logged in and "0" otherwise. Callers that add keys such as service_type or
     * product_category_1 are writing into this same map, and the next call wipes those keys.
     */
    private BuriedPointBusssinesParams getTrackParams() {
        if (params == null) {
            params = new BuriedPointBusssinesParams();
        }

        if (!params.isEmpty()) {
            params.clear();
        }
        params.put("channel", "");
        params.put("subChannel", "");
        int isLogin = TokenManager.getInstance().isLogin() ? 1 : 0;
        String loginStatus = String.valueOf(isLogin);
        params.put("login_status", loginStatus);
        return params;
    }

    /**
     * Same as getTrackParams but without login_status, used for the see-more click.
     */
    private BuriedPointBusssinesParams getTrackParamsNoLoginCase() {
        if (params == null) {
            params = new BuriedPointBusssinesParams();
        }

        if (!params.isEmpty()) {
            params.clear();
        }
        params.put("channel", "");
        params.put("subChannel", "");
        return params;
    }

    /**
     * Loads up to three ads for the entries of imageUrls, in order, then refreshes the banner
     * once. A null or empty list collapses the banner, restores the static background and posts
     * HOME_BANNER_FAIL instead. Each call bumps the generation first, so results still arriving
     * from an earlier call are ignored.
     */
    public void initBanner(final List<String> imageUrls) {
        final int generation = ++mBannerGeneration;
        if (imageUrls != null && imageUrls.size() > 0) {
            bannerImage.setVisibility(VISIBLE);
            // Both lists are cleared before any load starts, so this call's ads occupy indices
            // from 0 and line up with the banner pages.
            mBannerImageList.clear();
            mAdvertisementList.clear();
            homeHeadBg.setVisibility(GONE);
            FrameLayout.LayoutParams bannerLayout = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
            FrameLayout.LayoutParams shortcutsLayout = (FrameLayout.LayoutParams) homeShortcutsLayout.getLayoutParams();
            int screenWidth = SDScreenUtils.getScreenWidth(mContext);
            // Sizes the banner at 432/750 of the screen width and pulls the shortcuts up over its
            // lower part. For a 1080 px screen, the height is 1080*432/750 = 622 and the overlap
            // is 1080*122/750 = 175, giving a topMargin of 447.
            bannerLayout.height = screenWidth * 432 / 750;
            shortcutsLayout.topMargin = bannerLayout.height - screenWidth * 122 / 750;

            // First step: passes entry 0 to ADRotationUtils.loadData. A success adds the item only
            // if this call is still current and the item has an image. Success emits true and
            // failure emits false, but the value is ignored downstream, so the next step runs
            // either way.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    ADRotationUtils adRotationUtils = new ADRotationUtils(mContext, new ADRotationUtils.CallBack() {
                        @Override
                        public void onFail(String msg) {
                            emitter.onNext(false);
                        }

                        @Override
                        public void onSuccess(ADEntity data, ADItem item, String msg) {
                            if (generation == mBannerGeneration && item != null && item.getImg() != null) {
                                mBannerImageList.add(item.getImg());
                                mAdvertisementList.add(item);
                            }
                            emitter.onNext(true);
                        }
                    });
                    adRotationUtils.loadData(imageUrls.get(0), false);

                }
            }).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        // The second step ignores the flag it receives and runs on the main
                        // thread, because the last observeOn before it switches to the main
                        // thread.
                        @Override
                        public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    // Entry 1 is loaded only when there are at least two entries;
                                    // otherwise false is emitted at once so the chain still
                                    // reaches the final subscriber.
                                    if (imageUrls.size() >= 2) {
                                        ADRotationUtils adRotationUtils = new ADRotationUtils(mContext, new ADRotationUtils.CallBack() {
                                            @Override
                                            public void onFail(String msg) {
                                                emitter.onNext(false);
                                            }

                                            @Override
                                            public void onSuccess(ADEntity data, ADItem item, String msg) {
                                                if (generation == mBannerGeneration && item != null && item.getImg() != null) {
                                                    mBannerImageList.add(item.getImg());
                                                    mAdvertisementList.add(item);
                                                }
                                                emitter.onNext(true);
                                            }
                                        });
                                        adRotationUtils.loadData(imageUrls.get(1), false);
                                    } else {
                                        emitter.onNext(false);
                                    }
                                }
                            });
                        }
                    })
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .concatMap(new Function<Boolean, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                            // Third and last step; entries after index 2 are never loaded. With
                            // two entries, for example, this step emits false without loading
                            // anything, and the subscriber receives one item.
                            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    if (imageUrls.size() >= 3) {
                                        ADRotationUtils adRotationUtils = new ADRotationUtils(mContext, new ADRotationUtils.CallBack() {
                                            @Override
                                            public void onFail(String msg) {
                                                emitter.onNext(false);
                                            }

                                            @Override
                                            public void onSuccess(ADEntity data, ADItem item, String msg) {
                                                // The same staleness and image checks as the earlier
                                                // steps keep the two lists parallel and limited to
                                                // this call's results.
                                                if (generation == mBannerGeneration && item != null && item.getImg() != null) {
                                                    mBannerImageList.add(item.getImg());
                                                    mAdvertisementList.add(item);
                                                }
                                                emitter.onNext(true);
                                            }
                                        });
                                        adRotationUtils.loadData(imageUrls.get(2), false);

                                    } else {
                                        emitter.onNext(false);
                                    }
                                }
                            });
                        }
                    }).observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SDObserver<Object>() {
                        // Runs on the main thread after the third step and pushes whatever was
                        // collected, possibly nothing, to the banner. Pages then map by index onto
                        // mAdvertisementList.
                        @Override
                        public void onSDNext(Object o) {
                            bannerImage.refreshData(mBannerImageList);

                        }

                        @Override
                        public void onSDError(Throwable e) {
                            // HOME_BANNER_FAIL is also posted when there is no banner at all, so
                            // listeners get it in both cases.
                            EventBus.getDefault().post(new EventMsg(EventType.HOME_BANNER_FAIL, null));
                        }
                    });

            //埋点
            SDTrackData.buryPointDialog("133010", null);
        } else {
            // No banner: height 0 hides it and the shortcuts sit 6 dp from the top. backupsColorId
            // is reset to the fixed color so later comparisons start from it. Clearing the ads
            // makes any pending page or click callback fail its bounds check.
            FrameLayout.LayoutParams bannerLayout = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
            FrameLayout.LayoutParams shortcutsLayout = (FrameLayout.LayoutParams) homeShortcutsLayout.getLayoutParams();
            EventBus.getDefault().post(new EventMsg(EventType.HOME_BANNER_FAIL, null));
            bannerLayout.height = 0;
            shortcutsLayout.topMargin = SDScreenUtils.dip2px(mContext, 6);
            backupsColorId = getResources().getColor(R.color.color_0056fe);
            homeHeadFamilyLayout.setBackgroundColor(backupsColorId);
            bannerImage.setVisibility(GONE);
            homeHeadBg.setVisibility(VISIBLE);
            mAdvertisementList.clear();
        }
    }

    /**
     * Last non-null family entity; a null passed to initFamily hides the block but leaves this
     * value in place for the click handlers.
     */
    private HomeHeaderInsuranceEntity mFamilyEntity;

    /**
     * Fills the family block: titles always, while counts, arrow icons and the service text appear
     * only when logged in. It also takes the isLogin snapshot that the click handlers use and
     * reports exposure events. A null entity hides the whole block.
     */
    public void initFamily(HomeHeaderInsuranceEntity familyEntity) {
        if (familyEntity != null) {
            mFamilyEntity = familyEntity;
            homeHeadFamilyLayout.setVisibility(VISIBLE);
            isLogin = TokenManager.getInstance().isLogin();
            homeHeadFamilyMembersTitle.setText(familyEntity.getFamilyMemberTitle());

            //埋点
            SDTrackData.buryPointDialog("131311", getTrackParams());
            SDTrackData.buryPointDialog("131309", getTrackParams());

            // setCompoundDrawables uses the drawable's bounds exactly as set, unlike the
            // WithIntrinsicBounds variant, so the bounds are set to the intrinsic size first. The
            // same drawable instance is given to both unit labels.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_home_guarantee_right);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (isLogin) {
                homeHeadFamilyMembersUnit.setCompoundDrawables(null, null, drawable, null);
                homeHeadFamilyMembersUnit.setCompoundDrawablePadding(10);

                // A count of zero or less shows an empty number with the default text in the unit
                // slot; a count of 3 shows "3" followed by the unit.
                if (familyEntity.getFamilyMemberCount() <= 0) {
                    homeHeadFamilyMembers.setText("");
                    homeHeadFamilyMembersUnit.setText(familyEntity.getFamilyMemberDefaultValue());
                } else {
                    homeHeadFamilyMembers.setText(familyEntity.getFamilyMemberCount() + "");
                    homeHeadFamilyMembersUnit.setText(familyEntity.getFamilyMemberUnit());
                }
            } else {

                // When logged out, the arrow is removed, the padding is zeroed and the unit slot
                // shows a masked placeholder instead of real figures.
                homeHeadFamilyMembersUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                homeHeadFamilyMembersUnit.setCompoundDrawablePadding(0);

                homeHeadFamilyMembers.setText("");
                homeHeadFamilyMembersUnit.setText("***");
            }

            homeHeadFamilySecurityMembersTitle.setText(familyEntity.getFamilyPolicyTitle());
            if (isLogin) {

                homeHeadFamilySecurityMembersUnit.setCompoundDrawables(null, null, drawable, null);
                homeHeadFamilySecurityMembersUnit.setCompoundDrawablePadding(10);

                if (familyEntity.getFamilyPolicyCount() <= 0) {
                    homeHeadFamilySecurityMembers.setText("");
                    homeHeadFamilySecurityMembersUnit.setText(familyEntity.getFamilyPolicyDefaultValue());
                } else {
                    homeHeadFamilySecurityMembers.setText(familyEntity.getFamilyPolicyCount() + "");
                    homeHeadFamilySecurityMembersUnit.setText(familyEntity.getFamilyPolicyUnit());
                }
            } else {
                homeHeadFamilySecurityMembersUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                homeHeadFamilySecurityMembersUnit.setCompoundDrawablePadding(0);

                homeHeadFamilySecurityMembers.setText("");
                homeHeadFamilySecurityMembersUnit.setText("***");
            }

            // The service exposure event is sent only for a nonzero service type, with
            // service_type added to the shared params map.
            if (familyEntity.getServiceType() != 0) {
                BuriedPointBusssinesParams trackParams = getTrackParams();

                trackParams.put("service_type", String.valueOf(familyEntity.getServiceType()));
                SDTrackData.buryPointDialog("131313", trackParams);
            }
            homeHeadFamilySecurityServiceText.setText(familyEntity.getExclusiveServiceDesc());
            // The real service content is shown only to logged-in users; logged-out users see a
            // fixed prompt instead.
            if (isLogin) {
                homeHeadFamilySecurityService.setText(familyEntity.getExclusiveServiceContent());
            } else {
                homeHeadFamilySecurityService.setText("点击查看");
            }
        } else {
            homeHeadFamilyLayout.setVisibility(GONE);
        }
    }

    /**
     * Installs three click handlers (members, policies, exclusive service). Each reports a click
     * and then opens its link from the current mFamilyEntity, going through login first when the
     * isLogin snapshot is false. An empty link does nothing.
     */
    private void setOnFamilyClick() {

        homeHeadFamilyNumberLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //保障家庭点击
                SDTrackData.buryPointClick("131310", getTrackParams());
                if (!isLogin) {
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (!TextUtils.isEmpty(mFamilyEntity.getFamilyMemberLink())) {
                                JumpUtils.jumpForUrl(mFamilyEntity.getFamilyMemberLink());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else {


                    if (!TextUtils.isEmpty(mFamilyEntity.getFamilyMemberLink())) {
                        JumpUtils.jumpForUrl(mFamilyEntity.getFamilyMemberLink());
                    }
                }
            }
        });

        homeHeadFamilySecurityLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //家庭保单点击
                SDTrackData.buryPointClick("131312", getTrackParams());
                if (!isLogin) {
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (!TextUtils.isEmpty(mFamilyEntity.getFamilyPolicyLink())) {
                                JumpUtils.jumpForUrl(mFamilyEntity.getFamilyPolicyLink());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(mFamilyEntity.getFamilyPolicyLink())) {
                        JumpUtils.jumpForUrl(mFamilyEntity.getFamilyPolicyLink());
                    }
                }
            }
        });

        homeHeadFamilySecurityServiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //专属服务点击
                BuriedPointBusssinesParams trackParams = getTrackParams();
                // service_type is read from the current entity at click time, so it matches the
                // most recent initFamily data.
                trackParams.put("service_type", String.valueOf(mFamilyEntity.getServiceType()));
                SDTrackData.buryPointClick("131314", trackParams);
                if (!isLogin) {
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (!TextUtils.isEmpty(mFamilyEntity.getExclusiveServiceLink())) {
                                JumpUtils.jumpForUrl(mFamilyEntity.getExclusiveServiceLink());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(mFamilyEntity.getExclusiveServiceLink())) {
                        JumpUtils.jumpForUrl(mFamilyEntity.getExclusiveServiceLink());
                    }
                }
            }
        });

    }

    /**
     * Shows the product section and fills it; a null or empty list hides it. An empty jumpUrl
     * keeps the previous see-more target.
     */
    public void initHomeProduct(List<HomeHeaderProductEntity> list, String jumpUrl) {
        if (list != null && list.size() > 0) {
            mHomeProductView.setVisibility(VISIBLE);
            setupHomeProductList(list);
            if (!TextUtils.isEmpty(jumpUrl)) {
                jumpMoreProduct = jumpUrl;
            }
        } else {
            mHomeProductView.setVisibility(GONE);
        }
    }

    /**
     * Shows the older three-slot recommendation card and hides the newer card. Slots 1 to 3 each
     * take their own badge state but share one button text, link and category.
     */
    public void initProductAdvert(HomeHeaderRecommendationEntity recommendationEntity) {

        mHomeNewFamilyAdView.setVisibility(GONE);

        if (recommendationEntity != null) {
            mHomeHeadImageView.setVisibility(VISIBLE);
            mHomeHeadFamilyAdLayout.setVisibility(VISIBLE);
            mHomeHeadFamilyAdTitle.setText(recommendationEntity.getTitle());
            if (recommendationEntity.getProductCategory1() != null) {
                BuriedPointBusssinesParams trackParams = getTrackParams();
                trackParams.put("product_category_1", recommendationEntity.getProductCategory1());
                SDTrackData.buryPointDialog("131315", trackParams);
            }
            // The last argument chooses which of the three background sets the slot uses; any
            // index other than 1 or 2 falls through to the third set.
            productAdvertRendering(recommendationEntity.getMedicalInsuranceBadgeCorner(),
                    recommendationEntity.getButtonText(), recommendationEntity.getButtonLink(),
                    recommendationEntity.getProductCategory1(), mHomeHeadFamilyAdOne, mHomeHeadFamilyAdImgOne,
                    mHomeHeadFamilyAdProductStateOne, 1);

            productAdvertRendering(recommendationEntity.getCriticalIllnessInsuranceBadgeCorner(),
                    recommendationEntity.getButtonText(), recommendationEntity.getButtonLink(),
                    recommendationEntity.getProductCategory1(), mHomeHeadFamilyAdTwo, mHomeHeadFamilyAdImgTwo,
                    mHomeHeadFamilyAdProductStateTwo, 2);

            productAdvertRendering(recommendationEntity.getAccidentInsuranceBadgeCorner(), recommendationEntity.getButtonText(),
                    recommendationEntity.getButtonLink(),
                    recommendationEntity.getProductCategory1(), mHomeHeadFamilyAdThree, mHomeHeadFamilyAdImgThree,
                    mHomeHeadFamilyAdProductStateThree, 3);

        } else {
            mHomeHeadImageView.setVisibility(GONE);
            mHomeHeadFamilyAdLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the newer recommendation card and hides both parts of the older one. It needs init to
     * have run, since mContext is required. A missing category is reported as "" so the
     * product_category_1 key is always present.
     */
    public void initNewProductAdvert(HomeHeaderNewRecommendationEntity recommendationEntity) {
        mHomeHeadImageView.setVisibility(GONE);
        mHomeHeadFamilyAdLayout.setVisibility(GONE);
        if (recommendationEntity != null && mContext != null) {
            mHomeNewFamilyAdView.setVisibility(VISIBLE);
            mHomeNewFamilyAdView.setClHomeNewFamilyAdData(mContext, recommendationEntity);
            BuriedPointBusssinesParams trackParams = getTrackParams();
            if (!TextUtils.isEmpty(recommendationEntity.getProductCategory1())) {
                trackParams.put("product_category_1", recommendationEntity.getProductCategory1());
            } else {
                trackParams.put("product_category_1", "");
            }
            SDTrackData.buryPointDialog("131315", trackParams);
        } else {
            mHomeNewFamilyAdView.setVisibility(GONE);
        }
    }

    /**
     * 产品渲染
     */
    private void productAdvertRendering(String badgeStatus, String buttonText, String buttonLink, String productCategory, LinearLayout linearLayout, ImageView imageView, TextView viewText, int index) {
        // Any state other than underProtection, including unknown ones, gets the incomplete-style
        // background and icon.
        if (!badgeStatus.equals("underProtection")) {
            if (index == 1) {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_no_consummate_one);
            } else if (index == 2) {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_no_consummate_two);
            } else {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_no_consummate_three);
            }
            imageView.setImageResource(R.drawable.icon_home_head_ad_no_consummate);
        } else {
            if (index == 1) {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_consummate_one);
            } else if (index == 2) {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_consummate_two);
            } else {
                linearLayout.setBackgroundResource(R.drawable.icon_home_head_ad_consummate_three);
            }
            imageView.setImageResource(R.drawable.icon_home_head_ad_consummate);
        }

        // Clears any button shape, click handler and pulse left from an earlier render of this
        // same label.
        viewText.setBackgroundResource(0);
        viewText.setOnClickListener(null);
        // If this label was the pulsing one, its pulse is stopped and its scale and alpha are
        // reset to 1. Cancelling an ObjectAnimator leaves the view at whatever mid-animation
        // values it had reached.
        if (mBreathingView == viewText) {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
            mBreathingView = null;
            viewText.setScaleX(1.0f);
            viewText.setScaleY(1.0f);
            viewText.setAlpha(1.0f);
        }
        // Four label cases: toBePerfected, missingInProcessHigh, missingInProcessNormal, and
        // everything else, including underProtection. Only missingInProcessHigh gets a button
        // shape, a pulse and a click handler.
        if (badgeStatus.equals("toBePerfected")) {
            viewText.setText("待完善");
            viewText.setTextColor(0xffff655a);
            viewText.setTextSize(13);
        } else if (badgeStatus.equals("missingInProcessHigh")) {
            viewText.setText(buttonText);
            viewText.setTextColor(0xffffffff);
            viewText.setTextSize(10);
            // Because startBreathingAnimation cancels any running set, when several slots are in
            // this state only the last one rendered keeps pulsing.
            viewText.setBackgroundResource(R.drawable.shape_button_bg_fe6600);

            //开启动画
            startBreathingAnimation(viewText);

            // Unlike the family handlers, this click checks the live login state. The category is
            // reported only when it is non-null, and an empty link does nothing even after login.
            viewText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //埋点
                    if (productCategory != null) {
                        BuriedPointBusssinesParams trackParams = getTrackParams();
                        trackParams.put("product_category_1", productCategory);
                        SDTrackData.buryPointClick("131316", trackParams);
                    }
                    if (!TokenManager.getInstance().isLogin()) {
                        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                if (!TextUtils.isEmpty(buttonLink)) {
                                    JumpUtils.jumpForUrl(buttonLink);
                                }
                            }

                            @Override
                            public void onLoginUserCanceled() {

                            }
                        });
                    } else {
                        if (!TextUtils.isEmpty(buttonLink)) {
                            JumpUtils.jumpForUrl(buttonLink);
                        }
                    }
                }
            });
        } else if (badgeStatus.equals("missingInProcessNormal")) {
            viewText.setText("缺失中");
            viewText.setTextColor(0xffff655a);
            viewText.setTextSize(13);
        } else {
            viewText.setText("保障中");
            viewText.setTextColor(0xff999999);
            viewText.setTextSize(13);
        }


    }

    /**
     * Cancels any running pulse, then scales the view 1.0 to 1.2 to 1.0 and fades its alpha 1.0 to
     * 0.9 to 1.0 over 1300 ms, repeating forever in reverse. Because each pass already ends at its
     * start values, reversing plays the same swell backward, giving a steady pulse. It records the
     * view so onAttachedToWindow can restart the pulse.
     */
    private void startBreathingAnimation(View view) {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.9f, 1.0f);

        // 设置动画时长
        scaleXAnimator.setDuration(1300);
        scaleYAnimator.setDuration(1300);
        alphaAnimator.setDuration(1300);

        // 设置循环播放
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // 合并为动画集合
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animatorSet.start();
        mBreathingView = view;
    }

    /**
     * Restarts the pulse only when a label is remembered and no set is running; detaching nulls
     * the set, so a header that scrolled off and back resumes its pulse.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBreathingView != null && animatorSet == null) {
            startBreathingAnimation(mBreathingView);
        }
    }

    /**
     * Stops the pulse while off the window but keeps mBreathingView, which onAttachedToWindow
     * relies on to restart it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }


    /**
     * On the first call, creates the horizontal tab strip and its adapter. Later calls only swap
     * the data and refresh the lower list for mTabPosition. The click listener is set on every
     * call, so it always closes over the newest list.
     */
    void setupHomeProductList(final List<HomeHeaderProductEntity> list) {
        // 坑位列表
        if (homeHeadProductAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            home_head_product_rv.setLayoutManager(linearLayoutManager);
            homeHeadProductAdapter = new HomeHeadProductAdapter(mContext, list);
            home_head_product_rv.setAdapter(homeHeadProductAdapter);
        } else {
            homeHeadProductAdapter.refreshData(list);
            if (mProductAdapter != null) {
                // This amounts to list.get(mTabPosition) when that index exists. If the new list
                // is shorter, for example tab 2 selected and only two sections, the lower list
                // keeps its old data.
                for (int index = 0; index < list.size(); index++) {
                    if (mTabPosition == index) {
                        mProductAdapter.refreshData(list.get(index).getProductConfigItems());
                    }
                }
            }
        }
        homeHeadProductAdapter.setItemClickListener(new HomeHeadProductAdapter.setItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The first click sets up the lower list's layout manager, spacing and adapter;
                // later clicks only replace the data, so the decoration is added only once.
                mTabPosition = position;
                if (mProductAdapter == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    // Leaving the window recycles the rows, which cancels their countdowns; they
                    // resume from their stored time when the rows are bound again.
                    linearLayoutManager.setRecycleChildrenOnDetach(true);
                    home_head_product_item_rv.setLayoutManager(linearLayoutManager);
                    home_head_product_item_rv.addItemDecoration(new ItemDecoration(mContext, 0, 0, 20));
                    mProductAdapter = new HomeItemProductAdapter(mContext, list.get(position).getProductConfigItems());
                    home_head_product_item_rv.setAdapter(mProductAdapter);
                } else {
                    mProductAdapter.refreshData(list.get(position).getProductConfigItems());
                }
            }
        });
    }

    /**
     * 首页我的角标
     */
    public void updateCategory(List<HomeHeaderShortcutsEntity> categoryList) {
        // Fewer than two shortcuts, including null or empty input, hide the shortcuts section
        // entirely.
        if (CollectionUtil.isCollectionEmpty(categoryList) || categoryList.size() <= 1) {
            homeShortcutsLayout.setVisibility(GONE);
            return;
        }


        homeShortcutsLayout.setVisibility(VISIBLE);
        // One exposure event per shortcut, each with its title as click_position. A fresh map is
        // used here, not the shared params.
        for (HomeHeaderShortcutsEntity entity : categoryList) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.put("click_position", entity.getTitle());
            SDTrackData.buryPointDialog("131317", params);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvLabel.getLayoutParams();

        // Removing the grid spacing first means that a switch from grid to row drops it, while the
        // grid branch re-adds it exactly once.
        if (itemDecoration != null) {
            mRvLabel.removeItemDecoration(itemDecoration);
        }

        // Layout depends on the count: 2 to 5 entries form a single row without a scrollbar, 6 or
        // 7 form a scrollable row with the custom scrollbar, and 8 or more form a four-column
        // grid.
        if (categoryList.size() <= 7) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            if (categoryList.size() <= 5) {
                mHomeShortcutsScrollLayout.setVisibility(GONE);
            } else {
                mHomeShortcutsScrollLayout.setVisibility(VISIBLE);
                // Added only once and left attached afterwards, including after a later switch to
                // grid mode.
                if (categoryScrollListener == null) {
                    categoryScrollListener = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // rvOffX is the furthest the row can scroll, and the rvOffX > 0 guard
                            // skips the division when everything fits. For example, range 1500 and
                            // extent 1000 give rvOffX 500; an offset of 250 gives 0.5; with a 100
                            // px track and a 40 px thumb, the thumb moves (100 - 40) * 0.5 = 30
                            // px.
                            int rvOffX = mRvLabel.computeHorizontalScrollRange() - mRvLabel.computeHorizontalScrollExtent();
                            if (rvOffX > 0) {
                                double divisionPlaces = SDDataParseUtils.divisionOnePlaces(mRvLabel.computeHorizontalScrollOffset(),
                                        rvOffX);
                                double doubleDivisionPlaces = SDDataParseUtils.parseDouble(divisionPlaces);
                                int barOffX =
                                        scrollBarBg.getWidth() - scrollBarSeek.getWidth();
                                scrollBarSeek.setTranslationX((float) (barOffX * doubleDivisionPlaces));
                            }
                        }
                    };
                    mRvLabel.addOnScrollListener(categoryScrollListener);
                }
            }
            // A new layout manager is set on every call, replacing the grid manager when the count
            // drops below eight.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            mRvLabel.setLayoutManager(linearLayoutManager);
        } else {
            mHomeShortcutsScrollLayout.setVisibility(GONE);
            // With four columns, 8 shortcuts fill two rows and 9 start a third.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            if (itemDecoration == null) {
                itemDecoration = new ItemDecoration(mContext, 0, 0, 16);
            }
            mRvLabel.addItemDecoration(itemDecoration);
            mRvLabel.setLayoutManager(gridLayoutManager);
        }

        // The adapter follows the same eight-item threshold as the grid. Each adapter is created
        // once and then refreshed, and setAdapter runs every time so that switching modes swaps in
        // the matching one.
        if (categoryList.size() >= 8) {
            if (mAdapterV2 == null) {
                mAdapterV2 = new HomeShortcutsV2Adapter(mContext, categoryList);
            } else {
                mAdapterV2.refreshData(categoryList);
            }
            mRvLabel.setAdapter(mAdapterV2);
        } else {
            if (mAdapter == null) {
                mAdapter = new HomeShortcutsAdapter(mContext, categoryList);
            } else {
                mAdapter.refreshData(categoryList);
            }
            mRvLabel.setAdapter(mAdapter);
        }
    }


    /**
     * Parses the string as a Uri and returns its subchannel query value, so a query of
     * subchannel=abc yields abc. Uri.getQueryParameter returns null when that key is absent, while
     * a null or empty input returns "".
     */
    public String getChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            Uri uri = Uri.parse(channel);
            if (uri != null) {
                return uri.getQueryParameter("subchannel");
            }
        }
        return "";
    }
}
