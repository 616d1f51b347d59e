/*
 * Checks that the phone-login code screen refuses a wrong SMS code. A code is first requested
 * through SDLoginUtils, so the handlers hold an issued code for PHONE. The test then types a
 * six-digit code that cannot match it and waits for the server's error toast. LoginEvents are
 * collected through EventBus between setUp and tearDown, so an empty list shows that no login was
 * announced.
 */
package com.fendetor.sdbao.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.LoginHandlers;

/** The SMS code screen of phone login: a code other than the one the stand-in issued is refused (the success path: LoginUtilTest). */
@RunWith(RobolectricTestRunner.class)
public class LoginAuthCodeActivityTest {

    private static final String PHONE = "13800001234";
    private final List<LoginEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    @Test
    public void aWrongCodeShowsTheServersErrorAndStays() {
        // This is a one-element array because the anonymous callback can only write through an
        // effectively final local.
        boolean[] sent = new boolean[1];
        SDLoginUtils sms = new SDLoginUtils(null);
        sms.setPhoneLoginCallBack(new SDPhoneLoginCallback() {
            @Override public void sendVerifyCodeSuccess() { sent[0] = true; }
            @Override public void sendVerifyCodeFail(String msg) { }
            @Override public void verifyCodeSuccess(SDLoginUserInfo userInfo) { }
            @Override public void verifyCodeFail(String msg) { }
        });
        // Waiting for a successful send means the later refusal comes from a mismatch, not from a
        // phone with no issued code.
        sms.sendVerifyCode(PHONE, "REG-CCUBVDEW");
        Looper.await(() -> sent[0]);
        // If the issued code is 000000 the wrong code is 111111, and otherwise it is 000000, so
        // the two never match.
        String wrong = LoginHandlers.codeFor(PHONE).equals("000000") ? "111111" : "000000";

        LoginAuthCodeActivity authCode = Robolectric.buildActivity(LoginAuthCodeActivity.class,
                new Intent().putExtra("phone_number", PHONE)).setup().get();
        ((EditText) authCode.findViewById(R.id.login_auth_code_et_code)).setText(wrong);
        // Typing the code submits it, and the wait ends only when the toast text equals the
        // handlers' WRONG_CODE message.
        Looper.await(() -> LoginHandlers.WRONG_CODE.equals(LoginTests.toast()));

        // After the refusal, the screen stays open, no token is stored and no LoginEvent was
        // posted.
        assertFalse(authCode.isFinishing());
        assertFalse(TokenManager.getInstance().isLogin());
        assertTrue(events.isEmpty());
        // The last verify request carried the wrong code, which shows that the refusal came back
        // from the server request.
        assertEquals(wrong, LoginTests.last("/api/account/login/verify-code-login").param("verifyCode"));
    }
}
