/*
 * Shows the personal-centre screen: account, privacy and settings entries and a
 * personalized-recommendation switch. When launched with KEY_HEAD true, it also shows a full-width
 * avatar and three shortcut entries in a per-user order. init reads the launch extras. initView
 * then registers with EventBus, sets the login-dependent label through verifyLogin, restores the
 * switch from preferences and reports a page event. Every tap goes through onClick, which reports
 * the entry, gates some actions behind LoginUtil.performLoginWithBind and opens a native, Flutter
 * or web page. The family entry finishes asynchronously through the presenter's resApolloValue
 * callback, and onDestroy unregisters from EventBus.
 */
package com.fendetor.sdbao.mine.center;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.event.UnLoginEvent;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDGsonUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.webview.util.CookieUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.login.family.entity.PerfectInfoEntity;
import com.fendetor.sdbao.mine.PerfectInfoContract;
import com.fendetor.sdbao.mine.PerfectInfoPresenter;
import com.fendetor.sdbao.mine.aboutus.AboutActivity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the router path as well as the static startActivity helpers; a launch without
 * extras leaves isHead false and mHeadUrl null.
 */
@Route(path = "/user/page/center")
@BuriedPointPageParams(pageId = "app1634038827571")
public class NewMineCenterActivity extends SdBaoBaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.View{

    /**
     * Extra keys shared by the second startActivity overload and init: KEY_HEAD turns the avatar
     * view on, and KEY_HEAD_URL is the image loaded into it.
     */
    public static final String KEY_HEAD = "key_head";
    public static final String KEY_HEAD_URL = "key_head_url";
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.center_head)
    ImageView mHead;
    @BindView(R.id.center_head_layout)
    FrameLayout mHeadLayout;
    @BindView(R.id.tv_view_head)
    TextView mViewHead;
    @BindView(R.id.tv_view_policy)
    TextView mViewPolicy;
    @BindView(R.id.tv_switch_account)
    TextView mSwitchAccount;
    /**
     * Holds the three shortcut views; randomView removes its children and adds them back in the
     * saved order.
     */
    @BindView(R.id.ll_random_layout)
    LinearLayout mRandomLayout;

    @BindView(R.id.tv_recommendation_img)
    ImageView mRecommendationImg;

    @BindView(R.id.tv_recommendation_tip)
    TextView mRecommendationTip;

    private String mFamilyLink;

    /**
     * Current state of the recommendation switch, mirroring the "center_recommend" flag in the
     * "cache_data" preferences.
     */
    private boolean isSelect;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewMineCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Avatar entry point: isHead true shows the square avatar and the ordered shortcuts.
     */
    public static void startActivity(Context context, boolean isHead, String IsHeadUrl) {
        Intent intent = new Intent(context, NewMineCenterActivity.class);
        intent.putExtra(KEY_HEAD, isHead);
        intent.putExtra(KEY_HEAD_URL, IsHeadUrl);
        context.startActivity(intent);
    }

    private boolean isHead;
    private String mHeadUrl;




    @Override
    protected void init() {
        // Missing extras read as false and null, the same as the plain startActivity(Context)
        // launch.
        isHead = getIntent().getBooleanExtra(KEY_HEAD, false);
        mHeadUrl = getIntent().getStringExtra(KEY_HEAD_URL);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with unregister in onDestroy; onUnLogin is delivered only between the two.
        EventBus.getDefault().register(this);
        mTvTitle.setText("个人中心");
        boolean login = TokenManager.getInstance().isLogin();
        // The tv_logout label follows the login state: logout text when logged in, a login prompt
        // otherwise.
        verifyLogin(login);
        // Defaults to true, so a user with no saved value sees the switch selected and the tip
        // offering to close it.
        isSelect =  SpUtils.getInstance().initSp("cache_data").getBooleanData("center_recommend",true);
        mRecommendationImg.setSelected(isSelect);
        if (isSelect){
            mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_close));
        }else {
            mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_open));
        }
        if (isHead){
            mRandomLayout.setVisibility(View.VISIBLE);
            randomView();
            // Makes the avatar square: width and height are both set to the screen width. The
            // placeholder and error images are the same default avatar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mHead.getLayoutParams();
            layoutParams.width = SDScreenUtils.getScreenWidth(this);
            layoutParams.height = SDScreenUtils.getScreenWidth(this);
            SDImageUtils.with(this).load(mHeadUrl)
                    .placeholder(R.mipmap.new_mine_defaul_header)
                    .error(R.mipmap.new_mine_defaul_header).into(mHead);
        }else {
            mRandomLayout.setVisibility(View.GONE);
        }
        // The same event id is reported for both launch paths; from_type tells an avatar launch
        // from a settings launch.
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (isHead){
            params.addParam("from_type","头像");
        }else {
            params.addParam("from_type","设置");
        }
        SDTrackData.buryPointDialog("124130",params);
    }

    @OnClick({R.id.tv_logout, R.id.tv_family_rela, R.id.tv_account_secu, R.id.tv_authority_manager, R.id.tv_cancellation_account, R.id.tv_recommendation,
            R.id.tv_application_permissions, R.id.tv_privacy_policy, R.id.tv_information_sharing, R.id.tv_personal_information, R.id.tv_about_us,
            R.id.center_head_layout, R.id.tv_view_head, R.id.tv_view_policy, R.id.tv_switch_account, R.id.tv_back_privacy})
    public void onClick(View view) {
        // Most cases first call reportItem with the entry's label. Entries that need an account
        // run their action inside performLoginWithBind's onLoginSuccess, and cancelling the login
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_logout:
                reportItem("退出登录");
                // The one button logs in when logged out and offers logout when logged in,
                // matching the label verifyLogin sets.
                if (!TokenManager.getInstance().isLogin()) {
                    LoginUtil.performLoginWithBind(NewMineCenterActivity.this, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            verifyLogin(true);
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                } else {
                    logOut();
                }
                break;

            case R.id.tv_family_rela:
                reportItem("我的家庭");
                LoginUtil.performLoginWithBind(NewMineCenterActivity.this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        verifyLogin(true);
                        // The family URL arrives later from the presenter; resApolloValue opens
                        // it, or a fixed page when the request fails or the value is empty.
                        if (NetworkInfoUtils.isNetworkConnected()) {
                            presenter.reqApolloValue("sdbao.app.family.edit.url");
                        } else {
                            SdToast.showNormal(getContext().getString(R.string.net_no));
                        }
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                break;
            case R.id.tv_account_secu:
                reportItem("账号与安全");
                LoginUtil.performLoginWithBind(NewMineCenterActivity.this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        verifyLogin(true);
                        // IS_USE_FLUTTER_PAGE equal to "1" pushes the Flutter page; any other
                        // value opens the native activity. The authority-manager and about-us
                        // entries follow the same rule.
                        if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")){
                            SDFlutterRouter.instance().push("zenvotia://flutter/account/accountPage");
                        }else {
                            AccountSecuActivity.startActivity(NewMineCenterActivity.this);
                        }
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                break;
            case R.id.tv_authority_manager:
                reportItem("权限管理");
                // Unlike account security, this entry opens without a login check.
                if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")){
                    SDFlutterRouter.instance().push("zenvotia://flutter/mine/switchSettingsPage");
                }else {
                    SwitchSettingsActivity.startActivity(NewMineCenterActivity.this);
                }
                break;
            case R.id.tv_cancellation_account:
                reportItem("注销账户");
                LoginUtil.performLoginWithBind(this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        verifyLogin(true);
                        String url = "https://www.insure-app.example/main/userCenter/phonecenter";
                        JumpUtils.jumpForUrl(url, "保险定制");
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                break;
            case R.id.tv_recommendation:
                String title;
                // Flips the switch, and the tip then offers the opposite action. Example: isSelect
                // true gives title "关闭", isSelect false, the "open" tip text and false saved to
                // preferences. The value is saved at once so initView restores it on the next
                // launch.
                if (isSelect) {
                    title = "关闭";
                    isSelect = false;
                    mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_open));
                } else {
                    title = "打开";
                    isSelect = true;
                    mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_close));
                }
                mRecommendationImg.setSelected(isSelect);
                SpUtils.getInstance().initSp("cache_data").putData("center_recommend",isSelect);
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("click_type",title);
                SDTrackData.buryPointClick("121359",params);
                break;
            case R.id.tv_privacy_policy:
                reportItem("示例App隐私政策概要");
                JumpUtils.jumpForUrl("https://www.insure-app.example/pro/content/1279");
                break;
            case R.id.tv_information_sharing:
                reportItem("个人信息共享清单");
                JumpUtils.jumpForUrl("https://www.insure-app.example/pro/content/1282");
                break;
            case R.id.tv_personal_information:
                reportItem("个人信息收集清单");
                // Opens PersonalFirstActivity only after login; unlike the other gated entries, it
                // does not call verifyLogin.
                LoginUtil.performLoginWithBind(NewMineCenterActivity.this, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        Intent intent = new Intent(NewMineCenterActivity.this,PersonalFirstActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                break;
            case R.id.tv_application_permissions:
                reportItem("示例App应用权限说明");
                JumpUtils.jumpForUrl("https://www.insure-app.example/pro/content/1281");
                break;
            case R.id.tv_about_us:
                if (AppConstant.IS_USE_FLUTTER_PAGE.equals("1")){
                    SDFlutterRouter.instance().push("zenvotia://flutter/mine/aboutUs");
                }else {
                    AboutActivity.startActivity(getContext());
                }
                break;
            case R.id.center_head_layout:
                // Tapping the enlarged avatar hides it, and tv_view_head shows it again.
                mHeadLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_view_head:
                reportItem("查看头像");
                mHeadLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_view_policy:
                reportItem("查看保单");
                String url = "https://www.insure-app.example/sdbao/me/order/1?channel=sdbaoapp&subchannel=BA_NO_C1_bdlb_txrkbaodanliebiao";
                JumpUtils.jumpForUrl(url);
                break;
            case R.id.tv_switch_account:
                reportItem("切换账号");
                // Switching account goes through the same confirmation dialog and clearing as the
                // logout button.
                logOut();
                break;
            case R.id.tv_back_privacy:
                String privacyTitle = getResources().getString(R.string.mine_back_privacy);
                // The positive action resets "is_installed" and clears the shortcut order saved
                // under the current token before loginOut runs. It then clears user data and
                // exit() removes every app task, closing the app.
                new CommonDialog(getContext(), R.layout.dialog_back_privacy).setTitleStr(privacyTitle)
                        .setDialogType(CommonDialog.DialogTypeEnum.CUSTOM)
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SDTrackData.buryPointClick("130700");
                                SpUtils.getInstance().initSp("cache_config").putData("is_installed", false);
                                SDSpUtils.getInstance().putData(TokenManager.getInstance().getToken(), "");
                                LoginEvent.post(null, 1);
                                verifyLogin(false);
                                SDLoginUserManager.getInstance().loginOut();
                                userInfoReferClear();
                                exit();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Orders the three shortcut views by codes 1, 2 and 3 (policy, avatar, switch account), saved
     * in SDSpUtils under the login token so the same user sees the same order each time. It
     * returns without changes when not logged in. With no saved order it shuffles [1.0, 2.0, 3.0];
     * for example, [3.0, 1.0, 2.0] adds switch account, then policy, then avatar. The codes are
     * Doubles because the saved JSON is read back as Double.
     */
    private void randomView() {
        if (!TokenManager.getInstance().isLogin())
            return;
        List<Double> random = null;
        String savedOrder = SDSpUtils.getInstance().getStringData(TokenManager.getInstance().getToken(), "");
        if (!TextUtils.isEmpty(savedOrder)) {
            random = SDGsonUtils.fromJsonList(savedOrder, Double.class);
        }else {
            random=new ArrayList<>();
            random.add(1.0);
            random.add(2.0);
            random.add(3.0);
            Collections.shuffle(random);
        }
        // A null list, or one of any length other than three, leaves the inflated layout
        // untouched. Otherwise the order is written back each time, even when it was just read.
        if(random!=null&&random.size()==3){
            mRandomLayout.removeAllViews();
            SDSpUtils.getInstance().putData(TokenManager.getInstance().getToken(), SDGsonUtils.toJson(random));
            for(int i=0;i<random.size();i++){
                Double code = random.get(i);
                // A code outside 1 to 3 adds no view.
                if(code.doubleValue()==1){
                    mRandomLayout.addView(mViewPolicy);
                }else if(code.doubleValue()==2){
                    mRandomLayout.addView(mViewHead);
                }else if(code.doubleValue()==3){
                    mRandomLayout.addView(mSwitchAccount);
                }
            }
        }

    }

    /**
     * Shared click report: each entry is sent under the same event id, with its label in "title".
     */
    private void reportItem(String title) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("title", title);
        SDTrackData.buryPointClick("124093", params);
    }

    private void verifyLogin(boolean isLogin) {
        if (isLogin) mTvLogout.setText(getString(R.string.text_logout));
        else mTvLogout.setText(getString(R.string.mine_unlogin_click));
    }

    /**
     * The left button "确认退出" carries the negative listener, which logs out, and the right button
     * "取消" carries the positive listener, which only reports. The dialog event at the end is sent
     * once the dialog is shown, whichever button is pressed later.
     */
    private void logOut() {
        String title = getResources().getString(R.string.mine_logout);
        new CommonDialog(getContext()).setTitleStr(title).setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                .setLeftButton("确认退出").setRightButton("取消")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                        params.addParam("title", "确认退出");
                        SDTrackData.buryPointClick("124132", params);
                        // The token is read to key the saved shortcut order before loginOut is
                        // called below.
                        SDSpUtils.getInstance().putData(TokenManager.getInstance().getToken(), "");
                        LoginEvent.post(null, 1);
                        verifyLogin(false);
                        SDLoginUserManager.getInstance().loginOut();
                        userInfoReferClear();
                        // Posts HOME_JUMP_TAB with argument 1 to EventBus subscribers before this
                        // screen finishes.
                        EventBus.getDefault().post(new EventMsg(EventType.HOME_JUMP_TAB, 1));
                        finish();

                    }
                }).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("title", "取消");
                SDTrackData.buryPointClick("124132", params);
            }
        }).show();
        SDTrackData.buryPointDialog("124131");
    }

    /**
     * MAIN thread mode lets verifyLogin touch views on the UI thread; the null check skips the
     * update if mTvLogout is not yet bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLogin(UnLoginEvent loginEvent) {
        if (null != mTvLogout)
            verifyLogin(false);
    }

    /**
     * Used by both logout paths: clears cached user info, web cookies and the whole "file_perfect"
     * preferences file.
     */
    private void userInfoReferClear()
    {
        //个人信息
        UserInfoUtils.clear();
        //cookie共享
        CookieUtils.destroyWebCookie();
        //家庭关系信息
        SpUtils.getInstance().initSp("file_perfect").clear();

    }

    /**
     * finishAndRemoveTask on each of the app's tasks finishes their activities and removes them
     * from recents.
     */
    private void exit() {
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService
                (Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
        for (ActivityManager.AppTask task : appTaskList) {
            task.finishAndRemoveTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so no event reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fillPerfectSucc(PerfectInfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }
        switch (infoEntity.getVerifyStatus()) {
            case 0:
                jumpEdit(null);
                break;
            case 1:
                break;
        }
    }

    @Override
    public void fillPerfectEorr() {
        // A failed request is handled like status 0, by calling jumpEdit.
        jumpEdit(null);
    }

    @Override
    public void jumpEdit(PerfectInfoEntity infoEntity) {

    }

    @Override
    public void resApolloValue(boolean isSuccess, String familyUrl) {
        if (!isSuccess || TextUtils.isEmpty(familyUrl)) {
            JumpUtils.jumpForUrl("https://www.insure-app.example/lab/family-manager-list?from=2");
        } else {
            JumpUtils.jumpForUrl(familyUrl);
        }
    }

    @Override
    public PerfectInfoPresenter getPresenter() {
        // Returns a new PerfectInfoPresenter on each call.
        return new PerfectInfoPresenter();
    }
}
