/*
 * Covers both ends of WeChat login: starting it from the phone login screen when WeChat is absent,
 * and WXEntryActivity handling an authorization response. Each test starts logged out through
 * LoginTests, which also reads back the toast and the recorded wx-login request. LoginType is
 * static state on WXEntryActivity; the button sets it, and the second test sets it by hand before
 * delivering the response.
 */
package com.fendetor.sdbao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.fendetor.sdbao.login.activity.PhoneLoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat login: WeChat is not installed here; an authorization code that comes back logs in through the account service. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent()).setup().get();
        // The agreement control is clicked before the WeChat button, as the login screen expects.
        phoneLogin.findViewById(R.id.fl_protocal_img).performClick();

        phoneLogin.findViewById(R.id.iv_wechat_btn).performClick();

        assertEquals(WXEntryActivity.LoginEnum.LOGIN, WXEntryActivity.LoginType);
        assertEquals("您还没有安装微信，请先安装微信", LoginTests.toast());
        assertFalse(phoneLogin.isFinishing());
    }

    @Test
    public void authCodeLogsInAndAnAccountWithoutPhoneGoesOnToBind() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, new Intent()).setup().get();
        // Set by hand because this test skips the button that normally sets it, so the response is
        // handled as a login.
        WXEntryActivity.LoginType = WXEntryActivity.LoginEnum.LOGIN;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the opensdk's success code, so the code below is used to log in.
        resp.errCode = 0;
        resp.code = "wx-auth-code";

        entry.onResp(resp);
        // The phone login screen finishes only once the login request has been answered, so the
        // test waits for that.
        Looper.await(login::isFinishing);

        assertTrue(entry.isFinishing());
        assertEquals("wx-auth-code", LoginTests.last("/api/account/login/wx-login").param("code"));
        assertTrue(TokenManager.getInstance().isLogin());
        // The account that comes back has no phone bound, so the flag ends false and the login
        // screen goes on to OneBindActivity.
        assertFalse(BindMobileManager.IS_BIND_MOBILE);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(OneBindActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
