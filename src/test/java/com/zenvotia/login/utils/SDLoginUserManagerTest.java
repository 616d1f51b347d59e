/*
 * Logs in through wxLoginByCode against the stub handlers, then calls loginOut. It checks that the
 * local token and bind flag clear at once, while the logout request, carrying the old token, may
 * arrive later.
 */
package com.zenvotia.login.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.login.LoginTests;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logout (mine page, settings, Flutter): the account service ends the session and the app forgets it. */
@RunWith(RobolectricTestRunner.class)
public class SDLoginUserManagerTest {

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
    }

    @Test
    public void loginOutEndsTheSessionOnTheServerAndHere() {
        // A one-element array lets the anonymous callback set the user, since locals it captures
        // must be effectively final.
        SDLoginUserInfo[] user = new SDLoginUserInfo[1];
        SDLoginWXUtils.getInstance().wxLoginByCode("logout-test", new SDLoginWXCallBack() {
            @Override public void onWxLoginSuccess(SDLoginUserInfo u) { user[0] = u; }
            @Override public void onWxLoginFail(String msg) { }
            @Override public void onWxBindSuccess() { }
            @Override public void onWxBindFail(String msg) { }
        });
        Looper.await(() -> user[0] != null);
        // The token is read before logout, because loginOut clears it locally while the logout
        // request must still carry it.
        String token = TokenManager.getInstance().getToken();
        assertEquals(user[0].getSdToken(), token);

        SDLoginUserManager.getInstance().loginOut();

        // These are checked right after loginOut returns, with no wait, so the local clearing does
        // not depend on the server's reply.
        assertFalse(TokenManager.getInstance().isLogin());
        assertFalse(BindMobileManager.IS_BIND_MOBILE);
        Looper.await(() -> LoginTests.last("/api/account/logout") != null
                && token.equals(LoginTests.last("/api/account/logout").param("sdToken")));
    }
}
