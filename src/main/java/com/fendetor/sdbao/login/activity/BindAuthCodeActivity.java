/*
 * Confirms binding a phone number with an SMS code. On open, and again on a new intent, it reads
 * the number from the extras, shows it grouped with spaces, installs the code watcher and starts a
 * 60-second countdown that locks the resend text. A sixth typed digit or a confirm tap sends the
 * code through SDLoginUtils.verifyBind. Tapping resend after the countdown asks for a new code;
 * each request shows a loading dialog. Results arrive through the SDPhoneLoginCallback methods,
 * which close the dialog and either show an error or store the user, post the bind and login
 * events, and finish with RESULT_OK.
 */
package com.fendetor.sdbao.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;

import java.util.concurrent.TimeUnit;

/**
 * [带有入参的页面]
 * 绑定手机号验证码
 */
@BuriedPointPageParams(pageId = "app1638414572961")
public class BindAuthCodeActivity extends SdBaoBaseActivity implements SDPhoneLoginCallback {

    @BindView(R.id.bind_auth_code_btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.bind_auth_code_tv_second)
    TextView mTvSecond;

    @BindView(R.id.bind_auth_code_et_code)
    EditText mEtCode;

    @BindView(R.id.bind_auth_code_tv_phone)
    TextView mTvPhone;

    /**
     * Created once by startTimer and reused; cancelled and cleared in onDestroy.
     */
    private TimerCount timerCount;
    /**
     * Raw number from the intent extras; it stays empty when none is given, and the resend tap
     * checks it before requesting a code.
     */
    private String phoneNo = "";

    private static final int MAX_INPUT = 6;
    /**
     * Equals 3: confirm is enabled once the code has more than 3 characters, while 6 characters
     * trigger login automatically.
     */
    private static final int AT_MOST_INPUT_NUM = MAX_INPUT / 2;
    private SDLoginUtils mSDLoginUtils;
    private TextWatcher mCodeWatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_auth_code;
    }

    @Override
    protected void initView() {
        mSDLoginUtils = new SDLoginUtils(this);
        mSDLoginUtils.setPhoneLoginCallBack(this);
        initPhoneNo();
        initCodeEditText();
        sendCode();
    }

    /**
     * Returning early when there are no extras or no number leaves phoneNo and the phone text as
     * they were.
     */
    private void initPhoneNo() {
        BaseBundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        phoneNo = extras.getString("phone_number");
        if (StringUtils.isEmpty(phoneNo)) {
            return;
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < phoneNo.length(); i++) {
            if (i != 3 && i != 7) {
                temp.append(phoneNo.charAt(i));
                continue;
            }
            // Characters at index 3 and 7 get a leading space, so "13812345678" becomes "138 1234
            // 5678".
            temp.append(" " + phoneNo.charAt(i));
        }
        String phone = temp.toString();
        String strOne = getString(R.string.tv_login_phone_num_str);
        String strTwo = strOne + " " + phone;
        SpannableString spannableString = new SpannableString(strTwo);

        ForegroundColorSpan blackColor = new ForegroundColorSpan(getResources().getColor(R.color.color_848484));
        ForegroundColorSpan blueColor = new ForegroundColorSpan(getResources().getColor(R.color.color_1c73fe));
        // The label gets color_848484, and everything after it, the space and the number, gets
        // color_1c73fe.
        spannableString.setSpan(blackColor, 0, strOne.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueColor, strOne.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPhone.setText(spannableString);

    }

    /**
     * EditText其他效果
     */
    private void initCodeEditText() {
        // Removing the previous watcher keeps a second call from onNewIntent from stacking
        // watchers and firing login twice.
        if (mCodeWatcher != null) {
            mEtCode.removeTextChangedListener(mCodeWatcher);
        }
        mCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnStatus(s.toString().length() > AT_MOST_INPUT_NUM);
                // Fires each time the text becomes exactly 6 characters long, so editing a full
                // code triggers login again.
                if (s.toString().length() == MAX_INPUT) {
                    SDTrackData.buryPointInput("121445", null);
                    login();
                    // 当第6位输入结束后，自动收起键盘
                    VirtualKeyUtils.closeKeyBord(BindAuthCodeActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtCode.addTextChangedListener(mCodeWatcher);
        SDTrackData.buryPointClick("116704", null);
        // Returns false so the EditText still handles the touch; only the finger-up event is
        // recorded.
        mEtCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SDTrackData.buryPointClick("116704", null);
                }
                return false;
            }
        });
    }

    /**
     * Confirm is highlighted and clickable only when status is true; while it is not clickable,
     * taps do not reach onClick.
     */
    private void setBtnStatus(boolean status) {
        mBtnConfirm.setSelected(status);
        mBtnConfirm.setClickable(status);
    }

    /**
     * 倒计时
     */
    private void startTimer() {
        if (timerCount == null) {
            // The extra 500 ms makes the first tick show 60 rather than 59: 60500 / 1000 = 60,
            // then 59500 gives 59, and so on each second until onFinish.
            timerCount = new TimerCount(TimeUnit.SECONDS.toMillis(60) + 500,TimeUnit.SECONDS.toMillis(1));
        }
        timerCount.start();
    }

    @OnClick({R.id.bind_auth_code_btn_confirm, R.id.bind_auth_code_tv_second})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_auth_code_btn_confirm: // 确认
                login();
                break;
            case R.id.bind_auth_code_tv_second: // 倒计时

                // The resend text is tappable only after the countdown finishes. It needs a phone
                // number and shows the loading dialog until a sendVerifyCode callback closes it.
                SDTrackData.buryPointClick("116706", null);
                if (!TextUtils.isEmpty(phoneNo)) {
                    LoadingDialogUtil.show(this);
                    mSDLoginUtils.sendVerifyCode(phoneNo, "REG-CCUBVDEW");
                } else {
                    SdToast.showNormal("请重新输入手机号");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the initView setup while reusing the existing mSDLoginUtils.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPhoneNo();
        initCodeEditText();
        sendCode();
    }

    /**
     * Requests no code itself: it only locks the resend text and starts the countdown. initView
     * calls it on open, and sendVerifyCodeSuccess calls it after a resend.
     */
    private void sendCode() {
        mTvSecond.setClickable(false);
        startTimer();
    }

    /**
     * Called from both the confirm tap and the sixth digit; the loading dialog stays open until
     * verifyCodeSuccess or verifyCodeFail closes it.
     */
    private void login() {
        if (verification()) {
            String code = mEtCode.getText().toString().trim();
            SDTrackData.buryPointClick("116705", null);
            // 登陆时收起键盘
            VirtualKeyUtils.closeKeyBord(this);
            LoadingDialogUtil.show(this);
            mSDLoginUtils.verifyBind(phoneNo, "REG-CCUBVDEW", "13", "SDB", "3", code);
        }
    }

    /**
     * 登录资料校验
     */
    public boolean verification() {
        // Checks only that the code is not empty, so a confirm tap with 4 or 5 characters still
        // calls verifyBind; the code is trimmed later in login, not here.
        String code = mEtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            SdToast.showNormal(getString(R.string.enter_code_text));
            return false;
        }
        return true;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a LoginEvent with no user and code 2 on leaving, unlike the user with code 0
        // posted on success.
        LoginEvent.post(null, 2);
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // The dialog is closed only while the activity is alive, but the countdown restart and the
        // toast run regardless.
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        sendCode();
        SdToast.showNormal(getString(R.string.send_code));
    }

    @Override
    public void sendVerifyCodeFail(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        // The countdown is not restarted on failure, so the resend text stays tappable for another
        // try.
        SdToast.showNormal(TextUtils.isEmpty(msg) ? "验证码发送失败" : msg);
    }

    @Override
    public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        // Order on success: report, announce the bind, convert and store the user locally, post
        // the login change with code 0, then return RESULT_OK and close.
        Log.i("BindAuthCode", "手机号绑定成功");
        SDTrackData.buryPointDialog("121455", null);
        BindMobileEvent.post(BindMobileEvent.BIND_SUCCESS);
        UserInfo userInfo = LoginUtil.changeUserInfo(sdLoginUserInfo);
        UserInfoUtils.savaLocal(userInfo);
        //通知用户信息变更
        LoginEvent.post(userInfo, 0);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void verifyCodeFail(String msg) {
        if (!isFinishing() && !isDestroyed()) {
            LoadingDialogUtil.close();
        }
        Log.i("BindAuthCode", "手机号绑定失败");
        if (TextUtils.isEmpty(msg)) {
            SdToast.showNormal("绑定失败，稍后重试");
        } else {
            SdToast.showNormal(msg);
        }
        BuriedPointBusssinesParams ps = new BuriedPointBusssinesParams();
        // msg may be null or empty here and is passed as given, while the toast above falls back
        // to a default text.
        ps.addParam("failure_reason", msg);
        SDTrackData.buryPointDialog("121456", ps);
    }

    @Override
    public LoginPresenter getPresenter() {
        // There is no presenter; requests go through mSDLoginUtils, and results come back through
        // the callback methods this class implements.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDTrackData.buryPointDialog("116703", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops onTick and onFinish from touching the views of a
        // destroyed activity.
        if (timerCount != null) {
            timerCount.cancel();
            timerCount = null;
        }
    }

    /**
     * Makes the resend text tappable again and shows it in color_1c73fe once the countdown ends.
     */
    private void resetStatus() {
        mTvSecond.setClickable(true);
        mTvSecond.setText(getResources().getText(R.string.resend_text));
        mTvSecond.setTextColor(getResources().getColor(R.color.color_1c73fe));
    }

    /**
     * An inner class, so its callbacks can update mTvSecond directly.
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
            // Shows whole seconds left, rounded down, so 37400 ms shows 37s.
            mTvSecond.setText(millisUntilFinished / 1000 + "s" + "后重新发送");
            mTvSecond.setTextColor(getResources().getColor(R.color.color_999));// 置为灰色
        }
    }
}
