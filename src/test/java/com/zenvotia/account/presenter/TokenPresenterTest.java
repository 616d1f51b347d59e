/*
 * Drives TokenPresenter from a logged-out start and from a saved stale token. Each view callback
 * and each TokenFailEvent is appended to one string, so a test can assert both the outcome and the
 * order. Each test calls isTokenExpired, then waits with Looper.await until the string reaches its
 * expected form.
 */
package com.zenvotia.account.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.login.LoginTests;
import com.zenvotia.account.contract.TokenContract;
import com.zenvotia.account.events.TokenFailEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token check at start: a device login when there is none, a refresh of a valid one, re-login for a stale one. */
@RunWith(RobolectricTestRunner.class)
public class TokenPresenterTest {

    /**
     * Shared record of callbacks and events in arrival order. JUnit builds a new test object for
     * each test method, so every test starts with it empty.
     */
    private final StringBuilder calls = new StringBuilder();
    private final TokenPresenter<TokenContract.View> presenter = new TokenPresenter<>();
    /** Held here as a screen holds itself: the presenter keeps its view only weakly. */
    private TokenContract.View view;

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
        // Registered before any presenter call so that onTokenFail sees events raised in either
        // test. tearDown must unregister, because the default EventBus is a process-wide singleton
        // that outlives this test object.
        EventBus.getDefault().register(this);
        view = new TokenContract.View() {
            @Override
            public void refreshSucceed() {
                calls.append("refreshed;");
            }

            @Override
            public void reLogin() {
                calls.append("reLogin;");
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        };
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTokenFail(TokenFailEvent event) {
        calls.append("event;");
    }

    @Test
    public void withoutTokenLogsInByDeviceThenRefreshGivesANewToken() {
        presenter.isTokenExpired();
        // With no saved token the first call goes through a device login. The wait accepts any
        // entry, so the exact equality check below also rules out an extra reLogin or event.
        Looper.await(() -> calls.length() > 0);
        assertEquals("refreshed;", calls.toString());
        String deviceToken = TokenManager.getInstance().getToken();
        assertTrue(TokenManager.getInstance().isLogin());
        assertFalse(BindMobileManager.IS_BIND_MOBILE);

        presenter.isTokenExpired();
        Looper.await(() -> calls.toString().equals("refreshed;refreshed;"));
        assertNotEquals(deviceToken, TokenManager.getInstance().getToken());
        // The refresh request must carry the token from the device login, so the new token comes
        // from refreshing that one rather than from a second login.
        assertEquals(deviceToken, LoginTests.last("/api/account/token/refresh").param("sdToken"));
    }

    @Test
    public void aStaleTokenAsksToLogInAgain() {
        TokenManager.getInstance().saveToken("sd-stale");
        TokenManager.getInstance().saveRefreshToken("rf-stale");

        presenter.isTokenExpired();
        Looper.await(() -> calls.toString().contains("reLogin;"));

        // The event entry comes before reLogin, so TokenFailEvent is posted, and delivered on the
        // posting thread, before the view is told to log in again.
        assertEquals("event;reLogin;", calls.toString());
    }
}
