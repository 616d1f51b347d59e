/*
 * Drives the SMS-code login screen. It reads the phone number from the launching intent, shows it
 * grouped, starts a 60-second resend countdown and watches the code field. Typing six characters
 * or pressing confirm hands the phone number and the trimmed code to SDLoginUtils, which answers
 * through the SDPhoneLoginCallback methods at the end of the class. Each of those callbacks closes
 * the loading dialog opened before the request, and a successful login saves the user, posts a
 * LoginEvent and finishes with RESULT_OK. initView and onNewIntent run the same three setup steps
 * in the same order, so a reused instance is set up again for the new number.
 */
package com.fendetor.sdbao.login.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.presenter.LoginPresenter;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;

import java.util.concurrent.TimeUnit;

@BuriedPointPageParams(pageId = "app1638414572961")
public class LoginAuthCodeActivity extends SdBaoBaseActivity implements SDPhoneLoginCallback {

    @BindView(R.id.login_auth_code_btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.login_auth_code_tv_second)
    TextView mTvSecond;
    @BindView(R.id.login_auth_code_et_code)
    EditText mEtCode;
    @BindView(R.id.login_auth_code_tv_phone)
    TextView mTvPhone;

    /**
     * 最少输入几个
     */
    private static final int AT_MOST_INPUT_NUM = 3;
    /**
     * 最多输入
     */
    private static final int MAX_INPUT = 6;
    /**
     * Created once by startTimer and reused for every restart. onDestroy cancels and clears it so
     * that no tick touches the views after the activity is gone.
     */
    private TimerCount timerCount;
    /**
     * Starts empty, but initPhoneNo overwrites it with whatever the extra holds. That is null when
     * the bundle exists without the key, which the resend click covers with TextUtils.isEmpty.
     */
    private String phoneNo = "";
    private SDLoginUtils mSDLoginUtils;
    /**
     * Kept so initCodeEditText can remove the previous watcher before adding a new one.
     */
    private TextWatcher mCodeWatcher;

    /**
     * get LoginPresenter
     */
    @Override
    public LoginPresenter getPresenter() {
        return null;
    }

    /**
     * get xml
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_auth_code;
    }

    /**
     * init view
     */
    @Override
    protected void initView() {
        // The login helper reports the results of sendVerifyCode and verifyLogin to this activity
        // through the callback methods below.
        mSDLoginUtils=new SDLoginUtils(this);
        mSDLoginUtils.setPhoneLoginCallBack(this);
        initPhoneNo();
        initCodeEditText();
        // This does not request a code. It only locks the resend label and starts the countdown.
        sendCode();
    }

    /**
     * get page name
     */
    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a LoginEvent with no user and code 2, unlike the code 0 posted after a successful
        // verification.
        LoginEvent.post(null,2);
    }

    private void initCodeEditText() {
        // Removing the old watcher first means a repeat call from onNewIntent replaces it, instead
        // of stacking a second watcher that would call login twice.
        mEtCode.removeTextChangedListener(mCodeWatcher);
        mCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lower bound is exclusive, so confirm turns active from 4 characters: "123"
                // leaves it off and "1234" turns it on.
                setBtnStatus((s.toString().length() > AT_MOST_INPUT_NUM));
                // Reaching exactly 6 characters submits automatically, and any later edit that
                // brings the length back to 6 submits again.
                if (s.toString().length() == MAX_INPUT) {
                    SDTrackData.buryPointInput("121442", null);
                    login();
                    VirtualKeyUtils.closeKeyBord(LoginAuthCodeActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEtCode.addTextChangedListener(mCodeWatcher);

        // One click event is recorded when the field is set up, and the touch listener records the
        // same event on every finger lift.
        SDTrackData.buryPointClick("116704", null);
        mEtCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SDTrackData.buryPointClick("116704", null);
                }
                // Returning false leaves the touch to the EditText, so focus, cursor and keyboard
                // handling still happen.
                return false;
            }
        });
    }

    private void initPhoneNo() {
        BaseBundle bundle = getIntent().getExtras();
        // The assignment inside the condition updates phoneNo even when the result is empty or
        // null. If the bundle itself is null, the previous value stays.
        if (null != bundle && !StringUtils.isEmpty(phoneNo = bundle.getString("phone_number"))) {
            StringBuilder telBuider = new StringBuilder();
            for (int i = 0; i < phoneNo.length(); i++) {
                // A space goes before the characters at index 3 and 7, so "13812345678" becomes
                // "138 1234 5678".
                if (i == 3 || i == 7) {
                    telBuider.append(" " + phoneNo.charAt(i));
                } else {
                    telBuider.append(phoneNo.charAt(i));
                }
            }
            String formattedPhone = telBuider.toString();
            String phoneConstant = getString(R.string.tv_login_phone_num_str);
            SpannableString spannableString = new SpannableString(phoneConstant + " " + formattedPhone);
            ForegroundColorSpan foregroundColorGray = new ForegroundColorSpan(getResources().getColor(R.color.color_848484));
            ForegroundColorSpan foregroundColorBule = new ForegroundColorSpan(getResources().getColor(R.color.color_1c73fe));
            // The grey span covers the label only. The blue span starts where the label ends, so
            // it also covers the separating space and the grouped number.
            spannableString.setSpan(foregroundColorGray, 0, phoneConstant.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorBule, phoneConstant.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPhone.setText(spannableString);
        }
    }

    private void login() {
        // verification only rejects an empty field, so a code shorter than six characters is still
        // sent when confirm is pressed.
        if (verification()) {
            SDTrackData.buryPointClick("116705", null);
            VirtualKeyUtils.closeKeyBord(this);
            LoadingDialogUtil.show(this);
            // The loading dialog shown above is closed by verifyCodeSuccess or verifyCodeFail. The
            // phone number is sent ungrouped and the code is trimmed.
            mSDLoginUtils.verifyLogin(phoneNo,"REG-CCUBVDEW","13","SDB","3", Utils.getChannel(),mEtCode.getText().toString().trim());
        }
    }

    private void resetStatus() {
        // Runs from the timer's onFinish, making the resend label tappable again once the
        // countdown ends.
        mTvSecond.setClickable(true);
        mTvSecond.setText(getResources().getText(R.string.resend_text));
        mTvSecond.setTextColor(getResources().getColor(R.color.color_1c73fe));
    }

    private void sendCode() {
        mTvSecond.setClickable(false);
        startTimer();
    }

    /**
     * 按钮显示状态
     */
    private void setBtnStatus(boolean e) {
        mBtnConfirm.setSelected(e);
        mBtnConfirm.setClickable(e);
    }

    /**
     * 计时器
     */
    private void startTimer() {
        if (null == timerCount) {
            // The timer runs 60 s plus 500 ms with a 1 s interval. The first tick sees about 60500
            // ms and shows 60; without the extra half second, integer division would show 59
            // first.
            timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(60) + 500, TimeUnit.SECONDS.toMillis(1));
        }
        // Each start() runs the full countdown from the top. It is used on setup and again after a
        // successful resend.
        timerCount.start();
    }

    @OnClick({R.id.login_auth_code_btn_confirm, R.id.login_auth_code_tv_second})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_auth_code_btn_confirm:
                login();
                break;
            case R.id.login_auth_code_tv_second:
                SDTrackData.buryPointClick("116706", null);
                // phoneNo is null or empty when the intent carried no number. In that case the
                // user is asked to enter it again and no request is sent.
                if (!TextUtils.isEmpty(phoneNo)) {
                    LoadingDialogUtil.show(LoginAuthCodeActivity.this);
                    // The answer arrives in sendVerifyCodeSuccess or sendVerifyCodeFail, and both
                    // close this loading dialog.
                    mSDLoginUtils.sendVerifyCode(phoneNo,"REG-CCUBVDEW");
                } else {
                    SdToast.showNormal(("请重新输入手机号"));
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerCount != null) {
            // Cancelling stops pending ticks that would otherwise write to mTvSecond after the
            // views are unbound.
            timerCount.cancel();
            timerCount = null;
        }
    }

    /**
     * 计时器
     */
    class TimerCount extends CountDownTimer {

        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetStatus();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 59400 ms left shows "59s".
            mTvSecond.setText((millisUntilFinished / 1000) + "s后重新发送");
            mTvSecond.setTextColor(getResources().getColor(R.color.color_999));
        }
    }

    public boolean verification() {
        // Only emptiness is checked here. Surrounding whitespace is removed later, when login
        // reads the text for the request.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            SdToast.showNormal(getString(R.string.enter_code_text));
            return false;
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeats the initView steps so that an instance already running picks up the new intent's
        // number and restarts the countdown.
        initPhoneNo();
        initCodeEditText();
        sendCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDTrackData.buryPointDialog("116703", null);
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // The dialog is closed only while the activity is still alive, because the callback can
        // arrive after it finishes. The countdown restart below runs either way.
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        // The 60-second lockout restarts only after the resend request reports success.
        sendCode();
        SdToast.showNormal(getString(R.string.send_code));
    }

    @Override
    public void sendVerifyCodeFail(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        // Falls back to a fixed message when the server gives none.
        SdToast.showNormal(TextUtils.isEmpty(msg) ? ("验证码发送失败") : msg);
    }

    @Override
    public void verifyCodeSuccess(SDLoginUserInfo loginUserInfo) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        buriedPointBusssinesParams.put("login_type", "1");
        SDTrackData.buryPointClick("117243", buriedPointBusssinesParams);

        // The converted user is saved locally and then broadcast with code 0. Login type 0 is then
        // stored in the file_equi_phone preferences before both login reports run.
        UserInfo userInfo = LoginUtil.changeUserInfo(loginUserInfo);
        UserInfoUtils.savaLocal(userInfo);
        LoginEvent.post(userInfo,0);
        SpUtils.getInstance().initSp("file_equi_phone").putData("key_login_type", 0);
        LoginUtil.loginReport("1");
        ReportUtils.loginReport();
        // RESULT_OK tells a caller that started this screen for a result that the login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void verifyCodeFail(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        //登录失败上报
        ReportUtils.loginReport();
        // The message is shown as received, with no fallback text, and it is also attached to the
        // failure tracking event below.
        SdToast.showNormal(msg);
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        buriedPointBusssinesParams.addParam("failure_reason",msg);
        SDTrackData.buryPointDialog("121454", buriedPointBusssinesParams);

    }
}
