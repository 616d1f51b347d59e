/*
 * Drives the phone-binding chain for an account that logged in through WXEntryActivity without a
 * phone number. LoginUtil.performLoginWithBind opens OneBindActivity, which moves on to
 * PhoneBindActivity, which opens BindAuthCodeActivity. Each screen is built by hand from the
 * intent its predecessor started for a result, and the results are then handed back up the chain
 * in reverse order with receiveResult. BindMobileEvent statuses are collected through EventBus.
 * The listener is registered after LoginTests.loggedOut() resets login state and unregistered
 * after each test, so this instance does not receive events from other tests.
 */
package com.fendetor.sdbao.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.BindMobileEvent;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.login.view.CustomEditText;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.LoginUtilTest;
import com.fendetor.sdbao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.common.BindMobileManager;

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

/** Bind after a login without phone: the gate opens bind, the phone and its SMS code bind it, the action runs. */
@RunWith(RobolectricTestRunner.class)
public class BindFlowTest {

    /**
     * This number is typed into the phone bind screen. LoginHandlers.codeFor gives the code issued
     * for it, and it must end up as the account's mobile.
     */
    private static final String PHONE = "13700007777";
    /**
     * onBind fills this list, and only its first entry is checked.
     */
    private final List<String> bindEvents = new ArrayList<>();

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
    public void onBind(BindMobileEvent event) {
        bindEvents.add(event.getBindStatus());
    }

    @Test
    public void weChatUserBindsAPhoneBehindTheGate() {
        // logged in through WeChat, an account without phone
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "bind-flow";
        // The response is passed to onResp directly, as the login SDK would pass it, which starts
        // the login against the handlers.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // Login finishes asynchronously. Waiting for a non-empty sdToken makes sure the gate below
        // sees a logged-in user with no phone.
        Looper.await(() -> !UserInfoUtils.getUserInfo().getSdToken().isEmpty());

        // The Host activity gives performLoginWithBind a screen it can start the bind screen from
        // for a result.
        LoginUtilTest.Host host = Robolectric.buildActivity(LoginUtilTest.Host.class).setup().get();
        StringBuilder action = new StringBuilder();
        // The callback appends "done" or "cancelled", so the final assertion can tell which one
        // ran. Nothing is appended before the result reaches the host.
        LoginUtil.performLoginWithBind(host, new LoginUtil.LoginCallback() {
            @Override public void onLoginSuccess() { action.append("done"); }
            @Override public void onLoginUserCanceled() { action.append("cancelled"); }
        });
        ShadowActivity.IntentForResult bindScreen = LoginTests.started(host);
        OneBindActivity oneBind = Robolectric.buildActivity(OneBindActivity.class, bindScreen.intent).setup().get();
        // no number from the carrier here: bind another phone
        ShadowActivity.IntentForResult phoneScreen = LoginTests.started(oneBind);
        PhoneBindActivity phoneBind = Robolectric.buildActivity(PhoneBindActivity.class, phoneScreen.intent).setup().get();
        ((CustomEditText) phoneBind.findViewById(R.id.PhoneInputView)).setText(PHONE);
        // Requesting a code is what starts the code screen. LoginTests.started waits until that
        // start has been recorded.
        phoneBind.findViewById(R.id.btn_get_auth_code).performClick();
        ShadowActivity.IntentForResult codeScreen = LoginTests.started(phoneBind);
        BindAuthCodeActivity code = Robolectric.buildActivity(BindAuthCodeActivity.class, codeScreen.intent).setup().get();
        ((EditText) code.findViewById(R.id.bind_auth_code_et_code)).setText(LoginHandlers.codeFor(PHONE));
        // Typing the right code is enough to bind, with no submit tap. The code screen finishing
        // marks that the bind answer arrived.
        Looper.await(code::isFinishing);

        // The bind shows up in three places: the event, the static flag and the stored user info.
        assertEquals("bind_success", bindEvents.get(0));
        assertTrue(BindMobileManager.IS_BIND_MOBILE);
        assertEquals(PHONE, UserInfoUtils.getUserInfo().getMobile());
        // Results are delivered from the innermost screen outward: code screen to phone bind,
        // phone bind to one-bind, and one-bind to host. Each step forwards the result code the
        // screen below it set. The callback runs only when the host receives its result.
        shadowOf(phoneBind).receiveResult(codeScreen.intent, shadowOf(code).getResultCode(), null);
        shadowOf(oneBind).receiveResult(phoneScreen.intent, shadowOf(phoneBind).getResultCode(), null);
        shadowOf(host).receiveResult(bindScreen.intent, shadowOf(oneBind).getResultCode(), null);
        assertEquals("done", action.toString());
    }
}
