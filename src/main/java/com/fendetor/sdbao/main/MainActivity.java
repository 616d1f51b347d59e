/*
 * Hosts the four tab pages and runs the startup popups as a callback chain. Each req call on
 * MainPresenter is answered by the matching res method here, and that method either shows
 * something or asks for the next step, so the steps run strictly one after another. isFirstStart,
 * set by the first answer, is carried into the login-ad and popup requests. isStartChecked marks
 * the chain as done; after that, onReload stops restarting it and pull-refresh events may request
 * the popup again. Launch and new intents drive tab switching and push or short-link routing,
 * while EventBus events switch tabs, rebind the push id and request the popup again.
 */
package com.fendetor.sdbao.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.common.TokenManager;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.base.SdBaoNetActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.home.HomeFragment;
import com.fendetor.sdbao.main.adapter.TabViewManager;
import com.fendetor.sdbao.main.entity.FirstEntity;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.MainDialogEntity;
import com.fendetor.sdbao.main.entity.MainDialogEventEntity;
import com.fendetor.sdbao.main.entity.MainDialogStateEntity;
import com.fendetor.sdbao.main.view.MainDialog;
import com.fendetor.sdbao.main.view.MainPushNoticeDialog;
import com.fendetor.sdbao.main.view.PrivacyDialog;
import com.fendetor.sdbao.mine.MineFragment;
import com.fendetor.sdbao.product.NewProductFragment;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.push.entity.ShortChainEntity;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.NotifitionSettingUitls;
import com.fendetor.sdbao.web.bean.GotoHomeEvent;
import com.fendetor.sdbao.widget.tab.NoScrollViewPager;
import com.fendetor.sdbao.widget.tab.TabView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：底部四个 tab（首页、险种、家庭、我的）切换 NoScrollViewPager 里的页面。
 * <p>
 * 打开后按顺序检查：首次启动 → 未登录时的登录广告 → 隐私政策更新弹窗 → 首页营销/事件弹窗（MainDialog）
 * → 打开推送通知的提示，前一步结束（或没有内容）才进行下一步，避免弹窗叠在一起。
 * 推送（push_data）和短链带来的跳转交给 MainPresenter；页面在前台时 AppConstant.isMainCover 为 false，
 * 被其他页面盖住（onStop）时为 true，弹窗的倒计时据此暂停和恢复。
 */
@Route(path = "/shuidibao/page/main")
public class MainActivity extends SdBaoNetActivity<MainPresenter> implements MainContract.View {

    /**
     * Tab positions; they equal the indexes into mFragmentList and mTabViews because initTabs adds
     * pages in exactly this order.
     */
    public static final int INDEX_HOME = 0;
    public static final int INDEX_PRODUCT = 1;
    public static final int INDEX_FAMILY = 2;
    public static final int INDEX_MINE = 3;

    /**
     * Intent extra keys: the first two carry Parcelable payloads read in handlePushIntent, the
     * rest are read in switchTabByIntent.
     */
    public static final String KEY_PUSH_DATA = "push_data";
    public static final String KEY_SHORT_CHAIN_DATA = "short_chain_data";
    public static final String KEY_MAIN_TAB_INDEX = "mainTabIndex";
    public static final String KEY_PRODUCT_TAB_INDEX = "productTabIndex";
    public static final String KEY_TAB_NAME = "tabName";
    public static final String KEY_SECOND_TAB_NAME = "secondTabName";

    /**
     * 首页弹窗（MainPresenter.reqDialog 的 variable）
     */
    private static final String DIALOG_VARIABLE = "appshouyetanchuangV4";
    /**
     * 推送通知提示：每 7 天最多一次（tag），按设备记录（biz）
     */
    private static final String PUSH_NOTICE_TAG = "7d";
    private static final String PUSH_NOTICE_BIZ = "app-push-notice";

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Parallel lists filled once in initTabs; entry i is both the page and the custom tab view at
     * position i.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<TabView> mTabViews = new ArrayList<>();
    /**
     * One dialog instance reused for every home popup. resDialog, loadDialogAD and resPushNotice
     * call isShowDialog on it without a null check, so it must exist before the chain's first
     * answer arrives.
     */
    private MainDialog mMainDialog;
    /**
     * Non-null only while the push-notice prompt is open; both click callbacks reset it, and
     * resPushNotice refuses to open a second prompt while it is set.
     */
    private MainPushNoticeDialog mPushNoticeDialog;

    /**
     * 本次启动是否首次启动（checkFirstStart 的结果），登录广告和弹窗请求都带上它
     */
    private boolean isFirstStart;
    /**
     * 首次进入的检查链是否已经走完，走完之后下拉刷新才会重新请求首页弹窗
     */
    private boolean isStartChecked;
    /**
     * 险种 tab 的子 tab（productTabIndex、tabName、secondTabName），交给险种页
     * （NewProductFragment.onSelectProduct）选中对应分类和子 tab
     */
    private int mProductTabIndex = -1;
    private String mTabName;
    private String mSecondTabName;

    public static void startActivity(Context context) {
        context.startActivity(getIntent(context));
    }

    /**
     * The bean goes in as a Parcelable extra and is consumed once by handlePushIntent, in
     * afterInitViews or onNewIntent.
     */
    public static void startActivity(Context context, AppPushBean appPushBean) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_PUSH_DATA, appPushBean);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, ShortChainEntity shortChainEntity) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_SHORT_CHAIN_DATA, shortChainEntity);
        context.startActivity(intent);
    }

    /**
     * 已有主页时回到它（onNewIntent），而不是再叠一个
     */
    private static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity is kept, the activities above
        // it in the task are finished, and the intent arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected String getPageName() {
        return "main";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 主页存在期间，推送点击直接交给主页，不再走启动页
        SdBaoApplication.isColdLaunch = false;
        // Marks the page as in front; onStop sets the flag to true and onRestart sets it back to
        // false.
        AppConstant.isMainCover = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Created before anything can reach resDialog, because the popup and push-notice callbacks
        // use this instance unconditionally.
        mMainDialog = new MainDialog(this, R.style.MainDialogStyle);
        initTabs();
        // Paired with the unregister in onDestroy; the subscriber methods below touch the tabs and
        // the dialog, which both exist by this point.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterInitViews() {
        Intent intent = getIntent();
        // The tab switch runs before push routing, and both run before the startup chain begins,
        // so a tab passed in the intent is selected before any popup appears.
        switchTabByIntent(intent);
        handlePushIntent(intent);
        // Starts the startup chain; its answer arrives in resFirstStart.
        presenter.reqFirstStart();
        // 推送已注册（注册事件在首页订阅之前发出，或已安装的应用再次启动时不再发出）：同 PUSH_REGISTER_ID
        bindPushDevice();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each helper strips the extra that triggers it, so the same intent is not acted on twice.
        switchTabByIntent(getIntent());
        handlePushIntent(getIntent());
    }

    private void initTabs() {
        TabViewManager tabViewManager = new TabViewManager(this);
        // This order fixes each page's position; switchTab, getCurrentTab and onActivityResult
        // rely on the position equalling its INDEX_* constant.
        int[] indexes = {INDEX_HOME, INDEX_PRODUCT, INDEX_FAMILY, INDEX_MINE};
        for (int index : indexes) {
            mFragmentList.add(createTabFragment(index));
            mTabViews.add(tabViewManager.initTabViewByIndex(index));
        }
        viewpager.setScanScroll(false);
        // A limit equal to the page count keeps all four pages created while switching, so the
        // fragments held in mFragmentList can be called directly (onSelectProduct,
        // onActivityResult).
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        // setUserVisibleHint 行为：HomeFragment 靠它知道自己是否可见（状态栏颜色、曝光）
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // setupWithViewPager creates one tab per adapter page, so the custom views can only be
        // attached after it, matched to the tabs by index.
        mTabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabViews.get(i));
            }
        }
        // Tab taps drive the pager: the TabView states are refreshed first, then the page changes
        // without animation.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabView(tab.getPosition());
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 各 tab 的页面：首页、险种、家庭、我的。
     */
    private Fragment createTabFragment(int index) {
        // Any index other than the first three, not only INDEX_MINE, gives the mine page.
        switch (index) {
            case INDEX_HOME:
                return HomeFragment.newInstance();
            case INDEX_PRODUCT:
                return NewProductFragment.newInstance();
            case INDEX_FAMILY:
                return MemberFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    private void selectTabView(int position) {
        for (int i = 0; i < mTabViews.size(); i++) {
            // Only the view at position is marked selected; an out-of-range position deselects
            // every view.
            mTabViews.get(i).onTabSelected(i == position);
        }
    }

    /**
     * 切换到 index 对应的 tab；超出范围的 index 不处理
     */
    public void switchTab(int index) {
        // Example: with four pages, an index of 4 or -1 returns here and leaves the current tab
        // unchanged.
        if (index < 0 || index >= mFragmentList.size()) {
            return;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        // select() on an unselected tab fires onTabSelected, which already moves the pager. The
        // check avoids selecting a tab twice, and the setCurrentItem below still aligns the pager
        // when the tab was already selected.
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
        viewpager.setCurrentItem(index, false);
    }

    public int getCurrentTab() {
        // Falls back to the home index when the view has not been bound yet.
        return viewpager == null ? INDEX_HOME : viewpager.getCurrentItem();
    }

    /**
     * ARouter 带来的 mainTabIndex（及险种页的 productTabIndex、tabName、secondTabName）
     */
    private void switchTabByIntent(Intent intent) {
        // Without the tab extra nothing changes, including the product tab fields stored from an
        // earlier intent.
        if (intent == null || !intent.hasExtra(KEY_MAIN_TAB_INDEX)) {
            return;
        }
        int index = intent.getIntExtra(KEY_MAIN_TAB_INDEX, INDEX_HOME);
        // Missing extras reset these fields: productTabIndex becomes -1 and both names become
        // null.
        mProductTabIndex = intent.getIntExtra(KEY_PRODUCT_TAB_INDEX, -1);
        mTabName = intent.getStringExtra(KEY_TAB_NAME);
        mSecondTabName = intent.getStringExtra(KEY_SECOND_TAB_NAME);
        // Only the tab index is removed; the remaining extras stay, but they are ignored once the
        // key that gates this method is gone.
        intent.removeExtra(KEY_MAIN_TAB_INDEX);
        switchTab(index);
        // 险种页选中 tabName 对应的分类、secondTabName 对应的子 tab（分类未加载时险种页不处理）
        if (index == INDEX_PRODUCT && mTabName != null && mFragmentList.get(INDEX_PRODUCT) instanceof NewProductFragment) {
            ((NewProductFragment) mFragmentList.get(INDEX_PRODUCT)).onSelectProduct(mTabName, mSecondTabName);
        }
    }

    /**
     * 推送、短链带来的跳转，只处理一次
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // getParcelableExtra gives null when the key is absent, so each branch runs only for an
        // intent that carries that payload.
        AppPushBean appPushBean = intent.getParcelableExtra(KEY_PUSH_DATA);
        if (appPushBean != null) {
            // Removed before routing, so a later pass over the same intent does not open the
            // target again.
            intent.removeExtra(KEY_PUSH_DATA);
            presenter.onReceivePushIntent(this, appPushBean);
        }
        ShortChainEntity shortChainEntity = intent.getParcelableExtra(KEY_SHORT_CHAIN_DATA);
        if (shortChainEntity != null) {
            intent.removeExtra(KEY_SHORT_CHAIN_DATA);
            presenter.onReceiveShortChainIntent(this, shortChainEntity);
        }
    }

    // ---------------------------------------------------------------- 启动检查链

    @Override
    public void resFirstStart(FirstEntity entity) {
        // A null answer counts as not first start, and the chain still continues.
        isFirstStart = entity != null && entity.isCheckFirstStart();
        // Logged-out users go through the login ad first; logged-in users go straight to the
        // privacy check.
        if (!TokenManager.getInstance().isLogin()) {
            presenter.reqLoginAD("", isFirstStart);
        } else {
            presenter.reqPrivacyData();
        }
    }

    /**
     * 未登录且配置了登录广告：先拉广告素材，再打开带广告的登录页；登录结束后继续检查链
     */
    @Override
    public void resLoginAD(LoginADEntity entity) {
        // Login is checked again because the user may have logged in while the request was
        // pending; any skip continues with the privacy step.
        if (entity == null || TextUtils.isEmpty(entity.getAdvertId()) || TokenManager.getInstance().isLogin()) {
            presenter.reqPrivacyData();
            return;
        }
        // Both outcomes open the login page; on failure the entity simply has no ad material set.
        new ADRotationUtils(this, new ADRotationUtils.CallBack() {
            @Override
            public void onSuccess(ADEntity adEntity, ADItem adItem, String adPositionId) {
                entity.setAdEntity(adEntity);
                entity.setAdItem(adItem);
                openLoginAD(entity);
            }

            @Override
            public void onFail(String adPositionId) {
                openLoginAD(entity);
            }
        }).loadData(entity.getAdvertId(), false);
    }

    private void openLoginAD(LoginADEntity entity) {
        // A finishing activity ends the chain here, and no later step is requested.
        if (isFinishing()) {
            return;
        }
        // Success and cancel both resume the chain at the privacy step.
        LoginUtil.reqLoginADData(this, entity, new LoginUtil.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                presenter.reqPrivacyData();
            }

            @Override
            public void onLoginUserCanceled() {
                presenter.reqPrivacyData();
            }
        }, entity.getLoginAlertStyleAdId());
    }

    /**
     * 隐私政策有更新：弹窗确认后上报已读的版本，再继续检查链
     */
    @Override
    public void resPrivacyData(MainDialogEntity entity) {
        // No policy update, or the activity finishing, skips straight to the home popup.
        if (entity == null || entity.getAppPolicyVo() == null || isFinishing()) {
            reqMainDialog();
            return;
        }
        PrivacyDialog privacyDialog = new PrivacyDialog(this, entity.getAppPolicyVo());
        // The chain continues only from this click callback: the agreed version is reported and
        // the home popup is requested in the same tap.
        privacyDialog.setOnClickListener(new PrivacyDialog.setOnClickListener() {
            @Override
            public void onClick() {
                presenter.reqPrivacySubmitData(entity.getAppPolicyVo().getPrivacyAgreementVersion());
                reqMainDialog();
            }
        });
        privacyDialog.show(getSupportFragmentManager(), "PrivacyDialog");
    }

    private void reqMainDialog() {
        // isFirstStart maps to the third argument, with true giving "1" and false giving "0"; the
        // second argument is always empty here.
        presenter.reqDialog(DIALOG_VARIABLE, "", isFirstStart ? "1" : "0");
    }

    /**
     * 首页弹窗：营销弹窗（marketScenePopup）或按事件类型区分的事件弹窗，素材都来自广告位
     */
    @Override
    public void resDialog(MainDialogEntity entity) {
        // Every early exit still calls onMainDialogChecked, so the chain reaches the push-notice
        // step even when no popup is shown.
        if (entity == null || !entity.isDisplay() || isFinishing() || mMainDialog.isShowDialog()) {
            onMainDialogChecked();
            return;
        }
        // The tab is read now and handed to the dialog, so it records the tab that was current
        // when the answer came, even if the ad loads later.
        int position = getCurrentTab();
        // A marketing popup with an advert id takes precedence, and the event popup is not looked
        // at.
        if (entity.getMarketScenePopup() != null && !TextUtils.isEmpty(entity.getMarketScenePopup().getAdvId())) {
            String advId = entity.getMarketScenePopup().getAdvId();
            loadDialogAD(advId, (adEntity, adItem) ->
                    mMainDialog.showDialog(adEntity, adItem, entity, "0", advId, position));
        } else if (entity.getEventScenePopup() != null) {
            MainDialogEventEntity event = entity.getEventScenePopup();
            // A null event type becomes empty and falls through to the default branch.
            String eventType = entity.getEventType() == null ? "" : entity.getEventType();
            switch (eventType) {
                case "2005":// 待支付订单
                    mMainDialog.showEventPayDialog(entity, position);
                    break;
                case "2009":// 非首次启动
                    // Without its popup data, type 2009 shows nothing, though the event is still
                    // reported below.
                    if (entity.getNonFirstStartPopup() != null) {
                        String adId = entity.getNonFirstStartPopup().getAdId();
                        loadDialogAD(adId, (adEntity, adItem) ->
                                mMainDialog.showNotFirst(adEntity, adItem, entity, adId, position));
                    }
                    break;
                case "2011":// 未登录新人礼包
                    loadDialogAD(event.getEventSceneAdvId(), (adEntity, adItem) ->
                            mMainDialog.showNotLoginNewcomer(adEntity, adItem, entity, event.getEventSceneAdvId(), position));
                    break;
                case "2001":// 首次启动
                    loadDialogAD(event.getFirstEventSceneAdvId(), (adEntity, adItem) ->
                            mMainDialog.showEventFirstDialog(adEntity, adItem, entity, event.getFirstEventSceneAdvId(), position));
                    break;
                default:
                    // For unlisted types, a free-insurance payload picks the gift dialog and
                    // anything else picks the first-start dialog; both use the event advert id.
                    if (entity.getFreeInsurance() != null) {// 赠险
                        loadDialogAD(event.getEventSceneAdvId(), (adEntity, adItem) ->
                                mMainDialog.showEventGiveDialog(adEntity, adItem, entity, event.getEventSceneAdvId(), position));
                    } else {
                        loadDialogAD(event.getEventSceneAdvId(), (adEntity, adItem) ->
                                mMainDialog.showEventFirstDialog(adEntity, adItem, entity, event.getEventSceneAdvId(), position));
                    }
                    break;
            }
            // 事件弹窗下发即上报，服务端据此控制频次
            presenter.reqBuriedPoint(entity.getSceneType(), entity.getEventType());
        }
        // Runs right after the ad loads are started, not after a dialog closes, so the push-notice
        // answer can arrive before the popup appears; resPushNotice checks isShowDialog for that
        // reason.
        onMainDialogChecked();
    }

    /**
     * Receives the loaded ad; loadDialogAD invokes it only on a successful load.
     */
    private interface DialogADCallback {
        void onAD(ADEntity adEntity, ADItem adItem);
    }

    /**
     * 弹窗素材：广告位拉取失败或没有配置广告位时不弹
     */
    private void loadDialogAD(String adPositionId, DialogADCallback callback) {
        // An empty id shows nothing and never calls back.
        if (TextUtils.isEmpty(adPositionId)) {
            return;
        }
        new ADRotationUtils(this, new ADRotationUtils.CallBack() {
            @Override
            public void onSuccess(ADEntity adEntity, ADItem adItem, String positionId) {
                // Checked again on arrival because the load is asynchronous: the activity may be
                // finishing, or another popup may have opened in the meantime.
                if (!isFinishing() && !mMainDialog.isShowDialog()) {
                    callback.onAD(adEntity, adItem);
                }
            }

            @Override
            public void onFail(String positionId) {
            }
        }).loadData(adPositionId, true);
    }

    @Override
    public void resBuriedPoint(boolean success) {
        // Only logs; the report outcome does not affect the chain.
        Log.i("MainActivity", "popup event reported: " + success);
    }

    private void onMainDialogChecked() {
        // The flag makes this run once per activity: the first popup check sends the push-notice
        // query, and later calls from pull-refresh do nothing here.
        if (!isStartChecked) {
            isStartChecked = true;
            presenter.reqPushNotice(PUSH_NOTICE_TAG, PUSH_NOTICE_BIZ);
        }
    }

    /**
     * 通知权限关闭、且这段时间内没提示过时，提示打开通知；提示过即上报
     */
    @Override
    public void resPushNotice(MainDialogStateEntity data, String biz) {
        // Returns when there is no state, the prompt was already shown this term (shownInTerm not
        // 0), the activity is finishing, notifications are already on, the home popup is showing,
        // or a prompt is already open.
        if (data == null || data.getShownInTerm() != 0 || isFinishing()
                || NotificationManagerCompat.from(this).areNotificationsEnabled()
                || mMainDialog.isShowDialog() || mPushNoticeDialog != null) {
            return;
        }
        mPushNoticeDialog = new MainPushNoticeDialog();
        mPushNoticeDialog.setOnClickListener(new MainPushNoticeDialog.setOnClickListener() {
            @Override
            public void onCloseClick() {
                // Cleared on either button, so a later answer may open the prompt again.
                mPushNoticeDialog = null;
            }

            @Override
            public void onButtonClick() {
                mPushNoticeDialog = null;
                NotifitionSettingUitls.notifitionSetting(MainActivity.this);
            }
        });
        mPushNoticeDialog.show(getSupportFragmentManager(), "MainPushNoticeDialog");
        // Reported as soon as the prompt shows, not when it is answered, with the tag and the
        // incoming biz.
        presenter.reqReportPushNotice(PUSH_NOTICE_TAG, biz);
    }

    // ---------------------------------------------------------------- 事件

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg == null) {
            return;
        }
        // Push registration finished after this page subscribed; the rebind uses the current login
        // state.
        if (msg.getType() == EventType.PUSH_REGISTER_ID) {
            bindPushDevice();
        } else if (msg.getType() == EventType.HOME_JUMP_TAB) {
            // The payload must be an Integer tab index; switchTab ignores it if it is out of
            // range.
            if (msg.getMsg() instanceof Integer) {
                switchTab((Integer) msg.getMsg());
            }
        } else if (msg.getType() == EventType.PULL_REFRESH) {
            // 各 tab 下拉刷新时重新检查首页弹窗
            if (isStartChecked && !mMainDialog.isShowDialog()) {
                // Only after the startup chain has finished and while no popup is showing, so
                // refreshes cannot stack popups or get ahead of the chain.
                reqMainDialog();
            }
        }
    }

    /**
     * 推送注册成功：未登录上报设备，已登录绑定设备与账号
     */
    private void bindPushDevice() {
        String registrationId = JPushInterface.getRegistrationID(this);
        // An empty registration id sends nothing until a PUSH_REGISTER_ID event calls this again.
        if (!TextUtils.isEmpty(registrationId)) {
            // The second argument is true when logged out and false when logged in.
            presenter.requestDeviceBindData(registrationId, !TokenManager.getInstance().isLogin());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoHomeEvent(GotoHomeEvent event) {
        switchTab(INDEX_HOME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only the login-in type rebinds, passing false, the same value bindPushDevice sends for a
        // logged-in user.
        if (event != null && event.type == LoginEvent.TYPE_LOGIN_IN) {
            String registrationId = JPushInterface.getRegistrationID(this);
            if (!TextUtils.isEmpty(registrationId)) {
                presenter.requestDeviceBindData(registrationId, false);
            }
        }
    }

    // ---------------------------------------------------------------- 生命周期

    @Override
    protected void onRestart() {
        super.onRestart();
        // Counterpart of onStop: the cover flag is cleared and the dialog is told to resume.
        AppConstant.isMainCover = false;
        if (mMainDialog != null) {
            mMainDialog.onReStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppConstant.isMainCover = true;
        if (mMainDialog != null) {
            mMainDialog.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 首页视频（HomeItemFragment 以 Activity 发起）的点赞结果交给首页
        if (requestCode == HomeFragment.VIDEO_REQUEST_CODE && !mFragmentList.isEmpty()
                && mFragmentList.get(INDEX_HOME).isAdded()) {
            mFragmentList.get(INDEX_HOME).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches the page while it is torn down.
        EventBus.getDefault().unregister(this);
        // A dialog still showing is dismissed so that it does not outlive the activity's window.
        if (mMainDialog != null && mMainDialog.isShowing()) {
            mMainDialog.dismiss();
        }
        // Restores the value onCreate cleared, so push clicks go through the launch page again
        // once the main page is gone.
        SdBaoApplication.isColdLaunch = true;
        super.onDestroy();
    }

    // ---------------------------------------------------------------- 网络

    @Override
    protected void onNetConnect() {
        // A restored connection retries only through onReload, which restarts the chain only if it
        // has not finished.
        onReload();
    }

    @Override
    protected void setContentVisible(boolean visible) {
        if (viewpager != null) {
            // INVISIBLE keeps the pager's layout space while it is hidden.
            viewpager.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onReload() {
        // Once the chain has finished, a reload does not repeat it.
        if (!isStartChecked) {
            presenter.reqFirstStart();
        }
    }
}
