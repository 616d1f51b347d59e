/*
 * Runs LoginUtil.performLoginWithBind from a bare Host activity in three states: logged out,
 * logged in without a bound phone, and logged in with one. Each test starts logged out. The test
 * object itself subscribes to the default EventBus to collect LoginEvents. The action appends a
 * word to outcome, so the string shows whether it ran, was cancelled, or did neither.
 */
package com.fendetor.sdbao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.login.activity.LoginAuthCodeActivity;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.fendetor.sdbao.login.activity.OneLoginActivity;
import com.fendetor.sdbao.login.activity.PhoneLoginActivity;
import com.fendetor.sdbao.login.view.CustomEditText;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.ActivityResultBaseActivity;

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
import org.robolectric.shadows.ShadowActivity;

import stubserver.LoginHandlers;

/** The login gate in front of an action: login screen, or bind screen for a user without a phone; the action after success. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    /** A screen with an action behind the gate. */
    public static class Host extends ActivityResultBaseActivity {
    }

    private static final String PHONE = "13800001234";
    private Host host;
    /**
     * Filled by onLogin; the first event carries the user who just logged in.
     */
    private final List<LoginEvent> events = new ArrayList<>();
    private final StringBuilder outcome = new StringBuilder();
    private final LoginUtil.LoginCallback action = new LoginUtil.LoginCallback() {
        @Override
        public void onLoginSuccess() {
            outcome.append("action");
        }

        @Override
        public void onLoginUserCanceled() {
            outcome.append("cancelled");
        }
    };

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
        // Registering on the default bus is what lets onLogin receive LoginEvents; tearDown
        // unregisters it so that no registration is left over for later tests.
        EventBus.getDefault().register(this);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    /**
     * Builds a user with both tokens set; bindMobile decides whether the gate opens the bind
     * screen.
     */
    private static UserInfo user(boolean bindMobile) {
        UserInfo user = new UserInfo();
        user.setSdToken("sd-token");
        user.setRefreshToken("rf-token");
        user.setBindMobile(bindMobile);
        return user;
    }

    @Test
    public void newUserLogsInWithPhoneAndSmsCodeAndTheActionRuns() {
        LoginUtil.performLoginWithBind(host, action);

        ShadowActivity.IntentForResult loginScreen = LoginTests.started(host);
        assertEquals(OneLoginActivity.class.getName(), loginScreen.intent.getComponent().getClassName());
        // Opening the login screen requests the hawk value for key "applogin", which is read here
        // from the last request the server recorded.
        assertEquals("applogin", LoginTests.last("/api/sdb/cms/hawk/get-value").param("key"));
        OneLoginActivity oneLogin = Robolectric.buildActivity(OneLoginActivity.class, loginScreen.intent).setup().get();
        // no number from the carrier here: phone login
        ShadowActivity.IntentForResult phoneScreen = LoginTests.started(oneLogin);
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class, phoneScreen.intent).setup().get();
        phoneLogin.findViewById(R.id.fl_protocal_img).performClick();
        CustomEditText phone = phoneLogin.findViewById(R.id.PhoneInputView);
        phone.setText(PHONE);
        // The input groups the 11 digits as 3-4-4 with spaces, so 13800001234 is shown as 138 0000
        // 1234.
        assertEquals("138 0000 1234", phone.getText().toString());
        ShadowActivity.IntentForResult codeScreen = LoginTests.started(phoneLogin);
        LoginAuthCodeActivity code = Robolectric.buildActivity(LoginAuthCodeActivity.class, codeScreen.intent).setup().get();
        ((EditText) code.findViewById(R.id.login_auth_code_et_code)).setText(LoginHandlers.codeFor(PHONE));
        // Entering the code that LoginHandlers issued for this phone completes the login, and the
        // code screen then finishes itself.
        Looper.await(code::isFinishing);

        assertTrue(LoginUtil.isLogin());
        assertEquals(PHONE, UserInfoUtils.getUserInfo().getMobile());
        assertEquals(PHONE, events.get(0).userInfo.getMobile());
        // The login is done, but the action has not run yet; it waits for the result to travel
        // back through each screen.
        assertEquals("", outcome.toString());
        // Each screen was built by hand from a captured intent, so results are handed back
        // innermost first: code screen to phone screen, phone screen to one-login screen,
        // one-login screen to host. Each step uses the result code the inner screen set, and only
        // the host's result runs the action.
        shadowOf(phoneLogin).receiveResult(codeScreen.intent, shadowOf(code).getResultCode(), null);
        shadowOf(oneLogin).receiveResult(phoneScreen.intent, shadowOf(phoneLogin).getResultCode(), null);
        shadowOf(host).receiveResult(loginScreen.intent, shadowOf(oneLogin).getResultCode(), null);
        assertEquals("action", outcome.toString());
    }

    @Test
    public void loggedInWithoutPhoneOpensBindAndBackingOutCancels() {
        UserInfoUtils.savaLocal(user(false));

        LoginUtil.performLoginWithBind(host, action);

        ShadowActivity.IntentForResult bind = LoginTests.started(host);
        assertEquals(OneBindActivity.class.getName(), bind.intent.getComponent().getClassName());
        // Backing out of bind gives the host RESULT_CANCELED, which reaches the callback's cancel
        // branch.
        shadowOf(host).receiveResult(bind.intent, android.app.Activity.RESULT_CANCELED, null);
        assertEquals("cancelled", outcome.toString());
    }

    @Test
    public void loggedInWithPhoneRunsTheActionAtOnce() {
        UserInfoUtils.savaLocal(user(true));

        LoginUtil.performLoginWithBind(host, action);

        assertEquals("action", outcome.toString());
        // No screen is started for result, because a user with a bound phone needs neither login
        // nor bind.
        assertFalse(shadowOf(host).getNextStartedActivityForResult() != null);
        assertTrue(LoginUtil.isLogin());
    }
}
