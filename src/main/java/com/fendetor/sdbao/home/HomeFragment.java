/*
 * Runs the home screen: it asks a presenter for header, banner, login-strip, floating-ad,
 * message-box and tab data, and draws each reply into the bound views. reqHomeData is the shared
 * entry point, called from onResume, visibility changes, pull-to-refresh, the retry button,
 * network reconnect and HOME_REFRESH events, and each res* callback returns early once the
 * fragment is no longer added. Tabs are requested again only after a successful header reply while
 * isRefreshList is set, and the pager is rebuilt only when the tab codes change. The header colour
 * is driven jointly by banner events and the app-bar offset through colorId, backupsColorId and
 * mIsTop, then applied to the status bar, title, refresh header and message box. EventBus
 * registration in initViews is paired with unregistration in onDestroy.
 */
package com.fendetor.sdbao.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.performance.SdPerformance;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.adapter.HomeTabAdapter;
import com.fendetor.sdbao.home.contract.HomeNewContract;
import com.fendetor.sdbao.home.entity.HomeFloatingEntity;
import com.fendetor.sdbao.home.entity.HomeTabEntity;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeadEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderMessageBox;
import com.fendetor.sdbao.home.presenter.HomeNewPresenter;
import com.fendetor.sdbao.home.view.HomeNewHeadView;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListenerImpl;
import com.fendetor.sdbao.view.textbanner.TextBannerLayout;
import com.fendetor.sdbao.widget.tab.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeNewContract.View {
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code is passed on to
     * every tab fragment.
     */
    public static final int VIDEO_REQUEST_CODE = 1;
    @BindView(R.id.iv_floating)
    ImageView ivFloating;
    @BindView(R.id.home_fragment_loading)
    TextView mLoading;
    @BindView(R.id.home_fragment_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.home_title_layout)
    MainTitleLayout mTitleLayout;
    @BindView(R.id.home_fragment_tab)
    TabLayout mTabLayout;
    @BindView(R.id.home_fragment_view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.home_bottom_banner_layout)
    BottomBannerLayout mBottomBannerLayout;
    @BindView(R.id.home_message_box)
    FrameLayout mMessageBox;
    @BindView(R.id.home_message_btn_text)
    TextView mMessageBtnText;
    @BindView(R.id.home_message_image)
    ImageView mMessageImage;
    @BindView(R.id.home_message_text)
    TextView mMessageText;
    @BindView(R.id.recyclerview_ptr)
    SmartRefreshLayout mPtrLayout;
    @BindView(R.id.home_fragment_new_head_view)
    HomeNewHeadView mNewHeadView;
    @BindView(R.id.common_view)
    CommonView homeCommonView;
    @BindView(R.id.home_login_tip_layout)
    TextBannerLayout mHomeLoginTipsLayout;

    @BindView(R.id.view_float_window)
    FloatWindowView floatWindowView;

    protected String logTag = "HomeFragment";
    private HomeNewPresenter homeNewPresenter;
    /**
     * One HomeItemFragment per tab, kept in tab order; resHomeTab trims or extends this list so
     * its size matches the latest tab list.
     */
    private List<HomeItemFragment> mFragmentList = new ArrayList<>();
    /**
     * The last tab list applied; isTabChange compares new data against it, so it must be replaced
     * only after that comparison.
     */
    private List<HomeTabEntity> mTabList;
    /**
     * Last successful header payload; resHomeHeader keeps it on failure so old content stays on
     * screen instead of the no-network view.
     */
    private HomeHeadEntity mHomeHeadEntity;//首页头部数据
    private HomeHeaderMessageBox messageBoxEntity;//消息状态数据
    /**
     * isRefresh is passed to each tab fragment in resHomeTab and then cleared; isRefreshList gates
     * the tab request in resHomeHeader; isResume becomes true on the first onResume and enables
     * reloads from setUserVisibleHint.
     */
    private boolean isRefresh, isRefreshList = true/*是否请求tab*/, isResume;//刷新
    /**
     * busssinesParams is cleared and refilled for each message-box report; paramsClue is created
     * lazily in reportClue and reused.
     */
    private BuriedPointBusssinesParams busssinesParams, paramsClue;//埋点上传参数
    /**
     * Set by the ad loader's success callback in resFloatingData and read by the floating image's
     * click handler; while null, a click does nothing.
     */
    private ADItem mADItem;//浮标广告数据
    /**
     * Rebuilt by setTabWidth so that onTabSelected can make the selected tab's text bold and the
     * others normal.
     */
    private List<TextView> mTabText = new ArrayList<TextView>();//当前tab值
    /**
     * The first onTabSelected call comes from the tab setup rather than the user, so it is not
     * reported; after that this stays false.
     */
    private boolean isInitTab = true;//是否是第一次加载tab
    /**
     * Zero means "use the default colour R.color.color_0056fe"; any other value is an ARGB colour
     * that setStatusBar and the header views use directly.
     */
    public int colorId = 0;//背景色
    /**
     * The last banner colour parsed from event HOME_BANNER_SUCCESS, kept so setBannerBg can
     * restore it after scrolling back up. getBannerFail resets it to 0.
     */
    private int backupsColorId;
    /**
     * Set only in setUserVisibleHint; setStatusBar does nothing while it is false.
     */
    public boolean isVisible;
    /**
     * True when the app bar is scrolled beyond the threshold in setBannerBg, where the default
     * colour is used; it starts true, so a banner colour that arrives before the first offset
     * callback is only stored in backupsColorId.
     */
    private boolean mIsTop = true;//是否是第一刷新页面的顶部
    /**
     * Timing values sent to SdPerformance: t1 runs from initViews to the first onResume, t2 from
     * request to header reply, and t3 is the time spent handling that reply.
     */
    private long home_t1, home_t1_start, home_t2, home_t2_start, home_t3, home_t3_start;
    /**
     * Guard flags so that repeated HOME_LIST_SLIDE or HOME_LIST_STOP events run each hide or show
     * animation only once per change.
     */
    private boolean isOrderShow = true;//控制订单是否显示消失
    private boolean isFloatWindowShow = true;//控制悬浮窗是否显示消失
    /**
     * Passed unchanged to reqLoginStrip and to the login tip banner's init.
     */
    private String hawKey = "1";


    /**
     * Creates the presenter and hands it to the base class; the retry handler in initViews creates
     * and attaches a new one itself if this field is null.
     */
    @Override
    public BasePresenter[] addCommonPresenter() {
        homeNewPresenter = new HomeNewPresenter();//初始化presenter
        return new BasePresenter[]{homeNewPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }



    /**
     * Wires every listener and starts timing t1; it registers with EventBus at the end, which
     * onDestroy must undo.
     */
    @Override
    protected void initViews() {
        SDTrackData.buryPointDialog("121781", null);//埋点上传
        home_t1_start = System.currentTimeMillis();
        busssinesParams = new BuriedPointBusssinesParams();
        if (getActivity() != null) {
            setStatusBar();//设置状态栏颜色
            StatusBarUtil.setLightMode(getActivity());//设置状态栏的文字颜色为黑色
        }
        mTitleLayout.init(getActivity(), "HOME");//初始化页头部位渲染
        mTitleLayout.setInit(false);
        mNewHeadView.init(getActivity(),getLifecycle());
        mBottomBannerLayout.initView(getActivity());
        // Every app-bar scroll step goes to setBannerBg, which works out whether the header colour
        // must switch.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                setBannerBg(verticalOffset);
            }
        });
        homeCommonView.addReplaceView(mPtrLayout).setCommonViewListener(new CommonViewListenerImpl() {
            @Override
            public void onRetryClick(CommonView.ViewState state) {
                super.onRetryClick(state);
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }
                // Forces the tab list to be requested again once the retried header request
                // succeeds.
                isRefreshList = true;
                if (homeNewPresenter == null) {
                    homeNewPresenter = new HomeNewPresenter();
                    homeNewPresenter.attachView(HomeFragment.this);
                }
                reqHomeData();
            }
        });
        mPtrLayout.setEnableRefresh(true);

        ivFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, the ad URL is opened only after a login succeeds;
                // AppConstant.floatingClickLogin is set to 1 for the length of that login flow and
                // reset to 0 on success.
                if (!TokenManager.getInstance().isLogin()) {
                    AppConstant.floatingClickLogin = 1;
                    LoginUtil.performLoginWithBind(getContext(), new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            AppConstant.floatingClickLogin = 0;
                            if (mADItem != null && !TextUtils.isEmpty(mADItem.getUrl())) {
                                JumpUtils.jumpForUrl(mADItem.getUrl());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {
                        }
                    });
                } else {
                    if (mADItem != null && !TextUtils.isEmpty(mADItem.getUrl())) {
                        JumpUtils.jumpForUrl(mADItem.getUrl());
                    }
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab code and type are added only when the position is inside the current tab
                // list and that entry is non-null; otherwise the click is reported without them.
                if (!isInitTab) {
                    BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
                    if (mTabList != null && mTabList.size() > position) {
                        if (mTabList.get(position) != null) {
                            busssinesParams.put("tabCode", String.valueOf(mTabList.get(position).getTabCode()));
                            busssinesParams.put("tabType", String.valueOf(mTabList.get(position).getTabType()));
                        }
                    }
                    reportClue(2);
                    SDTrackData.buryPointClick("117242", busssinesParams);
                }
                isInitTab = false;
                // Only the entry at the selected position is made bold; null TextViews, which
                // setTabWidth never adds, are skipped.
                if (mTabText != null && mTabText.size() > 0) {
                    for (int i = 0; i < mTabText.size(); i++) {
                        TextView textView = mTabText.get(i);
                        if (textView != null) {
                            if (i == position) {
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            } else {
                                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mMessageBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before login is checked, so logged-out clicks are counted
                // too; click_status comes from messageBoxPointKey and is added only once
                // message-box data exists.
                if (busssinesParams != null) {
                    busssinesParams.clear();
                    if (messageBoxEntity != null) {
                        busssinesParams.addParam("click_status", messageBoxPointKey(messageBoxEntity.getMessageBoxType()));
                    }
                    SDTrackData.buryPointClick("131919", busssinesParams);
                }
                // Logged-in users go straight to the button link; logged-out users go there only
                // after a successful login, and a cancelled login does nothing.
                if (TokenManager.getInstance().isLogin()) {
                    if (messageBoxEntity != null) {
                        JumpUtils.jumpForUrl(messageBoxEntity.getButtonJumpLink());
                    }
                } else {//登录跳转
                    LoginUtil.performLoginWithBind(getActivity(), new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            if (messageBoxEntity != null) {
                                JumpUtils.jumpForUrl(messageBoxEntity.getButtonJumpLink());
                            }
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                }

            }
        });
        // Installs the pull-to-refresh listener before the pager is allowed to scroll.
        initRefresh();
        mViewPager.setScanScroll(true);

        // Registration is needed for onEvent and onLoginEvent to receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void initRefresh() {
        mPtrLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both flags are set before reqHomeData, so the tabs are requested again and each
                // tab fragment is told this is a refresh.
                isRefresh = true;
                isRefreshList = true;
                SDTrackData.buryPointClick("117606", new BuriedPointBusssinesParams());
                reqHomeData();//刷新页面
                mTitleLayout.initData();
                BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
                busssinesParams.addParam("channel", "");
                busssinesParams.addParam("subChannel", "");
                SDTrackData.buryPointDialog("112835", busssinesParams);
                // Other subscribers learn of the pull so they can reload their own content.
                EventBus.getDefault().post(new EventMsg(EventType.PULL_REFRESH, null));
            }
        });
    }

    /**
     * Event types: HOME_BANNER_SUCCESS carries the banner ADItem colour, HOME_BANNER_FAIL is
     * banner failure, HOME_REFRESH reloads home data, HOME_LIST_SLIDE hides both floating views
     * and HOME_LIST_STOP shows them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Example: a colour of "ff6600" gets a '#' prefix and is parsed; if it matches
        // backupsColorId nothing changes, otherwise it is stored and shown only when mIsTop is
        // false. A null colour throws inside the try and is only printed.
        if (msg.getType() == EventType.HOME_BANNER_SUCCESS) {
            if (msg.getMsg() instanceof ADItem) {
                ADItem adItem = (ADItem) msg.getMsg();
                try {
                    String color = adItem.getColor();
                    if (!color.contains("#")) {
                        color = "#" + color;
                    }
                    int intcolorId = Color.parseColor(color);
                    // Skipping a colour that is already stored avoids redrawing the status bar and
                    // header for a repeated banner event.
                    if (backupsColorId != intcolorId) {
                        // Beyond the scroll threshold the default colour stays in place and the
                        // new colour is only stored, so setBannerBg can apply it when the user
                        // scrolls back.
                        if (mIsTop) {
                            colorId = 0;
                            setStatusBar();
                            mTitleLayout.setBackBg(0);
                            mMessageBox.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_0056fe));
                            backupsColorId = intcolorId;
                        } else {
                            colorId = intcolorId;
                            backupsColorId = intcolorId;
                            mTitleLayout.setBackBg(intcolorId);
                            Log.i("homedev", "isVisible=======" + isVisible);
                            setStatusBar();
                            mPtrLayout.setPrimaryColors(colorId);
                            mMessageBox.setBackgroundColor(colorId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (msg.getType() == EventType.HOME_BANNER_FAIL) {
            // Clears both colour fields so that later scrolling in setBannerBg also falls back to
            // the default colour.
            getBannerFail();
        } else if (msg.getType() == EventType.HOME_REFRESH) {
            reqHomeData();
        } else if (msg.getType() == EventType.HOME_LIST_SLIDE) {
            hideFloatingImage();
            hideFloatWindowImage();//收起顶部悬浮标
        } else if (msg.getType() == EventType.HOME_LIST_STOP) {
            showFloatingImage();
            showFloatWindowImage();
        }
    }

    /**
     * Resets every header surface to the default colour after a banner failure.
     */
    private void getBannerFail() {
        colorId = 0;
        backupsColorId = 0;
        setStatusBar();
        mTitleLayout.setBackBg(0);
        mPtrLayout.setPrimaryColorsId(R.color.color_0056fe);
        mMessageBox.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_0056fe));
    }

    /**
     * Passes the banner image list straight to the head view; isSuccess is not checked.
     */
    @SuppressLint("CheckResult")
    @Override
    public void resHomeHeadBannerData(boolean isSuccess, List<String> homeHeadImage) {
        mNewHeadView.initBanner(homeHeadImage);
    }

    //设置背景色
    private void setBannerBg(int verticalOffset) {

        //列表一定要加载才进行设值
        if (!isAdded()) {
            return;
        }
        // The offset from AppBarLayout is zero or negative, so its absolute value is compared with
        // 30 dp in pixels. Example: if 30 dp is 90 px, an offset of -120 gives the default colour
        // and -40 restores backupsColorId.
        boolean isTop = true;
        final int BANNER_SCROLL_OFFSET_MIN = SDScreenUtils.dip2px(getActivity(), 30);
        if (Math.abs(verticalOffset) > BANNER_SCROLL_OFFSET_MIN) {
            isTop = true;
            colorId = 0;
        } else {
            isTop = false;
            colorId = backupsColorId;
        }
        // Views are updated only when the above/below-threshold state flips, not on every scroll
        // pixel.
        if (mIsTop != isTop) {
            mIsTop = isTop;
            setStatusBar();
            // Zero cannot be passed as a real colour, so the default resource is used for the
            // refresh header and message box, while the title receives 0 through setBackBg.
            if (colorId == 0) {
                mPtrLayout.setPrimaryColorsId(R.color.color_0056fe);
                mMessageBox.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_0056fe));
            } else {
                mPtrLayout.setPrimaryColors(colorId);
                mMessageBox.setBackgroundColor(colorId);
            }
            mTitleLayout.setBackBg(colorId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Login state can change the tabs, so the next successful header reply requests them
        // again.
        isRefreshList = true;
    }

    @Override
    public void onNetConnect() {
        isRefreshList = true;
        reqHomeData();
        mTitleLayout.initData();
    }

    /**
     * 请求首页头部数据
     */
    private void reqHomeData() {
        // Without a presenter, no request is made: the no-network view is shown and any running
        // pull-to-refresh is ended.
        if (homeNewPresenter == null) {
            homeCommonView.showNoNetWorkView();
            mPtrLayout.finishRefresh();
            return;
        }
        // Starts the t2 timer that resHomeHeader reads when the header reply arrives.
        home_t2_start = System.currentTimeMillis();
        //获取浮窗的数据
        if (!TokenManager.getInstance().isLogin()) {
            // Logged-out users get the floating ad image, whose data comes back in
            // resFloatingData; logged-in users get the float window instead, and each mode hides
            // the other's view.
            homeNewPresenter.reqFloatingData();
            floatWindowView.setVisibility(View.GONE);
        } else {
            ivFloating.setVisibility(View.GONE);
            floatWindowView.initData("HOME");
            // The float window is made visible only when its status callback reports it should
            // show for the HOME page.
            floatWindowView.addFloatWindowStatusListener((isShow, pageName) -> {
                if (isShow && pageName.equals("HOME")) {
                    floatWindowView.setVisibility(View.VISIBLE);
                }
            });
        }

        // Header, banner and login-strip requests go out on every call; the header reply decides
        // whether tabs and the message box are requested next.
        if (homeNewPresenter != null) {
            homeNewPresenter.reqHomeHeaderData();
            //获取banner数据
            homeNewPresenter.reqHomeHeadBanner();
            homeNewPresenter.reqLoginStrip(1, hawKey);
            // The bottom banner is shown and loaded only for logged-in users.
            if (TokenManager.getInstance().isLogin()) {
                mBottomBannerLayout.setVisibility(View.VISIBLE);
                mBottomBannerLayout.initData("HOME");//底部通栏banner数据
            } else {
                mBottomBannerLayout.setVisibility(View.GONE);
            }
        }
    }


    //处理头部数据
    private void handlerData() {
        // Does nothing until a header payload exists; each section of the payload goes to its own
        // head-view method.
        if (mHomeHeadEntity != null) {
            mNewHeadView.initFamily(mHomeHeadEntity.getHeaderInsuranceModelVo());
            // A hawkeye version of exactly "1" picks the new product-advert module; any other
            // value, including null, uses the older module.
            if (TextUtils.equals("1",mHomeHeadEntity.getHawkeyeVersion())){
                mNewHeadView.initNewProductAdvert(mHomeHeadEntity.getRecommendationModuleForNew());
            }else {
                mNewHeadView.initProductAdvert(mHomeHeadEntity.getRecommendationModule());
            }
            mNewHeadView.updateCategory(mHomeHeadEntity.getPageQuickAccessItemList());
            mNewHeadView.initHomeProduct(mHomeHeadEntity.getProductConfigV3List(), mHomeHeadEntity.getProductPageUrl());
        }
    }

    @Override
    public void resHomeHeader(boolean isSuccess, HomeHeadEntity mHomeHeadEntity) {
        // The reply may arrive after the fragment has been detached, when its views can no longer
        // be used.
        if (!isAdded()) {
            return;
        }
        // t2 closes here and t3 starts, so t3 measures only the time spent handling this reply.
        home_t2 = System.currentTimeMillis() - home_t2_start;
        home_t3_start = System.currentTimeMillis();
        // A success hides the loading and error views and shows the refresh layout before drawing
        // the new payload.
        if (isSuccess) {
            homeCommonView.dismissCommonView();
            mLoading.setVisibility(View.GONE);
            mPtrLayout.setVisibility(View.VISIBLE);
            this.mHomeHeadEntity = mHomeHeadEntity;
            handlerData();
            // The flag is cleared before the request so that later header replies do not ask for
            // the tabs again until something sets it once more.
            if (isRefreshList) {
                isRefreshList = false;
                //请求tab
                reqHomeTab();
            }
            // The message box is fetched only for logged-in users; for others it is hidden.
            if (TokenManager.getInstance().isLogin()) {
                homeNewPresenter.reqMessagebox();
            } else {
                mMessageBox.setVisibility(View.GONE);
            }

        } else {
            // A failure shows the no-network view only if no earlier payload exists; otherwise the
            // old content stays.
            if (this.mHomeHeadEntity == null) {
                homeCommonView.showNoNetWorkView();
            }
        }
        // Ends the pull-to-refresh animation for success and failure alike.
        mPtrLayout.finishRefresh(true);
        home_t3 = System.currentTimeMillis() - home_t3_start;
        reportHomeStart();
    }

    /**
     * Sends the three timings; t1 stays 0 if no onResume has happened yet.
     */
    private void reportHomeStart() {
        SdPerformance.getInstance().reportHomepage(home_t1, home_t2, home_t3);
    }

    /**
     * 请求筛选项
     */
    private void reqHomeTab() {
        // Its reply arrives in resHomeTab.
        if (homeNewPresenter != null) {
            homeNewPresenter.reqHomeTab();//获取筛选项数据
        }
    }

    //处理多少个筛选项
    @Override
    public void resHomeTab(List<HomeTabEntity> data) {
        // Keeps the current page when the new list still has it, updates every tab fragment, and
        // rebuilds the adapter and tab styling only when the tab codes changed. Null or empty data
        // changes nothing.
        if (!isAdded()) {
            return;
        }
        SDTrackData.buryPointDialog("117241", null);
        if (data != null && data.size() > 0) {
            // Example: page 3 with a new list of 2 tabs falls back to page 0.
            int tempTabCurrent = mViewPager.getCurrentItem();
            if (tempTabCurrent >= data.size()) {
                tempTabCurrent = 0;
            }
            // This must run before mTabList is replaced, because it compares the new data with the
            // old list.
            boolean isTabChangeAlter = isTabChange(data);
            this.mTabList = data;
            //使fragment数量与tab数一致
            if (mFragmentList.size() > data.size()) {
                // Example: 5 fragments and 3 tabs removes the entries at 3 and 4; 2 fragments and
                // 4 tabs adds two new fragments.
                List<HomeItemFragment> tempList = mFragmentList.subList(data.size(), mFragmentList.size());
                if (tempList != null) {
                    mFragmentList.removeAll(tempList);
                }
            } else if (mFragmentList.size() < data.size()) {
                int tempCount = data.size() - mFragmentList.size();
                for (int i = 0; i < tempCount; i++) {
                    HomeItemFragment itemFragment = new HomeItemFragment();
                    mFragmentList.add(itemFragment);
                }
            }
            // Threshold for scrollable mode: 4 unless the first tab entry supplies its own count
            // through getTabCodeSize.
            int indexNumber = 4;
            for (int i = 0; i < data.size(); i++) {
                HomeTabEntity entity = data.get(i);
                if (entity != null) {
                    if (i == 0) {
                        indexNumber = entity.getTabCodeSize();
                    }
                    if (mFragmentList.size() > i) {
                        HomeItemFragment itemFragment = mFragmentList.get(i);
                        if (itemFragment != null) {//数据刷新
                            // The existing fragments are reused and given new data, so unchanged
                            // tabs keep their fragment instances.
                            itemFragment.setData(i, entity, isRefresh);
                        }
                    }
                }
            }
            // Cleared before the early return, so the refresh flag is applied to a single batch of
            // tab data.
            isRefresh = false;
            if (!isTabChangeAlter) {
                return;
            }
            // A new adapter is built only when the tab set changed; the offscreen limit equal to
            // the tab count keeps every tab page alive.
            HomeTabAdapter mAdapter = new HomeTabAdapter(getChildFragmentManager(), 0, mFragmentList, data);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(data.size());
            //设置筛选项样式
            int tabWidth;
            int tabMode;
            // Example: with a threshold of 4, 5 tabs scroll with 21 dp gaps, while 3 or 4 tabs are
            // fixed and get 34 dp for that value.
            if (data.size() > indexNumber) {
                tabMode = TabLayout.MODE_SCROLLABLE;
                tabWidth = 21;
            } else {
                tabMode = TabLayout.MODE_FIXED;
                tabWidth = 34;
            }
            mTabLayout.setTabMode(tabMode);
            mTabLayout.setupWithViewPager(mViewPager);
            // setupWithViewPager recreates the tabs, so the saved page is restored after it and
            // then styled.
            mViewPager.setCurrentItem(tempTabCurrent);

            // Styling must run after the tabs exist; setTabWidth posts its work so that it runs
            // after layout.
            setTabWidth(tempTabCurrent, tabWidth);
        }
    }

    @Override
    public void resLoginStrip(List<LoginStripEntity> data) {
        if (!isAdded()) {
            return;
        }
        // The login tip banner shows only for logged-out users with at least one entry; otherwise
        // it is hidden.
        if (data != null && data.size() > 0 && !TokenManager.getInstance().isLogin()) {
            mHomeLoginTipsLayout.setVisibility(View.VISIBLE);
            mHomeLoginTipsLayout.init(getActivity(), data, 1, hawKey);
        } else {
            mHomeLoginTipsLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void resMessageBoxData(HomeHeaderMessageBox data) {
        if (!isAdded()) {
            return;
        }
        // Null data hides the box; otherwise the display is reported with its type label and the
        // data is kept for the button click handler.
        if (data != null) {
            mMessageBox.setVisibility(View.VISIBLE);
            if (busssinesParams != null) {
                busssinesParams.clear();
                busssinesParams.addParam("click_status", messageBoxPointKey(data.getMessageBoxType()));
                SDTrackData.buryPointDialog("131917", busssinesParams);
            }
            this.messageBoxEntity = data;
            mMessageText.setText(data.getMainContent());
            mMessageBtnText.setText(data.getButtonContent());
            // Types 1 and 2 share one icon; every other type uses the default icon.
            if (data.getMessageBoxType() == 1 || data.getMessageBoxType() == 2) {
                mMessageImage.setImageResource(R.drawable.icon_message_box_interest);
            } else {
                mMessageImage.setImageResource(R.drawable.icon_message_box);
            }
        } else {
            mMessageBox.setVisibility(View.GONE);
        }
    }


    /**
     * Maps box types 0 to 3 to fixed report labels; any other type gives an empty string.
     */
    private String messageBoxPointKey(int boxType) {
        String result = "";
        if (boxType == 0) {
            result = "待支付";
        } else if (boxType == 1) {
            result = "服务号";
        } else if (boxType == 2) {
            result = "订阅号";
        } else if (boxType == 3) {
            result = "完善保障";
        }
        return result;
    }

    //设置标题宽度
    public void setTabWidth(int currentIndex, int mTabWidth) {
        // Reads each tab's private "textView" field by reflection, sizes the tab to its text plus
        // 6 px, sets margins for the current mode, bolds the current tab, and rebuilds mTabText.
        // Only a missing or inaccessible field is caught.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mTabLayout == null) {
                        return;
                    }
                    // mTabText is rebuilt from scratch so it matches the current tabs one to one.
                    mTabText.clear();
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        View tab = mTabLayout.getTabAt(i).view;
                        Class<?> tabViewClass = tab.getClass();
                        Field textViewField = tabViewClass.getDeclaredField("textView");
                        textViewField.setAccessible(true);

                        TextView mTextView = (TextView) textViewField.get(tab);
                        if (mTextView != null) {
                            tab.setPadding(0, 0, 0, 0);
                            // 因为我想要直接获取textView的宽 这里得到的宽和tab的并不一样
                            int width = mTextView.getWidth();
                            // Before layout the width is 0, so the text is measured with an
                            // unspecified size to get its natural width.
                            if (width == 0) {
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                            // Example: text 60 px wide gives a tab width of 66 px.
                            width = width + 2 * 3;
                            params.width = width;
                            // Scrollable mode: the first tab gets 20 dp on the left and mTabWidth
                            // on the right, the last gets 20 dp on the right, and the others get
                            // mTabWidth on the right. With a single tab only the first-tab rule
                            // applies.
                            if (mTabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE) {
                                //滚动模式设置边距
                                if (i == 0) {
                                    params.leftMargin = DensityUtils.dp2px(20);
                                    params.rightMargin = DensityUtils.dp2px(mTabWidth);
                                } else if (i == mTabLayout.getTabCount() - 1) {
                                    params.rightMargin = DensityUtils.dp2px(20);
                                } else {
                                    params.rightMargin = DensityUtils.dp2px(mTabWidth);
                                }
                            } else {
                                //固定模式不设置边距
                                params.leftMargin = 0;
                                params.rightMargin = 0;
                            }
                            tab.setLayoutParams(params);
                            tab.invalidate();
                            // Only the current tab is made bold here; later changes go through
                            // onTabSelected.
                            if (currentIndex == i) {
                                mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            mTabText.add(mTextView);
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns true when no earlier list exists, when the sizes differ, or when any index holds a
     * different tab code; it returns false only for the same codes in the same order.
     */
    private boolean isTabChange(List<HomeTabEntity> data) {
        boolean isHas = true;
        if (mTabList != null && mTabList.size() > 0) {
            if (mTabList.size() == data.size()) {
                isHas = false;
                for (int i = 0; i < mTabList.size(); i++) {
                    // The loop keeps going after a mismatch; the result stays true once set.
                    if (mTabList.get(i).getTabCode() != data.get(i).getTabCode()) {
                        isHas = true;
                    }
                }
            }
        }
        return isHas;
    }

    @Override
    public void resFloatingData(HomeFloatingEntity result) {
        if (!isAdded()) {
            return;
        }
        // A null result changes nothing; when canShow is false the image is hidden.
        if (result != null) {
            if (result.isCanShow()) {
                if (result.getMemberLoginVo() != null) {
                    // The login info is stored globally for use elsewhere in the app.
                    AppConstant.floatingLoginEntity = result.getMemberLoginVo();
                }
                // The floating image is shown and mADItem set only when the ad loader succeeds; a
                // failure leaves the image as it was.
                ADRotationUtils mADRotationUtils = new ADRotationUtils(getContext(), new ADRotationUtils.CallBack() {
                    @Override
                    public void onSuccess(ADEntity entity, ADItem adItem, String positionID) {
                        ivFloating.setVisibility(View.VISIBLE);
                        mADItem = adItem;
                        SDImageUtils.with(getContext()).load(adItem.getImg()).into(ivFloating);
                    }

                    @Override
                    public void onFail(String positionID) {

                    }
                });
                // With no ad position id, no ad is loaded and the image keeps its earlier state.
                if (!TextUtils.isEmpty(result.getAdvertisingPositionId())) {
                    mADRotationUtils.loadData(result.getAdvertisingPositionId(), false);
                }
            } else {
                ivFloating.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored first so that setStatusBar, called just below, can act.
        isVisible = isVisibleToUser;
        // Reloads and reports only after the first onResume and when the fragment becomes visible;
        // earlier calls only record visibility.
        if (isResume && isVisibleToUser && getActivity() != null) {
            BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
            busssinesParams.addParam("channel", "");
            busssinesParams.addParam("subChannel", "");
            SDTrackData.buryPointDialog("112835", busssinesParams);
            setStatusBar();
            reqHomeData();
            mTitleLayout.initData();
            // Type 1 reports the page view; tab clicks use type 2.
            reportClue(1);
        }
    }

    /**
     * Every resume reloads the home data and reports a page view.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Zero marks that t1 has not been measured yet, so only the first resume records the time
        // since initViews.
        if (home_t1 == 0) {
            home_t1 = System.currentTimeMillis() - home_t1_start;
        }
        reqHomeData();
        // Sends the page-view report; reportClue does nothing unless reporting is switched on.
        reportClue(1);
        mTitleLayout.initData();
        if (mHomeLoginTipsLayout != null) {
            mHomeLoginTipsLayout.onResume();
        }
    }

    /**
     * Reports the same page event with empty channel fields on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
        busssinesParams.addParam("channel", "");
        busssinesParams.addParam("subChannel", "");
        SDTrackData.buryPointDialog("112835", busssinesParams);
    }

    /**
     * Pauses the login tip banner; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHomeLoginTipsLayout != null) {
            mHomeLoginTipsLayout.onPause();
        }
    }

    /**
     * Releases the login tip banner before the base class tears down the views.
     */
    @Override
    public void onDestroyView() {
        if (mHomeLoginTipsLayout != null) {
            mHomeLoginTipsLayout.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Runs only when AppConstant.IS_REPORT_CLUE is "1". Type 1 reports a view and any other type a
     * click; user fields are sent only when logged in with clue data, and otherwise blanks are
     * sent with age "0".
     */
    private void reportClue(int type) {
        if (AppConstant.IS_REPORT_CLUE.equals("1")) {
            if (paramsClue == null) {
                paramsClue = new BuriedPointBusssinesParams();
            }
            // Each field goes through stringEmpty, so null values are sent as empty strings.
            if (TokenManager.getInstance().isLogin() && AppConstant.homeClue != null) {
                paramsClue.clear();
                paramsClue.put("user_name", stringEmpty(AppConstant.homeClue.getUserName()));
                paramsClue.put("tbr_age", stringEmpty(String.valueOf(AppConstant.homeClue.getUserAge())));
                paramsClue.put("tbr_gender", stringEmpty(AppConstant.homeClue.getUserGender()));
                paramsClue.put("tbr_region", stringEmpty(AppConstant.homeClue.getUserRegion()));
                if (type == 1) {
                    SDTrackData.buryPointDialog("131770", paramsClue);
                } else {
                    SDTrackData.buryPointClick("131771", paramsClue);
                }
            } else {
                paramsClue.clear();
                paramsClue.put("user_name", "");
                paramsClue.put("tbr_age", "0");
                paramsClue.put("tbr_gender", "");
                paramsClue.put("tbr_region", "");
                if (type == 1) {
                    SDTrackData.buryPointDialog("131770", paramsClue);
                } else {
                    SDTrackData.buryPointClick("131771", paramsClue);
                }
            }
        }
    }

    /**
     * Returns the input if it has text; null or empty gives "".
     */
    private String stringEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }

    /**
     * Always attaches an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Does nothing while the fragment is not visible, so a hidden fragment does not change the
     * shared status bar; 0 maps to the default colour.
     */
    private void setStatusBar() {
        if (!isVisible) {
            return;
        }
        Log.i("homedev", "colorId=======" + colorId);
        if (colorId == 0) {
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.color_0056fe));
        } else {
            StatusBarUtil.setColor(getActivity(), colorId);
        }
    }

    /**
     * Runs the hide animation only on the first HOME_LIST_SLIDE after a show.
     */
    private void hideFloatingImage() {
        if (!isOrderShow) {
            return;
        }
        isOrderShow = false;
        AnimationUtil.hideHomeFloat(ivFloating, getActivity());
    }

    /**
     * Runs the show animation only when the image was hidden.
     */
    private void showFloatingImage() {
        if (isOrderShow) {
            return;
        }
        isOrderShow = true;
        AnimationUtil.showHomeFloat(ivFloating);
    }

    //收起顶部悬浮标
    private void hideFloatWindowImage() {
        // Same guard as hideFloatingImage, but for the float window, which has its own flag.
        if (!isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = false;
        AnimationUtil.hideFloatWindow(floatWindowView, getActivity());
    }

    //显示顶部悬浮标
    private void showFloatWindowImage() {
        // Shows the float window again after HOME_LIST_STOP, only if it had been hidden.
        if (isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = true;
        AnimationUtil.showHomeFloat(floatWindowView);
    }

    /**
     * Returns "" for empty input; otherwise it returns the "subchannel" query value of the parsed
     * URI, which is null when that parameter is missing.
     */
    public String getChannel(String channel) {
        String sellId = "";
        if (TextUtils.isEmpty(channel)) {
            return sellId;
        }
        Uri uri = Uri.parse(channel);
        if (uri == null) {
            return sellId;
        }
        sellId = uri.getQueryParameter("subchannel");
        return sellId;
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Undoes the registration made in initViews; without it EventBus would keep a reference to
     * this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes a successful video result to every tab fragment so each can update its like data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //视频点赞
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == HomeFragment.VIDEO_REQUEST_CODE) {
                if (mFragmentList != null) {
                    for (int i = 0; i < mFragmentList.size(); i++) {
                        HomeItemFragment itemFragment = mFragmentList.get(i);
                        if (itemFragment != null) {
                            itemFragment.onRefreshLikeData(data);
                        }
                    }
                }
            }
        }
    }
}
