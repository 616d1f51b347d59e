/*
 * Shows a screen where the user enters a mobile number to bind, then requests a verification code
 * for it. The input field groups digits 3-4-4 with spaces, and the get-code button becomes active
 * only when the text reaches full length. Tapping the button validates the number, shows a loading
 * dialog and asks SDLoginUtils to send a code; that object reports back through the
 * SDPhoneLoginCallback methods here. On success the screen opens BindAuthCodeActivity for the sent
 * number and relays its result to its own caller; pressing back reports cancellation instead.
 */
package com.fendetor.sdbao.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.login.view.CustomEditText;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.LoadingDialogUtil;
import com.fendetor.sdbao.utils.ResUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 绑定手机号时的页面
 *
 */
@BuriedPointPageParams(pageId = "app1638414511182")
public class PhoneBindActivity extends SdBaoBaseActivity implements SDPhoneLoginCallback {
    /**
     * Request code for starting BindAuthCodeActivity; onActivityResult matches it to forward that
     * screen's outcome.
     */
    public static final int REQ_BIND_AUTH_CODE = 1004;

    /**
     * Full formatted length: 11 digits in the 3-4-4 pattern plus two single-space separators, for
     * example "138 1234 5678" is 13 characters.
     */
    private static final int MAX_INPUT_NUM = 13;
    @BindView(R.id.PhoneInputView)
    CustomEditText mPhoneInputView;
    @BindView(R.id.btn_get_auth_code)
    TextView mBtnGetAuthCode;

    /**
     * Created in initView with this activity as its phone-login callback, so send results arrive
     * in sendVerifyCodeSuccess or sendVerifyCodeFail.
     */
    private SDLoginUtils mSDLoginUtils;
    /**
     * Number captured at click time, so the code screen gets the number actually sent even if the
     * field is edited while the request is pending.
     */
    private String mSentPhone;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        mSDLoginUtils = new SDLoginUtils(this);
        // The callback must be set before any sendVerifyCode call, otherwise results would not
        // reach this screen.
        mSDLoginUtils.setPhoneLoginCallBack(this);

        initPhoneEdit();
        setEditTextState();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result the code screen returns becomes this screen's result, and it closes, so
        // the caller sees one outcome for the whole bind flow.
        if (requestCode == REQ_BIND_AUTH_CODE) {
            setResult(resultCode);
            finish();
        }
    }

    private void initPhoneEdit() {
        mPhoneInputView.setSeparator(" ");
        mPhoneInputView.setPattern(new int[]{3, 4, 4});
        mPhoneInputView.setOnXTextChangeListener(new CustomEditText.OnXTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any length other than 13, shorter or mid-edit, turns the button off again.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == MAX_INPUT_NUM) {
                    SDTrackData.buryPointInput("121444", null);
                    setBtnStatus(true);
                } else {
                    setBtnStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SDTrackData.buryPointClick("116696", null);
        mPhoneInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    SDTrackData.buryPointClick("116696", null);
                }
                // Returning false leaves the touch unconsumed, so the field still handles focus
                // and cursor placement normally.
                return false;

            }
        });


    }

    /**
     * Selected drives the button's look and clickable gates taps; both are toggled together so
     * appearance matches behaviour.
     */
    private void setBtnStatus(boolean enable) {
        mBtnGetAuthCode.setSelected(enable);
        mBtnGetAuthCode.setClickable(enable);
    }


    @Override
    protected void onResume() {
        super.onResume();

        SDTrackData.buryPointDialog("116695", null);
    }

    @OnClick(R.id.btn_get_auth_code)
    public void onClick(View v) {

        String phone = mPhoneInputView.getTextEx();
        if (v.getId() == R.id.btn_get_auth_code) {
            SDTrackData.buryPointClick("116697", null);
            // Checks run in order: empty input first, then the mobile-number format; either
            // failure shows a toast and sends nothing.
            if (TextUtils.isEmpty(phone)) {
                SdToast.showNormal(getResources().getString(R.string.phone_number_text));
                return;
            }
            if (!CommonMethod.isMobileNO(phone)) {
                SdToast.showNormal(ResUtil.getString(this, R.string.not_phone_number_text));
                return;
            }
            // The loading dialog opened here is closed by whichever send callback fires.
            LoadingDialogUtil.show(this);
            mSentPhone = phone;
            mSDLoginUtils.sendVerifyCode(phone, "REG-CCUBVDEW");

        }
    }

    @Override
    public void onBackPressed() {
        SDTrackData.buryPointClick("116698", null);
        // Cancellation is signalled both to event subscribers and to the starting activity through
        // RESULT_CANCELED.
        BindMobileEvent.post(BindMobileEvent.BIND_CANCEL);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void verifyCodeSuccess(SDLoginUserInfo sdLoginUserInfo) {

    }

    @Override
    public void verifyCodeFail(String s) {

    }

    /**
     * 设置输入框状态
     */
    private void setEditTextState() {
        mPhoneInputView.setFocusable(true);
        mPhoneInputView.setFocusableInTouchMode(true);
        mPhoneInputView.requestFocus();

        //延迟显示软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the single run ends the timer's thread after this one
                // execution.
                timer.cancel();
                // The field can be nulled by the view binding's unbind if the screen is torn down
                // within the delay.
                if (mPhoneInputView != null) {
                    InputMethodManager inputManager =
                            (InputMethodManager) mPhoneInputView.getContext().
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mPhoneInputView, 0);
                }
            }
        }, 200);
    }

    @Override
    public void sendVerifyCodeSuccess() {
        // Skips closing the dialog when the activity is already finishing.
        if (!isFinishing()) {
            LoadingDialogUtil.close();
        }

        SdToast.showNormal(getResources().getString(R.string.send_code));
        gotoVerity();

    }

    private void gotoVerity() {
        // An empty value means no number was recorded, and then no code screen is opened.
        String phone = mSentPhone;
        // Uses the number that was sent, not the field's current text.
        if (!TextUtils.isEmpty(phone)) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", phone);
            Intent intent = new Intent(PhoneBindActivity.this, BindAuthCodeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQ_BIND_AUTH_CODE);
        }
    }

    @Override
    public void sendVerifyCodeFail(String s) {
        if (!isFinishing()) {
            LoadingDialogUtil.close();
        }
        // Falls back to a fixed "verification code send failed" message when the service gives no
        // text.
        if (TextUtils.isEmpty(s)) {
            s = "验证码发送失败";
        }
        SdToast.showNormal(s);
        SDTrackData.buryPointDialog("123219", null);
    }
}
