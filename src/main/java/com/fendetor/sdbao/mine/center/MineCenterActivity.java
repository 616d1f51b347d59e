/*
 * Runs the personal center screen. initView registers for EventBus events, shows the logout entry
 * only when TokenManager reports a login, and restores the personalized-recommendation toggle from
 * the "cache_data" preferences. Taps then branch in onClick: the toggle flips, stores and reports
 * its state; the account entry opens AccountSecuActivity; the family entry asks the presenter for
 * a URL, which comes back through resApolloValue; several entries open fixed web pages; logout
 * asks for confirmation first. An UnLoginEvent hides the logout entry while the screen is open.
 */
package com.fendetor.sdbao.mine.center;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.event.UnLoginEvent;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.login.family.entity.PerfectInfoEntity;
import com.fendetor.sdbao.mine.PerfectInfoContract;
import com.fendetor.sdbao.mine.PerfectInfoPresenter;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.view.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 我的-个人中心
 */
public class MineCenterActivity extends SdBaoBaseActivity<PerfectInfoPresenter> implements PerfectInfoContract.View {

    @BindView(R.id.tv_logout)
    View mTvLogout;
    /**
     * Mirrors the "center_recommend" preference, which defaults to true. When it is true,
     * recommendations are on and the tip offers the close action.
     */
    private boolean isSelect;
    @BindView(R.id.tv_recommendation_img)
    ImageView mRecommendationImg;
    @BindView(R.id.tv_recommendation_tip)
    TextView mRecommendationTip;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        mTvTitle.setText("个人中心");
        verifyLogin(TokenManager.getInstance().isLogin());
        // Uses the same preferences file and key that the toggle writes in onClick, so the state
        // survives across launches.
        SpUtils Def = SpUtils.getInstance().initSp("cache_data");
        isSelect = Def.getBooleanData("center_recommend", true);
        mRecommendationImg.setSelected(isSelect);
        // The tip names the action the toggle would perform: on shows the close text, off shows
        // the open text.
        if (isSelect){
            mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_close));
        }else {
            mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_open));
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @OnClick({R.id.tv_family_rela, R.id.tv_authority_manager,
            R.id.tv_application_permissions,R.id.tv_information_sharing,
        R.id.tv_personal_information,R.id.tv_logout,R.id.tv_privacy_policy,
            R.id.tv_account_secu,R.id.tv_cancellation_account,R.id.tv_recommendation})
    public void onClick(View v){
        switch (v.getId()){
            // Flips the state, then applies it to the image, the preference and the click report,
            // so all three see the new value. For example, isSelect true becomes false, the tip
            // switches to the open text, false is stored, and click_type "关闭" is sent.
            case R.id.tv_recommendation:
                String pointRecommend;
                if (isSelect){
                    isSelect = false;
                    pointRecommend = "关闭";
                    mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_open));
                }else {
                    isSelect = true;
                    pointRecommend = "打开";
                    mRecommendationTip.setText(getString(R.string.text_personalized_recommendation_close));
                }
                mRecommendationImg.setSelected(isSelect);
                SpUtils Def = SpUtils.getInstance().initSp("cache_data");
                Def.putData("center_recommend", isSelect);
                //自定义埋点参数
                BuriedPointBusssinesParams businessParams = new BuriedPointBusssinesParams();
                businessParams.addParam("click_type", pointRecommend);
                //自定义埋点点击事件
                SDTrackData.buryPointClick("121359", businessParams);
                break;
            case R.id.tv_account_secu:
                // Opens the account and security screen without the "needLogin" extra, so that
                // screen queries the bind status directly.
                AccountSecuActivity.startActivity(getContext());
                //自定义埋点点击事件
                SDTrackData.buryPointClick("104406", null);
                break;
            case R.id.tv_family_rela:
                // Online but without a bound mobile, this starts login-with-bind and shows a
                // toast. With a bound mobile the family page's URL is looked up and opened in
                // resApolloValue. Offline, only the network toast is shown.
                if (NetworkInfoUtils.isNetworkConnected()) {
                    if (!BindMobileManager.IS_BIND_MOBILE) {
                        LoginUtil.performLoginWithBind(this, null);
                        SdToast.showNormal("完善个人信息前，请先绑定手机号");
                        return;
                    }
                    presenter.reqApolloValue("sdbao.app.family.edit.url");
                } else {
                    SdToast.showNormal(getContext().getString(R.string.net_no));
                }
                break;
            case R.id.tv_authority_manager:
                SwitchSettingsActivity.startActivity(this);
                break;
            // Each of these entries opens a fixed web page through JumpUtils and has no login or
            // network check.
            case R.id.tv_application_permissions:
                JumpUtils.jumpForUrl("https://www.app.example/pro/content/1281");
                break;
            case R.id.tv_information_sharing:
                JumpUtils.jumpForUrl("https://www.app.example/pro/content/1282");
                break;
            case R.id.tv_personal_information:
                JumpUtils.jumpForUrl("https://www.app.example/pro/content/1280");
                break;
            case R.id.tv_privacy_policy:
                JumpUtils.jumpForUrl("https://www.app.example/pro/content/1279");
                break;
            case R.id.tv_cancellation_account:
                JumpUtils.jumpForUrl("https://www.app.example/main/userCenter/phonecenter","保险定制");
                break;
            // Builds a two-button confirmation dialog with no content. Only the negative listener
            // is set here, and that listener performs the logout.
            case R.id.tv_logout:
                String cont = getResources().getString(R.string.mine_logout);
                final CommonDialog dialog = new CommonDialog(getContext());
                dialog.setTitleStr(cont)
                        .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                        .setLeftButton("确认退出")
                        .setRightButton("取消")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the LoginEvent with type 1 and hides the logout entry
                                // before SDLoginUserManager logs out, then closes this screen.
                                LoginEvent.post(null, 1);
                                verifyLogin(false);
                                SDLoginUserManager.getInstance().loginOut();
                                finish();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Does nothing when mTvLogout is null; otherwise shows the entry only for a logged-in user.
     */
    private void verifyLogin(boolean isLogin) {
        if (mTvLogout != null) {
            mTvLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null entity or any verifyStatus other than 0 does nothing; status 0 goes to
     * jumpEdit(null), the same path fillPerfectEorr takes.
     */
    @Override
    public void fillPerfectSucc(PerfectInfoEntity perfectInfoEntity) {
        if(perfectInfoEntity == null){
            return ;
        }
        if(perfectInfoEntity.getVerifyStatus() == 0){
            jumpEdit(null);
        }
    }

    @Override
    public void fillPerfectEorr() {
        jumpEdit(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the logout entry when a session ends while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnLogin(UnLoginEvent unLogin){
        if(mTvLogout != null){
            verifyLogin(false);
        }
    }

    @Override
    public void jumpEdit(PerfectInfoEntity perfectInfoEntity) {
    }

    @Override
    public void resApolloValue(boolean isSuccess, String familyUrl) {
        // Falls back to the fixed family list page when the lookup failed or returned an empty
        // URL, as NewMineCenterActivity does.
        if (!isSuccess || TextUtils.isEmpty(familyUrl)) {
            JumpUtils.jumpForUrl("https://www.insure-app.example/lab/family-manager-list?from=2");
        } else {
            JumpUtils.jumpForUrl(familyUrl);
        }
    }

    /**
     * Supplies the presenter whose reqApolloValue the family entry calls, and whose result arrives
     * in resApolloValue(boolean, String).
     */
    @Override
    public PerfectInfoPresenter getPresenter() {
        return new PerfectInfoPresenter();
    }

}
