/*
 * Shows a product page made of a tab strip over a ViewPager2, with one ProductItemFragment per
 * category that is fetched once from the product-tab endpoint, and a CommonView that shows error
 * or empty states and offers a retry. initView builds the service and listeners and starts
 * getTabData; a successful reply stores mTabList, and initTab builds the adapter and tabs from
 * that list. Becoming visible, through setUserVisibleHint or onResume, sends tracking events,
 * refreshes the title and runs getLoginTip. getLoginTip fetches a login strip for logged-out
 * users, or shows the bottom banner and float window for logged-in ones. EventBus messages about
 * the child lists scrolling hide or restore the float window, and onSelectProduct lets callers
 * switch to a tab by name.
 */
package com.fendetor.sdbao.product;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.base.SdBaoBaseFragment;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.product.adapter.ProductFragmentAdapter;
import com.fendetor.sdbao.product.child.ProductItemFragment;
import com.fendetor.sdbao.product.entity.ProductTabEntity;
import com.fendetor.sdbao.product.view.ProductTabView;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.HawKeyUtil;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.common.CommonViewListener;
import com.fendetor.sdbao.view.textbanner.TextBannerLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NetView so that onNetConnect can reload tabs once the network returns.
 */
public class NewProductFragment extends SdBaoBaseFragment implements NetContract.NetView {

    @BindView(R.id.product_title_layout)
    MainTitleLayout mTitleLayout;

    @BindView(R.id.product_tab)
    TabLayout mTabLayout;

    @BindView(R.id.product_viewpager)
    ViewPager2 mViewPager;

    @BindView(R.id.product_common)
    CommonView mCommonView;

    @BindView(R.id.product_bottom_banner_layout)
    BottomBannerLayout mBottomBannerLayout;

    @BindView(R.id.view_float_window)
    FloatWindowView floatWindowView;

    @BindView(R.id.new_product_login_tip_layout)
    TextBannerLayout mLoginTipsLayout;

    private String mBottomBannerId;


    private ProductFragmentAdapter mAdapter;
    private List<ProductTabEntity> mTabList;
    /**
     * Last value passed to setUserVisibleHint; onResume sends its impression and loads the login
     * tip only while this is true.
     */
    private boolean mIsVisibleToUser;

    private DefaultService mDefaultService;

    private ADItem mAdItem;
    /**
     * Tracks the float window's current state so that show and hide animations run only when the
     * state actually changes.
     */
    private boolean isFloatWindowShow = true;//浮窗是否展示
    private HawKeyUtil hawKeyUtil;
    /**
     * Sent as hawkEyeVersion in the login-strip request and handed to the login tip layout;
     * nothing in this class reassigns it.
     */
    private String hawKey = "1";

    public static NewProductFragment newInstance() {
        return new NewProductFragment();
    }

    /**
     * True once tabs have loaded; getTabData uses it to skip refetching.
     */
    private boolean checkTabList() {
        return mTabList != null && mTabList.size() > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_product;
    }

    @Override
    protected void initView() {
        // Must be created before getTabData below, which returns early while the service is null.
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        mTitleLayout.init(getActivity(), "PRODUCT");
        mCommonView.setCommonViewListener(new CommonViewListener() {
            @Override
            public void onViewEmpty() {

            }

            @Override
            public void onViewError() {

            }

            @Override
            public void onViewNoNetwork() {

            }

            @Override
            public void onViewDismiss() {

            }

            @Override
            public void onRetryClick(CommonView.ViewState state) {
                // Retry simply refetches; it does nothing if tabs are already loaded.
                getTabData();
            }
        });
        // Swiping is disabled, so pages change only through tab taps or onSelectTab.
        mViewPager.setUserInputEnabled(false);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof ProductTabView) {
                    ((ProductTabView) tab.getCustomView()).setSelectTab(true);
                    // The fragment list is indexed by the selected position, and its size is
                    // checked because tabs can exist before the adapter's list covers them.
                    int position = mTabLayout.getSelectedTabPosition();
                    if (mAdapter != null && mAdapter.getFragmentList() != null
                            && mAdapter.getFragmentList().size() > position) {
                        ProductItemFragment fragment = mAdapter.getFragmentList().get(position);
                        if (fragment != null) {
                            fragment.selectProductTab();
                            // Each newly selected page is told it was selected and is scrolled
                            // back to its top.
                            fragment.smoothScrollToPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof ProductTabView) {
                    ((ProductTabView) tab.getCustomView()).setSelectTab(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getTabData();

        mBottomBannerLayout.initView(getActivity());
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Registered here and unregistered in onDestroy; the two must stay paired, or events would
        // reach a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // A sliding list tucks the float window away, and a stopped list brings it back.
        if (msg.getType() == EventType.PRODUCT_LIST_SLIDE) {
            hideFloatWindowImage();
        } else if (msg.getType() == EventType.PRODUCT_LIST_STOP) {
            showFloatWindowImage();
        }
    }

    @Override
    public void onNetConnect() {
        // Clears any error view and reloads; the reload is a no-op if tabs are already present.
        mCommonView.dismissCommonView();
        getTabData();
    }

    private void getTabData() {
        // Skips the request when tabs already exist or the service is not yet built.
        if (checkTabList() || mDefaultService == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(mDefaultService.getProductTab(), new SDHttpCallback<SDResult<List<ProductTabEntity>>>() {

            @Override
            public void onSDHttpSuccess(SDResult<List<ProductTabEntity>> data) {
                // Only code 0 counts as success; a null or empty list in a successful reply still
                // ends in the empty view via initTab.
                if (data != null && data.getCode() == 0) {
                    mTabList = data.getData();
                    initTab();
                } else {
                    showError(CommonView.ViewState.VIEW_ERROR);
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                showError(CommonView.ViewState.VIEW_ERROR);
            }
        });
    }

    private void initTab() {
        // The reply may arrive after the fragment is detached, when touching views or resources
        // would fail.
        if (!isAdded()) {
            return;
        }

        if (checkTabList()) {
            mCommonView.dismissCommonView();
            // Keeping as many offscreen pages as there are tabs keeps every category page alive
            // once created; the size is at least 1 here, as the limit requires.
            mViewPager.setOffscreenPageLimit(mTabList.size());
            mAdapter = new ProductFragmentAdapter(this, mTabList);
            mViewPager.setAdapter(mAdapter);


            // Sums the character lengths of all non-empty tab names to decide whether the strip
            // fits on screen.
            int tabTitlesNumber = 0;
            for (int i = 0; i < mTabList.size(); i++) {
                if (!TextUtils.isEmpty(mTabList.get(i).getCategoryName())) {
                    tabTitlesNumber = tabTitlesNumber + mTabList.get(i).getCategoryName().length();
                }
            }

            // Both conditions are needed: six tabs of three characters each give 18 > 12 with 6 >
            // 5, so the strip scrolls, while five tabs of four characters each give 20 but not
            // more than 5 tabs, so it stays fixed.
            if (tabTitlesNumber > 12 && mTabList.size() > 5) {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            }

            int finalTabTitlesNumber = tabTitlesNumber;
            // The mediator creates one tab per adapter page and keeps tab selection and the
            // current page in step.
            new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                    if (mTabList.size() > position) {
                        if (mTabList.get(position) != null) {
                            ProductTabView view = new ProductTabView(getActivity());
                            view.setTabText(mTabList.get(position).getCategoryName());
                            tab.setCustomView(view);

                            // The parent is the tab's own container view, whose side padding is
                            // changed to suit the layout mode.
                            View viewParent = (View) tab.getCustomView().getParent();

                            // Scrolling mode gets 12dp on each side; in fixed mode, names longer
                            // than three characters get negative 10dp padding so the text has more
                            // room, and other names get none.
                            if (mTabList.size() > 5 && finalTabTitlesNumber > 12) {
                                viewParent.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_12), viewParent.getPaddingTop(), (int) getResources().getDimension(R.dimen.dp_12), viewParent.getPaddingBottom());
                            } else if (!TextUtils.isEmpty(mTabList.get(position).getCategoryName()) && mTabList.get(position).getCategoryName().length() > 3) {
                                viewParent.setPaddingRelative(-(int) getResources().getDimension(R.dimen.dp_10), viewParent.getPaddingTop(), -(int) getResources().getDimension(R.dimen.dp_10), viewParent.getPaddingBottom());
                            } else {
                                viewParent.setPaddingRelative(0, viewParent.getPaddingTop(), 0, viewParent.getPaddingBottom());
                            }

                            // The click listener only reports the tapped tab's name under a
                            // tracking event id.
                            viewParent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                                    params.addParam("tab", mTabList.get(position).getCategoryName());
                                    SDTrackData.buryPointClick("124193", params);
                                }
                            });
                        }
                    }
                }
            }).attach();
        } else {
            // A successful reply with no tabs shows the empty view.
            showError(CommonView.ViewState.VIEW_EMPTY);
        }
    }

    /**
     * Only VIEW_ERROR and VIEW_EMPTY change the screen; any other state is ignored, and nothing
     * happens once the fragment is detached.
     */
    private void showError(CommonView.ViewState errorState) {
        if (!isAdded()) {
            return;
        }

        if (errorState == CommonView.ViewState.VIEW_ERROR) {
            mCommonView.showErrorView();
        } else if (errorState == CommonView.ViewState.VIEW_EMPTY) {
            mCommonView.showEmptyView();
        }
    }

    /**
     * 浮窗展示
     */
    private void showFloatWindowImage() {
        if (isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = true;
        AnimationUtil.showHomeFloat(floatWindowView);
    }

    /**
     * 浮窗收起
     */
    private void hideFloatWindowImage() {
        if (!isFloatWindowShow) {
            return;
        }
        isFloatWindowShow = false;
        AnimationUtil.hideFloatWindow(floatWindowView, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title and the label flag on every resume, but reports the impression and
        // reloads the login tip only while visible.
        mTitleLayout.initData();
        initHawKey();
        if (mIsVisibleToUser) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.addParam("from_type", "\u5176\u5b83");
            SDTrackData.buryPointDialog("124192", params);
            // Resets the shared from_type so that a later visibility report does not reuse a value
            // set elsewhere.
            AppConstant.PRODUCT_FROM_TYPE = "\u5176\u5b83";
            getLoginTip();
        }
    }

    /**
     * 获取登录提示、底部横幅与浮窗
     */
    private void getLoginTip() {
        // Runs for every user; resLoginTip itself hides the strip for logged-in users.
        resLoginTip(hawKey);
        if (TokenManager.getInstance().isLogin()) {
            mBottomBannerLayout.setVisibility(View.VISIBLE);
            mBottomBannerLayout.initData("PRODUCT");

            floatWindowView.initData("PRODUCT");
            // The float window is made visible only when its status listener reports "show" for
            // the PRODUCT source.
            floatWindowView.addFloatWindowStatusListener((show, source) -> {
                if (show && source.equals("PRODUCT")) {
                    floatWindowView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mBottomBannerLayout.setVisibility(View.GONE);
            floatWindowView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化标签
     */
    private void initHawKey() {
        if (hawKeyUtil == null) {
            hawKeyUtil = new HawKeyUtil(mActivity);
        }
        // A non-empty reply overwrites the global product tag flag; an empty one leaves the
        // previous value.
        hawKeyUtil.reqHawKey("productLabel", new HawKeyUtil.CallBack() {
            @Override
            public void callBack(String type) {
                if (!TextUtils.isEmpty(type)) {
                    AppConstant.IS_SHOW_PRODUCT_TAG = type;
                }
            }
        });
    }


    /**
     * Picks the first tab whose name occurs in productName and falls back to tab 0; for example,
     * "Gold Card Loan" with tabs Card and Loan selects Card. It does nothing before tabs load, and
     * productName must not be null.
     */
    public void onSelectProduct(String productName, String id) {
        if (mTabList != null && mTabList.size() > 0) {
            boolean find = false;
            for (int i = 0; i < mTabList.size(); i++) {
                if (mTabList.get(i) != null && mTabList.get(i).getCategoryName() != null
                        && productName.contains(mTabList.get(i).getCategoryName())) {
                    find = true;
                    onSelectTab(i, id);
                    break;
                }
            }
            if (!find) {
                onSelectTab(0, id);
            }
        }
    }

    /**
     * Checks the position against the adapter's fragment list before moving the pager, then passes
     * id on to that page's jumpTab.
     */
    private void onSelectTab(int position, String id) {
        if (mAdapter != null && mAdapter.getFragmentList() != null
                && mAdapter.getFragmentList().size() > position) {
            mViewPager.setCurrentItem(position);
            ProductItemFragment fragment = mAdapter.getFragmentList().get(position);
            if (fragment != null) {
                fragment.jumpTab(id);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when views are not bound yet, so that onResume can check it later.
        mIsVisibleToUser = isVisibleToUser;
        // mTabLayout is null before binding, which skips all visible-side work when the hint
        // arrives early.
        if (isVisibleToUser && mTabLayout != null) {
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            // Reports whatever from_type was last set and then resets it, so each set value is
            // reported at most once.
            params.addParam("from_type", AppConstant.PRODUCT_FROM_TYPE);
            SDTrackData.buryPointDialog("124192", params);
            AppConstant.PRODUCT_FROM_TYPE = "\u5176\u5b83";

            int position = mTabLayout.getSelectedTabPosition();
            if (mTabList != null && position >= 0 && mTabList.size() > position) {
                if (mTabList.get(position) != null) {
                    // Each second-level category under the selected tab gets its own impression
                    // event.
                    List<ProductTabEntity> secondTabTable = mTabList.get(position).getCategoryLeafList();
                    if (secondTabTable != null) {
                        for (int i = 0; i < secondTabTable.size(); i++) {
                            ProductTabEntity entity = secondTabTable.get(i);
                            if (entity != null) {
                                BuriedPointBusssinesParams secondParams = new BuriedPointBusssinesParams();
                                secondParams.addParam("tab", entity.getCategoryName());
                                SDTrackData.buryPointDialog("124194", secondParams);
                            }
                        }
                    }
                }
            }

            mTitleLayout.initData();

            getLoginTip();
        }
        // Runs for both true and false, so child pages always learn the current visibility.
        secondFragmentVisible(isVisibleToUser);
    }

    /**
     * Every child page receives the visibility flag, but only the selected page reports its
     * tracking point.
     */
    private void secondFragmentVisible(boolean isVisibility) {
        if (mAdapter != null && mAdapter.getFragmentList() != null) {
            int position = mTabLayout.getSelectedTabPosition();
            List<ProductItemFragment> list = mAdapter.getFragmentList();
            for (int i = 0; i < list.size(); i++) {
                ProductItemFragment fragment = list.get(i);
                if (fragment != null) {
                    fragment.setVisible(isVisibility);
                    if (i == position) {
                        fragment.reportPoint();
                    }
                }
            }
        }
    }

    /**
     * 初始化登录提示
     */
    private void initLoginTip(List<LoginStripEntity> entityList) {
        // The strip appears only for logged-out users with at least one entry; in every other case
        // it is hidden.
        if (!TokenManager.getInstance().isLogin() && entityList != null && entityList.size() > 0) {
            mLoginTipsLayout.setVisibility(View.VISIBLE);
            // The 2 matches the position value sent in the login-strip request.
            mLoginTipsLayout.init(getActivity(), entityList, 2, hawKey);
        } else {
            mLoginTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users get the strip hidden with no request; for others, a failed or non-zero reply
     * leaves the strip as it was.
     */
    private void resLoginTip(String hawKey) {
        if (TokenManager.getInstance().isLogin()) {
            mLoginTipsLayout.setVisibility(View.GONE);
            return;
        }
        if (mDefaultService == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceCode", SDDeviceUtils.getDeviceId());
        params.put("position", "2");
        params.put("hawkEyeVersion", hawKey);
        SDHttpClient.getInstance().sendRequest(mDefaultService.getLoginStrip(params),
                new SDHttpCallback<SDResult<List<LoginStripEntity>>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<List<LoginStripEntity>> data) {
                        if (data != null && data.getCode() == 0) {
                            initLoginTip(data.getData());
                        }
                    }

                    @Override
                    public void onSDHttpError(Throwable throwable) {
                    }
                });
    }
}
