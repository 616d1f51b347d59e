/*
 * Runs the phone-number login screen, which can also hand off to WeChat login. Login starts when
 * the user taps the button, or on its own once the formatted number reaches full length, and only
 * after the user agrees to the terms, either in the protocol view or in a consent dialog. The
 * number is then validated and a switch is requested from ApolloPresenter; resApollo and
 * resNewRegister may run a new-registration check before checkLoginType. If the typed number fits
 * the masked number passed in, checkLoginType asks for a one-login token; otherwise it sends an
 * SMS code and opens LoginAuthCodeActivity. One-login results arrive through
 * getOneLoginResultBean, and WeChat results arrive as EventBus events; success sets RESULT_OK and
 * finishes.
 */
package com.fendetor.sdbao.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.login.utils.SDOneLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.login.WXCancelEvent;
import com.fendetor.sdbao.login.view.CustomEditText;
import com.fendetor.sdbao.login.view.LoginProtocalView;
import com.fendetor.sdbao.main.ApolloContract;
import com.fendetor.sdbao.main.adapter.ApolloPresenter;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.splash.TextClick;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.view.CommonDialog;
import com.fendetor.sdbao.view.selectdialog.IItemListener;
import com.fendetor.sdbao.wxapi.WXEntryActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page id in this annotation tags the screen for tracking; the numeric event ids used in the
 * methods below are reported through SDTrackData.
 */
@BuriedPointPageParams(pageId = "app1634096808467")
public class PhoneLoginActivity extends SdBaoBaseActivity implements
        ApolloContract.View, TextClick.OnTextClickListener, SDOneLoginCallBack, SDPhoneLoginCallback {
    /**
     * Request code for LoginAuthCodeActivity, checked again in onActivityResult to decide whether
     * this screen should close.
     */
    public static final int REQ_LOGIN_AUTH = 1001;
    @BindView(R.id.PhoneInputView)
    CustomEditText mPhoneInputView;
    @BindView(R.id.btn_get_auth_code)
    TextView mBtnGetAuthCode;
    @BindView(R.id.login_proto_view)
    LoginProtocalView mLoginProtoView;
    @BindView(R.id.login_phone_ad)
    ImageView mAdImg;
    @BindView(R.id.login_phone_logo)
    ImageView mLogo;
    @BindView(R.id.login_phone_new_user_welfare)
    ImageView mLoginWelfare;

    /**
     * Assigned inside addCommonPresenter; verificationSwitch and verifyNewRegister do nothing
     * while it is still null.
     */
    private ApolloPresenter mApolloPresenter;
    /**
     * Read from the "entity" extra; it supplies the masked number used by isOneLogin and the
     * operator agreement name and URL. It may be null, and each use checks for that.
     */
    private SDOneLoginPhoneBean mOneLoginPhoneBean;
    /**
     * Read from the "key_entity" extra; whether it is present decides the ad or no-ad layout and
     * the tracking parameters.
     */
    private LoginADEntity mLoginADEntity;
    /**
     * Set by login() and then read by later asynchronous steps (the dialog's agree button, code
     * sending, the registration token), so it must stay unchanged until those callbacks return;
     * onDestroy clears it.
     */
    private String inputPhone;

    private SDOneLoginUtils mSDOneLoginUtils;
    private SDLoginUtils mSDLoginUtils;

    /**
     * These two values select the dialog text (only TYPE_PHONE_LOGIN adds the operator agreement)
     * and the action the agree button runs.
     */
    private final int TYPE_PHONE_LOGIN = 1;//telphone
    private final int TYPE_WECHAT = 2;//we chat

    /**
     * 13 is the 11 digits of the 3-4-4 pattern set in initPhoneEdit plus the two single-space
     * separators between the groups.
     */
    private static final int MAX_INPUT_PHONE_NUM = 13;

    /**
     * Last step of the phone path, reached from resApollo or resNewRegister while the loading
     * dialog is still open; both branches below answer through a callback that closes it.
     */
    private void checkLoginType() {

        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("login_type", "1");
        SDTrackData.buryPointApi("121564", params);
        // Chooses the carrier one-login token when the typed number fits the masked number; any
        // other number falls back to an SMS code.
        if (isOneLogin(inputPhone)) {
            // The token result is delivered to getOneLoginResultBean, because initLogin registered
            // this activity as the one-login callback.
            mSDOneLoginUtils.reqOneLoginToken(null, "13", "SDB", Utils.getChannel(), "3", "sdbapp", "androidConfig");

        } else {
            sendVerifyCode();

        }
    }

    /**
     * Builds the parameters sent with the page-view and back-press events: a with-ad or no-ad type
     * label, the ad id, and the creative code when the ad has an item. Without an ad, the no-ad
     * label and a "none" placeholder fill all three keys.
     */
    public BuriedPointBusssinesParams getTrackParams() {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        if (mLoginADEntity != null) {
            params.addParam("type", "有广告位");
            params.addParam("ad_id", mLoginADEntity.getAdvertId());
            if (mLoginADEntity.getAdItem() != null) {
                params.addParam("ideas_id", mLoginADEntity.getAdItem().getCreativeCode());
            }
        } else {
            params.addParam("type", "无广告位");
            params.addParam("ad_id", "无");
            params.addParam("ideas_id", "无");
        }
        return params;
    }

    /**
     * 跳转输入界面
     */
    private void gotoVerity() {
        // Runs only after sendVerifyCodeSuccess, and only if a number was captured; the number
        // goes to the code screen under "phone_number", and the result comes back to
        // onActivityResult.
        if (!TextUtils.isEmpty(inputPhone)) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", inputPhone);
            Intent intent = new Intent(PhoneLoginActivity.this, LoginAuthCodeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQ_LOGIN_AUTH);
        }
    }

    /**
     * Sets up the screen from the launch extras. It runs from initView and again from onNewIntent,
     * so each run resets the views and replaces both login helper objects and their callbacks.
     */
    private void initLogin() {
        if (getIntent() != null) {
            mOneLoginPhoneBean = getIntent().getParcelableExtra("entity");
            mLoginADEntity = getIntent().getParcelableExtra("key_entity");
        }
        // The checkbox starts from the shared AppConstant.isSelectProtocol flag, so an agreement
        // made earlier carries over to this screen.
        mLoginProtoView.setSelect(AppConstant.isSelectProtocol);
        if (mOneLoginPhoneBean != null) {
            mLoginProtoView.supplierData(mOneLoginPhoneBean.getAgreementName(), mOneLoginPhoneBean.getAgreementUrl());
        }
        // With an ad, the ad image takes the place of both the logo and the welfare image; without
        // one, the reverse holds.
        if (null != mLoginADEntity) {
            mAdImg.setVisibility(View.VISIBLE);
            mLogo.setVisibility(View.GONE);
            mLoginWelfare.setVisibility(View.GONE);
            ADItem adItem = mLoginADEntity.getAdItem();
            if (null != adItem) {
                if (!TextUtils.isEmpty(adItem.getText())) {
                    // The ad's text replaces the button label only when it is non-empty; otherwise
                    // the label from the layout stays.
                    mBtnGetAuthCode.setText(adItem.getText());
                }
                // The same bundled drawable serves as both placeholder and error image, so the ad
                // slot is never blank while it loads or if it fails.
                Glide.with(this).load(adItem.getImg())
                        .placeholder(R.drawable.login_dialog_ad)
                        .error(R.drawable.login_dialog_ad)
                        .into(mAdImg);
            }
        } else {
            mAdImg.setVisibility(View.GONE);
            mLogo.setVisibility(View.VISIBLE);
            mLoginWelfare.setVisibility(View.VISIBLE);
        }
        // The button starts disabled; only onTextChanged enables it, once the input reaches full
        // length.
        setBtnStatus(false);
        initPhoneEdit();
        initLoginProtoView();
        setEditTextState();
        // Both helpers must exist before any login path runs, since checkLoginType and
        // sendVerifyCode use them without null checks.
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(this);
        mSDLoginUtils = new SDLoginUtils(this);
        mSDLoginUtils.setPhoneLoginCallBack(this);
    }

    /**
     * 初始协议View
     */
    private void initLoginProtoView() {
        // Links in the protocol view open the user agreement, the privacy policy, or the operator
        // agreement URL from the one-login bean; the operator link does nothing when there is no
        // bean.
        mLoginProtoView.setItemListener(new IItemListener() {
            @Override
            public void onItemClick(Object obj, int which) {
                switch (which) {
                    case LoginProtocalView.TYPE_VIP:
                        //用户协议
                        String SD_USER_PROTOCOL_AGREEMENT_URL = "https://www.app-provider.example/pro/content/182";
                        JumpUtils.jumpForUrl(SD_USER_PROTOCOL_AGREEMENT_URL, "用户协议");
                        break;
                    case LoginProtocalView.TYPE_PRIVATE:
                        String PROTOC_POLICY_URL = "https://www.app-provider.example/pro/content/169";//隐私政策
                        JumpUtils.jumpForUrl(PROTOC_POLICY_URL, "隐私政策");
                        break;
                    case LoginProtocalView.TYPE_OPERATOR:
                        if (mOneLoginPhoneBean != null) {
                            String operatorUrl = mOneLoginPhoneBean.getAgreementUrl();
                            JumpUtils.jumpForUrl(operatorUrl);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Formats the input as 3-4-4 digit groups joined by spaces and starts login automatically once
     * it is complete.
     */
    private void initPhoneEdit() {
        mPhoneInputView.setSeparator(" ");
        mPhoneInputView.setPattern(new int[]{3, 4, 4});
        mPhoneInputView.setOnXTextChangeListener(new CustomEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: typing the eleventh digit of "138 1234 5678" brings the length to 13,
                // which enables the button and calls login(); deleting any character drops the
                // length below 13 and disables the button again.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length() == MAX_INPUT_PHONE_NUM) {
                        setBtnStatus(true);
                        SDTrackData.buryPointInput("121438", null);
                        Log.i("PhoneLogin", "输入完成开始发送验证码");
                        // Auto-submit goes through the same agreement check and validation as a
                        // button tap, so an unchecked agreement opens the consent dialog here as
                        // well.
                        PhoneLoginActivity.this.login();
                    } else {
                        setBtnStatus(false);
                    }
                } else {
                    setBtnStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same click event is sent once during setup and again on every finger lift on the
        // input; returning false leaves normal touch handling and focus in place.
        SDTrackData.buryPointClick("116688", null);
        mPhoneInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SDTrackData.buryPointClick("116688", null);
                }
                return false;
            }
        });
    }


    /**
     * Returns true only when the masked number contains "*" and the typed number keeps its visible
     * ends. Example: the mask "138****5678" gives a prefix of "138" and a suffix of "5678", so
     * "13812345678" matches and "13912345678" does not.
     */
    private boolean isOneLogin(String phone) {
        if (mOneLoginPhoneBean != null && !TextUtils.isEmpty(mOneLoginPhoneBean.getPhoneNum())&&!TextUtils.isEmpty(phone)) {
            String maskPhone = mOneLoginPhoneBean.getPhoneNum();
            // A mask with no "*" never matches, so that number always goes to the SMS path.
            if (maskPhone.contains("*")) {
                // The prefix ends at the first "*" and the suffix starts after the last "*", so
                // any run of stars in between is skipped.
                String preStr = maskPhone.substring(0, maskPhone.indexOf("*"));
                String sufStr = maskPhone.substring(maskPhone.lastIndexOf("*") + 1);
                if(phone.startsWith(preStr) && phone.endsWith(sufStr)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Captures the number and, if the agreement is checked, validates it before the server switch
     * request; empty and malformed numbers stop with a toast and no request is made.
     */
    private void login() {
        inputPhone = mPhoneInputView.getTextEx();

        if (mLoginProtoView.isAgree()) {
            SDTrackData.buryPointClick("116689", null);
            if (TextUtils.isEmpty(inputPhone)) {
                SdToast.showNormal(getString(R.string.phone_number_text));
                return;
            }
            if (!CommonMethod.isMobileNO(inputPhone)) {
                SdToast.showNormal(getString(R.string.not_phone_number_text));
                return;
            }
            // Shows the loading dialog; resNewRegister, sendVerifyCodeSuccess, sendVerifyCodeFail
            // and getOneLoginResultBean close it.
            verificationSwitch();
        } else {
            // Without agreement, nothing is requested yet; the dialog's agree button repeats the
            // same validation and continues the flow.
            showLoginDialog(TYPE_PHONE_LOGIN);
        }

    }

    /**
     * Handles the back, get-code and WeChat taps; the back tap takes the same path as the system
     * back key.
     */
    @OnClick({R.id.rl_back, R.id.btn_get_auth_code, R.id.iv_wechat_btn})
    public void onClick(View view) {
        // Taps that CommonMethod.isSlowFastDoubleClick flags are dropped before tracking, which
        // keeps a double tap from starting two logins.
        if (CommonMethod.isSlowFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_get_auth_code:
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("login_type", "1");
                SDTrackData.buryPointApi("121564", params);
                login();
                break;
            case R.id.iv_wechat_btn:
                BuriedPointBusssinesParams params2 = new BuriedPointBusssinesParams();
                params2.addParam("login_type", "2");
                SDTrackData.buryPointApi("121564", params2);
                // WeChat login uses the same agreement gate as phone login, but shows the dialog
                // without the operator agreement text.
                if (mLoginProtoView.isAgree()) {
                    SDTrackData.buryPointClick("116690", null);
                    weChatLogin();
                } else {
                    showLoginDialog(TYPE_WECHAT);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Returns null; the presenter this screen uses comes from addCommonPresenter instead.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Sends the captured number with a fixed code string; the result arrives through
     * sendVerifyCodeSuccess or sendVerifyCodeFail, because initLogin registered this activity on
     * mSDLoginUtils.
     */
    private void sendVerifyCode() {
        mSDLoginUtils.sendVerifyCode(inputPhone, "REG-CCUBVDEW");
    }

    /**
     * The loading dialog is closed only while the activity is still live, and then the code screen
     * opens.
     */
    @Override
    public void sendVerifyCodeSuccess() {
        if (!isFinishing()) {
            LoadingDialogUtil.close();
        }
        SdToast.showNormal(getString(R.string.send_code));
        gotoVerity();
    }

    /**
     * A server message is shown when it has one; an empty message falls back to a generic "code
     * sending failed" text, and a failure event is tracked.
     */
    @Override
    public void sendVerifyCodeFail(String msg) {
        if (!isFinishing()) {
            LoadingDialogUtil.close();
        }
        SdToast.showNormal(TextUtils.isEmpty(msg) ? "验证码发送失败" : msg);
        SDTrackData.buryPointDialog("123219", null);
    }

    /**
     * Has no body, so code verification results are not handled on this screen.
     */
    @Override
    public void verifyCodeFail(String msg) {

    }

    /**
     * Has no body; entering and checking the code happen in LoginAuthCodeActivity.
     */
    @Override
    public void verifyCodeSuccess(SDLoginUserInfo userInfo) {

    }

    /**
     * Opens the link for the clicked span that setTextHint tagged: 1 is the user agreement, 2 is
     * the privacy policy, and 3 is the operator agreement URL.
     */
    @Override
    public void onTextClick(int which) {
        String url = "";
        switch (which) {
            case 1:
                url = "https://www.app-provider.example/pro/content/182";
                break;
            case 2:
                url = "https://www.app-provider.example/pro/content/169";
                break;
            case 3:
                if (mOneLoginPhoneBean != null) {
                    url = mOneLoginPhoneBean.getAgreementUrl();
                }
                break;
            default:
                break;
        }
        // Any other id, or id 3 without a bean, leaves url as the empty string it started with,
        // and that empty string is still passed on.
        JumpUtils.jumpForUrl(url);
    }


    /**
     * Has no body; number lookups are not handled on this screen.
     */
    @Override
    public void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean) {

    }

    /**
     * 登陆回调
     *
     * @param sdOneLoginResultBean
     */
    @Override
    public void getOneLoginResultBean(SDOneLoginResultBean sdOneLoginResultBean) {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.close();
        }
        // Handles three outcomes: success logs the user in, failure shows the server message or a
        // generic retry text, and a null result shows the generic text.
        if (sdOneLoginResultBean != null) {
            if (sdOneLoginResultBean.isSuccess()) {
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.put("login_type", "0");
                SDTrackData.buryPointClick("117243", params);
                // Only a non-null converted user is saved and announced through LoginEvent; the
                // report, the RESULT_OK and finish still run when the conversion returns null.
                UserInfo userInfo = LoginUtil.changeUserInfo(sdOneLoginResultBean.getUserInfo());
                if (userInfo != null) {
                    UserInfoUtils.savaLocal(userInfo);
                    LoginEvent.post(userInfo, 0);
                }
                LoginUtil.loginReport("0");
                setResult(RESULT_OK);
                finish();
            } else {
                String message = sdOneLoginResultBean.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "登录失败，稍后重试";
                }
                SdToast.showNormal(message);
            }
        } else {
            SdToast.showNormal("登录失败，稍后重试");
        }
    }

    /**
     * Selected state drives the button's look and clickable state gates taps, so both always
     * change together.
     */
    private void setBtnStatus(boolean b) {
        mBtnGetAuthCode.setSelected(b);
        mBtnGetAuthCode.setClickable(b);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Tracks the page view with the ad parameters and registers for the WeChat result events;
     * onDestroy unregisters.
     */
    @Override
    protected void init() {
        SDTrackData.buryPointDialog("116687", getTrackParams());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initLogin();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Creates the presenter and stores it in mApolloPresenter in the same expression, so the field
     * and the returned array hold the same instance.
     */
    @Override
    public BasePresenter[] addCommonPresenter() {
        return new BasePresenter[]{mApolloPresenter = new ApolloPresenter()};
    }

    /**
     * Focuses the phone input and, after a 200 ms delay on a one-shot Timer, asks the input method
     * to show the soft keyboard for it.
     */
    private void setEditTextState() {
        mPhoneInputView.setFocusable(true);
        mPhoneInputView.setFocusableInTouchMode(true);
        //请求焦点
        mPhoneInputView.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer cancels itself on its first run, so the task runs at most once and the
                // timer thread is released.
                timer.cancel();
                //再开启键盘
                if (mPhoneInputView != null) {
                    InputMethodManager inputManager =
                            (InputMethodManager) mPhoneInputView.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mPhoneInputView, 0);
                }
            }
        }, 200);
    }

    /**
     * Turns the consent text into clickable, colored spans tagged 1, 2 and 3, which route to
     * onTextClick. It returns null for empty content, and showLoginDialog then falls back to plain
     * text.
     */
    private SpannableStringBuilder setTextHint(String content, int type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableStringBuilder spannableContent = new SpannableStringBuilder(content);
        int color = ContextCompat.getColor(this, R.color.color_1F59F8);
        ForegroundColorSpan userColorSpan = new ForegroundColorSpan(color);
        String startUser = getString(R.string.text_login_dialog_user);
        // Each link is found by searching for the same resource string that showLoginDialog
        // appended, so the two methods must keep building the text in matching order and with
        // matching strings.
        int startStartUser = content.indexOf(startUser);
        int endStartUser = content.indexOf(startUser) + startUser.length();
        TextClick textClickUser = new TextClick(this, 1);
        textClickUser.setOnTextClickListener(this);
        spannableContent.setSpan(textClickUser, startStartUser, endStartUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //界面点击
        spannableContent.setSpan(userColorSpan, startStartUser, endStartUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //提示

        String hint_privacy = getString(R.string.text_login_dialog_privacy);
        int starPrivacy = content.indexOf(hint_privacy);
        int endPrivacy = content.indexOf(hint_privacy) + hint_privacy.length();
        TextClick textClickPrivacy = new TextClick(this, 2);
        textClickPrivacy.setOnTextClickListener(this);
        spannableContent.setSpan(textClickPrivacy, starPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // a span object can only cover one range, so each link gets its own color span
        spannableContent.setSpan(new ForegroundColorSpan(color), starPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The operator span uses the same condition and format as showLoginDialog, so it is added
        // only when that text was actually appended.
        if (type == TYPE_PHONE_LOGIN) {
            if (mOneLoginPhoneBean != null && !TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                String hint_operator = String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName());
                int starOperator = content.indexOf(hint_operator);
                int endOperator = content.indexOf(hint_operator) + hint_operator.length();
                TextClick textClickOperator = new TextClick(this, 3);
                textClickOperator.setOnTextClickListener(this);
                spannableContent.setSpan(textClickOperator, starOperator, endOperator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableContent.setSpan(new ForegroundColorSpan(color), starOperator, endOperator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableContent;
    }

    /**
     * Builds and shows the consent dialog. The text is the intro, the user agreement and privacy
     * links, and for phone login the operator agreement when a name is known; the dialog cannot be
     * dismissed by the back key or an outside touch.
     */
    private void showLoginDialog(int type) {
        SDTrackData.buryPointDialog("121439", null);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.text_login_dialog_content));
        stringBuilder.append(getString(R.string.text_login_dialog_user));
        stringBuilder.append(getString(R.string.text_login_dialog_privacy));
        if (type == TYPE_PHONE_LOGIN) {
            if (mOneLoginPhoneBean != null && !TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                stringBuilder.append(String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName()));
            }
        }
        // setTextHint searches this exact string for the link texts.
        SpannableStringBuilder textHint = setTextHint(stringBuilder.toString(), type);
        if (textHint == null) {
            textHint = new SpannableStringBuilder(stringBuilder.toString());
        }
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCancelabled(false).setCancelOnTouchOutside(false).setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setLeftButton(getString(R.string.text_disagree)).setRightButton(getString(R.string.text_agree))
                .setTitleStr(getString(R.string.text_login_dialog_title))
                .setContentMovementMethod(true)
                .setContent(textHint).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDTrackData.buryPointClick("121440", null);
                // Agreeing repeats login()'s checks on the number captured in inputPhone and then
                // continues the same flow; for WeChat it starts WeChat login directly.
                if (type == TYPE_PHONE_LOGIN) {
                    SDTrackData.buryPointClick("116689", null);
                    if (TextUtils.isEmpty(inputPhone)) {
                        SdToast.showNormal(getString(R.string.phone_number_text));
                        return;
                    }
                    if (!CommonMethod.isMobileNO(inputPhone)) {
                        SdToast.showNormal(getString(R.string.not_phone_number_text));
                        return;
                    }
                    verificationSwitch();
                } else {
                    SDTrackData.buryPointClick("116690", null);
                    weChatLogin();
                }
            }
        })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDTrackData.buryPointClick("121441", null);
                    }
                });
        dialog.show();
    }

    /**
     * Marks WXEntryActivity's next result as a login and opens WeChat; the outcome returns as
     * WXCancelEvent or LoginEvent, handled below.
     */
    private void weChatLogin() {
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        SDLoginWXUtils.getInstance().loginToWx();
    }

    /**
     * Reuses the existing instance and runs initLogin again, which resets the views and creates
     * fresh login helpers.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initLogin();
    }

    /**
     * Closes this screen only when the code screen returns and TokenManager reports a login;
     * otherwise the user stays here and can try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_LOGIN_AUTH) {
            if (TokenManager.getInstance().isLogin()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Posts BIND_CANCEL, tracks the exit with the ad parameters and finishes with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        BindMobileEvent.post(BindMobileEvent.BIND_CANCEL);
        SDTrackData.buryPointClick("116691", getTrackParams());
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Unregisters from EventBus, clears the captured number and releases the SMS helper when one
     * was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        inputPhone = null;
        if (mSDLoginUtils != null) {
            mSDLoginUtils.onDestroy();
        }
    }

    /**
     * Forces portrait whenever landscape orientation is requested at resume time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 微信登录失败
     *
     * @param cancelEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXFail(WXCancelEvent cancelEvent) {
        // Any WXCancelEvent gets the same failure toast; this screen stays open so the user can
        // retry.
        SdToast.showNormal(getString(R.string.text_wx_login_fail));
    }

    /**
     * 微信登录成功
     *
     * @param loginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLogin(LoginEvent loginEvent) {
        UserInfo userInfo = loginEvent.userInfo;
        // Acts only on a type-0 event that carries a user. A user without a bound mobile number is
        // sent to OneBindActivity first, and either way this screen finishes with RESULT_OK.
        if (userInfo != null && loginEvent.type == 0) {
            if (!userInfo.isBindMobile()) {//未绑定手机号 跳转绑定 手机号界面
                Intent intent = new Intent(PhoneLoginActivity.this, OneBindActivity.class);
                startActivity(intent);
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Asks the server for the "sdbao.app.supervision.register.switch" value; resApollo receives
     * it. If the presenter is null, no loading dialog appears and nothing happens.
     */
    private void verificationSwitch() {
        if (mApolloPresenter != null) {
            LoadingDialogUtil.show(this);
            mApolloPresenter.reqApolloData("sdbao.app.supervision.register.switch");
        }
    }

    private void verifyNewRegister() {
        if (mApolloPresenter != null) {
            long ts = System.currentTimeMillis();
            // The token is the AES encryption, with CommonMethod.aesEncrypt and a key from
            // resources, of the number, "&&" and the current epoch milliseconds, for example
            // "13812345678&&" followed by the timestamp.
            String token = CommonMethod.aesEncrypt(inputPhone + "&&" + ts, getString(R.string.aes_key));
            mApolloPresenter.verifyNewRegister(inputPhone, token);
        }
    }

    /**
     * Has no body; the user-protocol result is not used here.
     */
    @Override
    public void resUserProtocol(boolean isLogin) {

    }

    /**
     * Runs the extra registration check only when the request succeeds and the value is exactly
     * "1"; a failed request, an empty value or any other value goes straight to checkLoginType.
     */
    @Override
    public void resApollo(boolean isSucceed, String response) {
        if (isSucceed) {
            if (!TextUtils.isEmpty(response) && TextUtils.equals(response, "1")) {
                verifyNewRegister();
            } else {
                checkLoginType();
            }
        } else {
            checkLoginType();
        }
    }

    @Override
    public void resNewRegister(int code, String response) {
        // Code 10010 stops the flow: its response text is shown and the loading dialog is closed.
        // Any other code continues to checkLoginType.
        if (code == 10010) {
            SdToast.showNormal(response);
            if (!isFinishing()) {
                LoadingDialogUtil.close();
            }
        } else {
            checkLoginType();
        }
    }

    /**
     * Has no body; integer switch values are not used on this screen.
     */
    @Override
    public void reqApolloIntData(String key, boolean isSucceed, int value) {

    }

}
