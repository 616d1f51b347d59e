/*
 * Runs a login sheet that first asks SDOneLoginUtils for the device's phone number, then lets the
 * user log in with one tap, through WeChat, or by moving on to PhoneLoginActivity. onCreate
 * chooses an ad layout or a plain layout, fills texts from the intent or from shared AppConstant
 * fields, and starts the number request; getNumberResult then shows the number or routes
 * elsewhere. Every login attempt is gated by the agreement checkbox, and an unchecked box opens a
 * confirmation dialog with clickable agreement links. One-tap success arrives in
 * getOneLoginResultBean, a LoginEvent arrives in onWXLogin, and phone-login results arrive in
 * onActivityResult; each of these finishes the screen. EventBus is unregistered before
 * PhoneLoginActivity starts, so from then on only onActivityResult can close this screen.
 */
package com.fendetor.sdbao.login.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.login.utils.SDOneLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.login.view.LoginAgreementView;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.MemberLoginEntity;
import com.fendetor.sdbao.splash.TextClick;
import com.fendetor.sdbao.utils.AnimationUtil;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.DeviceUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.view.CommonDialog;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as a routing path and tracked as a page; implements TextClick.OnTextClickListener for
 * the links in the agreement dialog and SDOneLoginCallBack for the number and token answers.
 */
@Route(path = "/loginModule/new/login")
@BuriedPointPageParams(pageId = "app1634095482712")
public class OneLoginActivity extends SdBaoBaseActivity implements TextClick.OnTextClickListener, SDOneLoginCallBack {

    /**
     * Request code for every PhoneLoginActivity launch; onActivityResult matches it and passes
     * that activity's result code through unchanged.
     */
    public static final int REQ_PHONE_LOGIN = 1001;

    @BindView(R.id.ll_other_login_layout)
    LinearLayout otherLoginLayout;

    @BindView(R.id.iv_vx_login)
    ImageView vxLogin;

    @BindView(R.id.login_dialog_root)
    RelativeLayout rootLayout;
    @BindView(R.id.login_dialog_two_close)
    TextView twoClose;
    @BindView(R.id.login_dialog_type_two)
    RelativeLayout twoLayout;
    @BindView(R.id.login_dialog_type_one)
    LinearLayout oneLayout;
    @BindView(R.id.login_dialog_title)
    TextView title;
    @BindView(R.id.login_dialog_member)
    ImageView member;
    @BindView(R.id.login_dialog_one_login)
    TextView oneLogin;
    @BindView(R.id.login_dialog_phone_login)
    TextView phoneLogin;
    @BindView(R.id.login_dialog_close)
    ImageView close;
    @BindView(R.id.login_dialog_ad)
    ImageView adImg;
    @BindView(R.id.login_dialog_type_three)
    RelativeLayout dialogTypeThree;
    @BindView(R.id.login_dialog_content)
    LinearLayout contentLayout;
    @BindView(R.id.login_dialog_phone)
    TextView phoneNum;

    @BindView(R.id.ll_other_vx_login_layout)
    LinearLayout otherVXLoginLayout;

    @BindView(R.id.login_dialog_proto_view)
    LoginAgreementView protoView;

    @BindView(R.id.login_dialog_proto_view_two)
    LoginAgreementView protoViewTwo;

    /**
     * Ad data read from the "key_entity" extra. When it is non-null it selects the ad layout,
     * feeds getTrackParams, and is forwarded to PhoneLoginActivity.
     */
    private LoginADEntity mLoginADEntity;
    private SDOneLoginUtils mSDOneLoginUtils;
    /**
     * Stays null until getNumberResult receives a usable number. showLoginDialog, setTextHint and
     * onTextClick(3) read the operator agreement from it, and manual phone login passes it on as
     * "entity".
     */
    private SDOneLoginPhoneBean mOneLoginPhoneBean;

    /**
     * Entry location taken once from AppConstant in onCreate and attached as "location" to the
     * one-tap tracking events.
     */
    private String mFromType;

    /**
     * Exit animation. It is non-null from the first back press until the animation ends, and
     * onBackPressed ignores presses while it is running.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * Selects which panel onBackPressed animates out: contentLayout while true, otherVXLoginLayout
     * once getNumberResult finds no usable number.
     */
    private boolean isPhoneNumber = true;

    @Override
    protected void initWindow() {
        // Only on API level 26 (Build.VERSION_CODES.O), and only for a translucent or floating
        // window, the base window setup is skipped entirely; every other case falls through to
        // super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (DeviceUtils.isTranslucentOrFloating(this)) {
                return;
            }
        }
        super.initWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_login;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void onCreate(@Nullable Bundle saveInstance) {
        super.onCreate(saveInstance);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_CC000000));
        StatusBarUtil.setLightMode(this);

        // Read and then clear the shared value, so the next login screen opened without a new
        // value gets an empty location instead of this one.
        mFromType = AppConstant.LOGIN_FROM_TYPE;
        AppConstant.LOGIN_FROM_TYPE = "";

        mLoginADEntity = getIntent().getParcelableExtra("key_entity");
        // Loading indicator for the pending number request; getNumberResult closes it.
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.show(this);
        }
        // Registration lets onWXLogin receive LoginEvent. It is undone early on every path that
        // opens PhoneLoginActivity.
        EventBus.getDefault().register(this);

        // Both agreement views start from the same shared selection state; protoView gates one-tap
        // and icon WeChat login, and protoViewTwo gates the WeChat row.
        protoView.setSelect(AppConstant.isSelectProtocol);

        protoViewTwo.setSelect(AppConstant.isSelectProtocol);

        // Ad layout: layout two replaces layout one, the manual phone link is hidden and the
        // other-login icons are shown. The ad item's close text always replaces twoClose's text;
        // the button text replaces the one-tap label only when non-empty; the ad image falls back
        // to a bundled drawable.
        if (mLoginADEntity != null) {
            oneLayout.setVisibility(View.GONE);
            twoLayout.setVisibility(View.VISIBLE);
            phoneLogin.setVisibility(View.GONE);
            otherLoginLayout.setVisibility(View.VISIBLE);
            ADItem adItem = mLoginADEntity.getAdItem();
            if (adItem != null) {
                twoClose.setText(adItem.getClose());
                if (!TextUtils.isEmpty(adItem.getText())) {
                    oneLogin.setText(adItem.getText());
                }
                Glide.with(this).load(adItem.getImg()).placeholder(R.drawable.login_dialog_ad).error(R.drawable.login_dialog_ad).priority(Priority.IMMEDIATE).into(adImg);
            }
        } else {
            oneLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.GONE);
            phoneLogin.setVisibility(View.VISIBLE);
            otherLoginLayout.setVisibility(View.GONE);
            // 悬浮窗入口
            if (AppConstant.floatingClickLogin == 1) {
                if (AppConstant.floatingLoginEntity != null) {
                    title.setText(AppConstant.floatingLoginEntity.getTitle());
                    member.setVisibility(View.VISIBLE);
                    Glide.with(this).load(AppConstant.floatingLoginEntity.getRedTitle()).placeholder(R.drawable.icon_one_login_member).error(R.drawable.icon_one_login_member).priority(Priority.IMMEDIATE).into(member);
                    if (!TextUtils.isEmpty(AppConstant.floatingLoginEntity.getButtonText())) {
                        oneLogin.setText(AppConstant.floatingLoginEntity.getButtonText());
                    }
                }
            } else {
                // 会员弹窗入口
                if (AppConstant.loginDialogEntity != null) {
                    title.setText(AppConstant.loginDialogEntity.getTitle());
                    member.setVisibility(View.VISIBLE);
                    MemberLoginEntity memberLoginVo = AppConstant.loginDialogEntity.getMemberLoginVo();
                    if (memberLoginVo != null) {
                        Glide.with(this).load(memberLoginVo.getRedTitle())
                                .placeholder(R.drawable.icon_one_login_member)
                                .error(R.drawable.icon_one_login_member)
                                .priority(Priority.IMMEDIATE).into(member);
                        if (!TextUtils.isEmpty(memberLoginVo.getButtonText())) {
                            oneLogin.setText(memberLoginVo.getButtonText());
                        }
                    }
                }
            }
        }

        // WeChat panel starts hidden; getNumberResult shows it only in the ad case when
        // wxNotInstalled() returns true.
        otherVXLoginLayout.setVisibility(View.GONE);
        // Callback is attached before the request so that reqOneLoginPhone's answer reaches
        // getNumberResult on this instance.
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(this);
        SDTrackData.buryPointApi("131088", null);
        mSDOneLoginUtils.reqOneLoginPhone();
    }

    @OnClick({R.id.iv_vx_login, R.id.iv_phone_login, R.id.login_dialog_one_login, R.id.login_dialog_phone_login, R.id.login_dialog_close, R.id.login_dialog_two_close, R.id.login_dialog_three_close, R.id.ll_login_dialog_three_layout})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any tracking or navigation runs.
        if (CommonMethod.isSlowFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // 微信登录
            case R.id.iv_vx_login:
                SDTrackData.buryPointClick("129761");
                // 如果已勾选协议，直接微信登陆
                if (protoView != null && protoView.isAgree()) {
                    weChatLogin();
                } else {
                    // 如果未勾选协议，弹窗提示
                    showLoginDialog(TYPE_WECHAT);
                }
                break;
            // 手机登录
            case R.id.iv_phone_login:
                SDTrackData.buryPointClick("129764");
                // Unregistering here means a LoginEvent posted while PhoneLoginActivity is on top
                // no longer reaches onWXLogin; this screen closes through onActivityResult
                // instead.
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                Intent intent2 = new Intent(this, PhoneLoginActivity.class);
                // Unlike the manual phone link below, this icon path forwards only the ad entity
                // and never the number bean.
                if (mLoginADEntity != null) {
                    intent2.putExtra("key_entity", mLoginADEntity);
                }
                startActivityForResult(intent2, REQ_PHONE_LOGIN);
                break;
            // 走微信登录
            case R.id.ll_login_dialog_three_layout:
                SDTrackData.buryPointClick("129763");
                if (protoViewTwo != null && protoViewTwo.isAgree()) {
                    weChatLogin();
                } else {
                    // 如果未勾选协议，弹窗提示
                    showLoginDialog(TYPE_WECHAT);
                }
                break;
            // 一键登录
            case R.id.login_dialog_one_login:
                // Click event carries ad and location parameters. A separate API event with
                // login_type "0" is sent on every tap, whether or not the agreement is checked.
                BuriedPointBusssinesParams paramsLoginOneClick = getTrackParams();
                if (paramsLoginOneClick != null) {
                    paramsLoginOneClick.addParam("location", mFromType);
                }
                SDTrackData.buryPointClick("116680", paramsLoginOneClick);
                BuriedPointBusssinesParams paramsLoginOneApi = new BuriedPointBusssinesParams();
                paramsLoginOneApi.addParam("login_type", "0");
                SDTrackData.buryPointApi("121564", paramsLoginOneApi);
                // 第一步：如果已勾选协议，直接一键登录
                if (protoView != null && protoView.isAgree()) {
                    oneLogin();
                } else {
                    // 第二步：如果未勾选协议，弹窗提示
                    showLoginDialog(TYPE_PHONE_LOGIN);
                }
                break;
            // 手动登录
            case R.id.login_dialog_phone_login:
                SDTrackData.buryPointClick("116681", null);
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                if (mOneLoginPhoneBean != null) {
                    intent.putExtra("entity", mOneLoginPhoneBean);
                }
                if (mLoginADEntity != null) {
                    intent.putExtra("key_entity", mLoginADEntity);
                }
                startActivityForResult(intent, REQ_PHONE_LOGIN);
                break;
            // 关闭
            case R.id.login_dialog_close:
            case R.id.login_dialog_two_close:
            case R.id.login_dialog_three_close:
                // All three close controls share onBackPressed, so they get the same exit
                // animation and the same RESULT_CANCELED.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading, then asks for a one-tap token with fixed request arguments plus the app
     * channel; the answer, success or failure, comes back through getOneLoginResultBean.
     */
    private void oneLogin() {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.show(this);
        }
        mSDOneLoginUtils.reqOneLoginToken(null, "13",
                "SDB",
                Utils.getChannel(),
                "3",
                "sdbapp",
                "androidConfig");
    }

    /**
     * Dialog type for one-tap login. It adds the operator agreement to the dialog text and makes
     * the agree button call oneLogin.
     */
    private final int TYPE_PHONE_LOGIN = 1;

    /**
     * Dialog type for WeChat login. It leaves the operator agreement out and makes the agree
     * button call weChatLogin.
     */
    private final int TYPE_WECHAT = 2;

    /**
     * Text is assembled in order: base content, then the operator agreement (only for
     * TYPE_PHONE_LOGIN with a known number bean; a generic operator string if the agreement name
     * is empty, otherwise the name formatted in), then user agreement, then privacy. For example,
     * TYPE_WECHAT yields content + user + privacy.
     */
    private void showLoginDialog(int type) {
        SDTrackData.buryPointDialog("121434", null);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.text_login_dialog_content));

        // 一键登录
        if (type == TYPE_PHONE_LOGIN) {
            if (mOneLoginPhoneBean != null) {
                if (TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                    stringBuilder.append(getString(R.string.text_current_operator));
                }
                else {
                    stringBuilder.append(String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName()));
                }
            }
        }
        stringBuilder.append(getString(R.string.text_login_dialog_user));
        stringBuilder.append(getString(R.string.text_login_dialog_privacy));
        // setTextHint returns null only for empty text; in that case the dialog falls back to
        // unstyled text without links.
        SpannableStringBuilder typeBuilder = setTextHint(stringBuilder.toString(), type);
        if (typeBuilder == null) {
            typeBuilder = new SpannableStringBuilder(stringBuilder.toString());
        }
        CommonDialog dialog = new CommonDialog(this);
        // The dialog cannot be dismissed by back or by an outside touch, so the user must pick a
        // button. Agree runs the pending login for this type, and disagree only records a click.
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton(getString(R.string.text_disagree))
                .setRightButton(getString(R.string.text_agree))
                .setTitleStr(getString(R.string.text_login_dialog_title))
                .setContentMovementMethod(true)
                .setContent(typeBuilder)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDTrackData.buryPointClick("121435", null);
                        if (type == TYPE_PHONE_LOGIN) {
                            oneLogin();
                        } else {
                            weChatLogin();
                        }
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SDTrackData.buryPointClick("121436", null);
                    }
                });
        dialog.show();
    }

    /**
     * Marks the shared WXEntryActivity login type as LOGIN before starting WeChat authorization.
     */
    private void weChatLogin() {
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        SDLoginWXUtils.getInstance().loginToWx();
    }

    /**
     * Each link range is found with indexOf, so the first occurrence in the whole text is linked.
     * For example, if the base content is 10 chars and the user agreement string is 6 chars with
     * no earlier match, the user link spans 10 to 16. TextClick ids are 1 for the user agreement,
     * 2 for privacy and 3 for the operator agreement, matching onTextClick.
     */
    private SpannableStringBuilder setTextHint(String allText, int type) {
        if (TextUtils.isEmpty(allText)) {
            return null;
        }
        SpannableStringBuilder spanText = new SpannableStringBuilder(allText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));

        // 用户协议
        String secB = getString(R.string.text_login_dialog_user);
        int secBIndex = allText.indexOf(secB);
        int secBLeng = allText.indexOf(secB) + secB.length();
        TextClick TextClickB = new TextClick(this, 1);
        TextClickB.setOnTextClickListener(this);
        spanText.setSpan(TextClickB, secBIndex, secBLeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(foregroundColorSpan, secBIndex, secBLeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 隐私政策
        String secA = getString(R.string.text_login_dialog_privacy);
        int secAIndex = allText.indexOf(secA);
        int secALeng = allText.indexOf(secA) + secA.length();
        TextClick TextClickA = new TextClick(this, 2);
        TextClickA.setOnTextClickListener(this);
        spanText.setSpan(TextClickA, secAIndex, secALeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(foregroundColorSpan, secAIndex, secALeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 一键登录协议
        if (type == TYPE_PHONE_LOGIN && mOneLoginPhoneBean !=null) {
            String operatorSecC = getString(R.string.text_current_operator);
            if (!TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                operatorSecC = String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName());
            }
            int secCIndex = allText.indexOf(operatorSecC);
            int secCLeng = allText.indexOf(operatorSecC) + operatorSecC.length();
            TextClick TextClickC = new TextClick(this, 3);
            TextClickC.setOnTextClickListener(this);
            spanText.setSpan(TextClickC, secCIndex, secCLeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(foregroundColorSpan, secCIndex, secCLeng, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * Always returns a new params object. With an ad it sends type "has ad slot" (in Chinese), the
     * advert id and, only when an ad item exists, its creative code; without an ad all three
     * fields get the fixed "none" labels.
     */
    public BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams paramsStartApi = new BuriedPointBusssinesParams();
        if (mLoginADEntity != null) {
            paramsStartApi.addParam("type", "有广告位");
            paramsStartApi.addParam("ad_id", mLoginADEntity.getAdvertId());
            if (mLoginADEntity.getAdItem() != null) {
                paramsStartApi.addParam("ideas_id", mLoginADEntity.getAdItem().getCreativeCode());
            }
        } else {
            paramsStartApi.addParam("type", "无广告位");
            paramsStartApi.addParam("ad_id", "无");
            paramsStartApi.addParam("ideas_id", "无");
        }
        return paramsStartApi;
    }

    @Override
    public void onTextClick(int type) {
        String htmlUrl = "";
        switch (type) {
            case 3:
                if (mOneLoginPhoneBean != null) {
                    htmlUrl = mOneLoginPhoneBean.getAgreementUrl();
                }
                break;
            case 2:
                htmlUrl = "https://www.app.example/pro/content/169";
                break;
            case 1:
                htmlUrl = "https://www.app.example/pro/content/182";
                break;
            default:
                break;
        }
        JumpUtils.jumpForUrl(htmlUrl);
    }

    /**
     * Only type 0 events with a user are handled. A user without a bound mobile is also sent to
     * OneBindActivity, and in both cases this screen then finishes with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLogin(LoginEvent loginEvent) {
        UserInfo userInfo = loginEvent.userInfo;
        if (userInfo != null && loginEvent.type == 0) {
            if (!userInfo.isBindMobile()) {
                startActivity(new Intent(this, OneBindActivity.class));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PHONE_LOGIN) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean) {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.close();
        }
        // 1、判断是否能够使用一键登录
        // 1.1、如果能够使用一键登录，直接显示一键登录页面
        // 1.2、如果不能够使用一键登录，如果是微信才能显示登录弹窗，否则进入手机登录界面
        if (sdOneLoginPhoneBean != null && sdOneLoginPhoneBean.isIfNumberResult()) {

            isPhoneNumber = true;

            BuriedPointBusssinesParams buryPointParam = getTrackParams();
            if (buryPointParam != null) {
                buryPointParam.addParam("location", mFromType);
            }
            SDTrackData.buryPointDialog("116679", buryPointParam);

            // Stored before anything else reads it, because the one-tap dialog and links built
            // later depend on it.
            mOneLoginPhoneBean = sdOneLoginPhoneBean;
            String phone = sdOneLoginPhoneBean.getPhoneNum();
            otherVXLoginLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            phoneNum.setVisibility(View.VISIBLE);
            phoneNum.setText(TextUtils.isEmpty(phone) ? "" : phone);
            // Gives the main agreement view the operator's agreement name and URL to show next to
            // the standard ones.
            protoView.supplierData(sdOneLoginPhoneBean.getAgreementName(), sdOneLoginPhoneBean.getAgreementUrl());
        } else {
            if (sdOneLoginPhoneBean != null) {
                if (!TextUtils.isEmpty(sdOneLoginPhoneBean.getNumberResultErrorInfo())) {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("error_info", sdOneLoginPhoneBean.getNumberResultErrorInfo());
                    SDTrackData.buryPointApi("131089", params);
                } else if (!TextUtils.isEmpty(sdOneLoginPhoneBean.getOneLoginTokenErrorInfo())) {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("error_info", sdOneLoginPhoneBean.getOneLoginTokenErrorInfo());
                    SDTrackData.buryPointApi("131090", params);
                }
            }

            // Switches the panel that onBackPressed animates away to the WeChat panel.
            isPhoneNumber = false;

            // 广告位
            if (mLoginADEntity != null) {
                SDTrackData.buryPointDialog("129762");
                // 设备未安装微信
                if (WXManager.getWXPresenter().wxNotInstalled()) {
                    SDTrackData.buryPointDialog("122877", getTrackParams());
                    otherVXLoginLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                } else {
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                    // 设备已安装微信
                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    // This null check always passes, because this branch is reached only with an
                    // ad entity.
                    if (mLoginADEntity != null) {
                        intent.putExtra("key_entity", mLoginADEntity);
                    }
                    startActivityForResult(intent, REQ_PHONE_LOGIN);
                }
            } else {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
                // 无广告位
                SDTrackData.buryPointDialog("122877", getTrackParams());
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                if (mLoginADEntity != null) {
                    intent.putExtra("key_entity", mLoginADEntity);
                }
                startActivityForResult(intent, REQ_PHONE_LOGIN);
            }
        }
    }

    @Override
    public void getOneLoginResultBean(SDOneLoginResultBean sdOneLoginResultBean) {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.close();
        }
        String serverErrorMsg = "登录失败，稍后重试";
        if (sdOneLoginResultBean != null) {
            if (sdOneLoginResultBean.isSuccess()) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.put("login_type", "0");
                SDTrackData.buryPointClick("117243", params);
                UserInfo userInfo = LoginUtil.changeUserInfo(sdOneLoginResultBean.getUserInfo());
                if (userInfo != null) {
                    UserInfoUtils.savaLocal(userInfo);
                    LoginEvent.post(userInfo, 0);
                }
                // 一键登录成功
                LoginUtil.loginReport("0");
                setResult(RESULT_OK);
                finish();
            } else {
                if (!TextUtils.isEmpty(sdOneLoginResultBean.getMessage())) {
                    serverErrorMsg = sdOneLoginResultBean.getMessage();
                }
                SdToast.showNormal(serverErrorMsg);
            }
        } else {
            SdToast.showNormal("登录失败，稍后重试");
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        if (mAnimatorSet != null && mAnimatorSet.isStarted()) {
            return;
        }
        SDTrackData.buryPointClick("116683", getTrackParams());
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.transparent));
        mAnimatorSet = AnimationUtil.startLoginOutAnimation(isPhoneNumber ? contentLayout : otherVXLoginLayout);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Clearing the field here lets a later back press start a fresh exit animation
                // instead of being ignored.
                mAnimatorSet = null;
                // The result is set before super.onBackPressed, so the caller receives
                // RESULT_CANCELED when this screen closes.
                setResult(RESULT_CANCELED);
                OneLoginActivity.super.onBackPressed();
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }
}
