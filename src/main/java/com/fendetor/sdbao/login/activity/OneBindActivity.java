/*
 * Binds a mobile number to the current account by one-tap carrier verification, and falls back to
 * manual phone binding. initView calls initLogin, which shows a loading dialog and asks
 * SDOneLoginUtils for the device's number. The answer arrives in getNumberResult, which fills the
 * number and operator views and keeps the bean for the agreement texts. The bind button goes
 * through agreement consent, then oneBindClick requests a bind with the stored sdToken, and
 * getOneLoginResultBean saves the returned user and finishes with RESULT_OK. Manual binding runs
 * PhoneBindActivity for REQ_PHONE_BIND, and its result code is passed straight up to this screen's
 * caller.
 */
package com.fendetor.sdbao.login.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.login.utils.SDOneLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.login.view.LoginAgreementView;
import com.fendetor.sdbao.splash.TextClick;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.view.CommonDialog;

/**
 * des: 一键绑定
 */
@BuriedPointPageParams(pageId = "app1634095482712")
@Route(path = "/loginModule/new/bind")
public class OneBindActivity extends SdBaoBaseActivity implements TextClick.OnTextClickListener, SDOneLoginCallBack {

    /**
     * Request code for PhoneBindActivity, used both by the manual-bind button and by the fallback
     * in getNumberResult; onActivityResult matches on it to forward the result.
     */
    public static final int REQ_PHONE_BIND = 1003;
    /**
     * Created anew by every initLogin call, with this activity as its callback; oneBindClick
     * depends on it, so it must not run before initView.
     */
    private SDOneLoginUtils mSDOneLoginUtils;
    /**
     * Set only when the number lookup succeeds and null until then; while it is null, the consent
     * dialog, the span builder and the operator link all leave out the operator agreement.
     */
    private SDOneLoginPhoneBean mOneLoginPhoneBean;

    @BindView(R.id.one_bind_proto_view)
    LoginAgreementView loginProtocalView;
    @BindView(R.id.one_bind_phone_num)
    TextView tvLoginPhoneNum;
    @BindView(R.id.one_bind_operator)
    TextView tvOperatorName;

    @Override
    public BasePresenter getPresenter() {
        // No presenter; this screen drives SDOneLoginUtils directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_bind;
    }

    @Override protected void initView() {
        initLogin(getIntent());
    }

    /**
     * Also called from onNewIntent, so a newly delivered intent restarts the number lookup with a
     * fresh SDOneLoginUtils.
     */
    private void initLogin(Intent intent) {
        if (intent != null) {
            // The agreement view is switched to its bind-mobile mode only when an intent is
            // present.
            loginProtocalView.currentLoginStatus(LoginAgreementView.BIND_MOBILE);
        }
        if (!isDestroyed() || !isFinishing()) {
            // The loading dialog opened here stays up until getNumberResult closes it.
            LoadingDialogUtil.show(this);
        }
        // Pre-ticks the agreement box from the shared AppConstant flag, so consent given elsewhere
        // carries over.
        loginProtocalView.setSelect(AppConstant.isSelectProtocol);
        mSDOneLoginUtils = new SDOneLoginUtils();
        mSDOneLoginUtils.setOneLoginCallBack(this);
        // The lookup is asynchronous; its outcome comes back through getNumberResult.
        mSDOneLoginUtils.reqOneLoginPhone();
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The manual binding screen's result code, including a cancel, is passed up unchanged, and
        // this screen closes as well, so the caller gets a single result.
        if (requestCode == REQ_PHONE_BIND) {
            setResult(resultCode);
            finish();
        }
    }

    @Override public void onBackPressed() {
        // The close button also lands here, so both paths report a cancel: a LoginEvent with a
        // null user and code 2, then RESULT_CANCELED.
        SDTrackData.buryPointClick("116702", null);
        LoginEvent.post(null, 2);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.one_bind_closed, R.id.one_bind_phone_login, R.id.one_bind_btn})
    public void onItemClick(View view) {
        // Drops a tap that follows another too quickly, on top of the debouncing done by the view
        // binding.
        if (CommonMethod.isSlowFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.one_bind_closed:
                onBackPressed();
                break;
            case R.id.one_bind_btn:
                BuriedPointBusssinesParams oneBindParams = new BuriedPointBusssinesParams();
                oneBindParams.addParam("login_type", "0");
                SDTrackData.buryPointApi("121564", oneBindParams);
                // Binding starts only if the agreement is already accepted; otherwise the consent
                // dialog opens, and its agree button calls oneBindClick itself.
                if (loginProtocalView != null && loginProtocalView.isAgree()) {
                    oneBindClick();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.one_bind_phone_login:
                SDTrackData.buryPointClick("116701", null);
                // Manual binding is started for a result so onActivityResult can forward its
                // outcome.
                Intent intent = new Intent(this, PhoneBindActivity.class);
                startActivityForResult(intent, REQ_PHONE_BIND);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initLogin(intent);
    }

    /**
     * Shows a loading dialog before the request; getOneLoginResultBean closes it, or this method
     * closes it at once when no stored token exists.
     */
    private void oneBindClick() {
        SDTrackData.buryPointClick("116700", null);
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.show(this);
        }
        String sdToken = UserInfoUtils.getStringData("sdToken");
        if (!TextUtils.isEmpty(sdToken)) {
            // The fixed arguments are passed through as they stand; the outcome arrives in
            // getOneLoginResultBean.
            mSDOneLoginUtils.reqOneLoginToken(sdToken, "13", "SDB", Utils.getChannel(), "3", "sdbapp", "androidConfig");
        } else {
            // Without a stored token no request is sent, so the dialog is closed here and the
            // default failure toast is shown.
            LoadingDialogUtil.close();
            SdToast.showNormal("绑定失败，稍后重试");
        }
    }

    /**
     * 设置协议文本内容
     */
    private SpannableStringBuilder setTextHint(String content) {
        // Returns null for empty content; showLoginDialog then falls back to an unstyled builder
        // of the same text.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        final SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        final ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1F59F8));

        //用户协议
        String txtUser = getString(R.string.text_login_dialog_user);
        // Finds the user agreement title in the content and marks it clickable with TextClick type
        // 1, which onTextClick maps to the user agreement; e.g. a 4-character title found at index
        // 10 is spanned over 10 to 14, end exclusive.
        int startUser = content.indexOf(txtUser);
        int endUser = content.indexOf(txtUser) + txtUser.length();
        TextClick textSpanUser = new TextClick(this, 1);
        textSpanUser.setOnTextClickListener(this);
        ssb.setSpan(textSpanUser, startUser, endUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(what, startUser, endUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私协议
        String txtPrivacy = getString(R.string.text_login_dialog_privacy);
        // Same as above for the privacy title, with TextClick type 2.
        int startPrivacy = content.indexOf(txtPrivacy);
        int endPrivacy = content.indexOf(txtPrivacy) + txtPrivacy.length();
        TextClick textSpanPrivacy = new TextClick(this, 2);
        textSpanPrivacy.setOnTextClickListener(this);
        ssb.setSpan(textSpanPrivacy, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(what, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //运营商协议
        if (mOneLoginPhoneBean != null) {
            String txtOperator;
            if (TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                txtOperator = getString(R.string.text_current_operator);
            } else {
                txtOperator = String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName());
            }
            int startOperator = content.indexOf(txtOperator);
            int endOperator = content.indexOf(txtOperator) + txtOperator.length();
            // Type 3 tells onTextClick to open the operator's own agreement link from the lookup
            // bean.
            TextClick textSpanOperator = new TextClick(this, 3);
            textSpanOperator.setOnTextClickListener(this);
            ssb.setSpan(textSpanOperator, startOperator, endOperator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(what, startOperator, endOperator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * 登陆提示dialog
     */
    private void showLoginDialog() {
        // Content is built in a fixed order: intro text, operator agreement if the lookup
        // succeeded, then user and privacy agreements; setTextHint then makes each title
        // clickable.
        SDTrackData.buryPointDialog("121446", null);
        StringBuilder dialogBuilder = new StringBuilder();
        dialogBuilder.append(getString(R.string.text_login_dialog_content));
        if (mOneLoginPhoneBean != null) {
            if (TextUtils.isEmpty(mOneLoginPhoneBean.getAgreementName())) {
                dialogBuilder.append(getString(R.string.text_current_operator));
            } else {
                dialogBuilder.append(String.format(getString(R.string.text_login_dialog_operator), mOneLoginPhoneBean.getAgreementName()));
            }
        }
        dialogBuilder.append(getString(R.string.text_login_dialog_user));
        dialogBuilder.append(getString(R.string.text_login_dialog_privacy));
        SpannableStringBuilder ssb = setTextHint(dialogBuilder.toString());
        if (ssb == null) {
            ssb = new SpannableStringBuilder(dialogBuilder.toString());
        }
        // Back and outside taps are disabled, so the dialog can only be left through agree or
        // disagree.
        CommonDialog mDialog = new CommonDialog(this);
        mDialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton(getString(R.string.text_disagree))
                .setRightButton(getString(R.string.text_agree))
                .setTitleStr(getString(R.string.text_login_dialog_title))
                .setContentMovementMethod(true)
                .setContent(ssb)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing starts the bind request straight away.
                        SDTrackData.buryPointClick("121447", null);
                        oneBindClick();
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disagreeing only records the click; no bind request is made.
                        SDTrackData.buryPointClick("121448", null);
                    }
                });
        mDialog.show();
    }

    @Override
    public void onTextClick(int type) {
        String url = "";
        switch (type) {
            case 1:
                //用户协议
                url = "https://www.app.example/pro/content/182";
                break;
            case 2:
                //隐私协议
                url = "https://www.app.example/pro/content/169";
                break;
            case 3:
                //运营商协议
                if (mOneLoginPhoneBean != null) {
                    url = mOneLoginPhoneBean.getAgreementUrl();
                }
                break;
        }
        JumpUtils.jumpForUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page view on every resume, including the return from PhoneBindActivity.
        SDTrackData.buryPointDialog("116699", null);
    }

    @Override
    public void getNumberResult(SDOneLoginPhoneBean sdoneLoginPhoneBean) {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.close();
        }
        // Success needs a non-null bean whose isIfNumberResult is true; any other answer sends the
        // user straight to manual binding for a result.
        if (sdoneLoginPhoneBean != null && sdoneLoginPhoneBean.isIfNumberResult()) {
            //获取本机号码成功
            mOneLoginPhoneBean = sdoneLoginPhoneBean;
            String phoneNum = sdoneLoginPhoneBean.getPhoneNum();
            String operatorName = sdoneLoginPhoneBean.getOperator();
            tvLoginPhoneNum.setText(TextUtils.isEmpty(phoneNum) ? "" : phoneNum);
            tvOperatorName.setText(TextUtils.isEmpty(operatorName) ? "" : operatorName);
            // Hands the operator agreement name and link to the agreement view so it can show
            // them.
            loginProtocalView.supplierData(sdoneLoginPhoneBean.getAgreementName(), sdoneLoginPhoneBean.getAgreementUrl());
        } else {
            //获取本机号码失败，改用手机号绑定
            Intent intent = new Intent(this, PhoneBindActivity.class);
            startActivityForResult(intent, REQ_PHONE_BIND);
        }
    }

    @Override
    public void getOneLoginResultBean(SDOneLoginResultBean sdOneLoginResultBean) {
        if (!isDestroyed() || !isFinishing()) {
            LoadingDialogUtil.close();
        }
        if (sdOneLoginResultBean != null) {
            if (sdOneLoginResultBean.isSuccess()) {
                //一键绑定成功
                Log.i("anzh", "绑定成功");
                BuriedPointBusssinesParams oneParam = new BuriedPointBusssinesParams();
                oneParam.put("login_type", "0");
                SDTrackData.buryPointClick("117243", oneParam);
                SDTrackData.buryPointDialog("121457", null);
                // On success: broadcast BIND_SUCCESS, save the converted user and post LoginEvent
                // code 0 only when conversion yields non-null, report login type "0", then finish
                // with RESULT_OK.
                BindMobileEvent.post(BindMobileEvent.BIND_SUCCESS);
                UserInfo info = LoginUtil.changeUserInfo(sdOneLoginResultBean.getUserInfo());
                if (info != null) {
                    UserInfoUtils.savaLocal(info);
                    LoginEvent.post(info, 0);
                }
                LoginUtil.loginReport("0");
                setResult(RESULT_OK);
                finish();
            } else {
                //一键绑定失败
                Log.i("anzh", "一键绑定失败");
                // A non-empty server message replaces the default text; the screen stays open, so
                // the user can try again.
                String msg = "绑定失败，稍后重试";
                if (!TextUtils.isEmpty(sdOneLoginResultBean.getMessage())) {
                    msg = sdOneLoginResultBean.getMessage();
                }
                SdToast.showNormal(msg);
            }
        } else {
            //一键绑定失败
            Log.i("anzh", "一键绑定失败");
            // A null result is handled as a failure and gets the default message.
            SdToast.showNormal("绑定失败，稍后重试");
        }
    }
}
