/*
 * Checks that AccountUserInfoPresenter fetches the account summary from the StubServer and passes
 * it to its attached view. The view is an anonymous contract implementation that records the
 * entity and sets a flag. The test polls that flag because the answer arrives asynchronously.
 */
package com.fendetor.sdbao.login.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.login.contract.AccountUserInfoContract;
import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The account summary the search page shows: fetched from the account service. */
@RunWith(RobolectricTestRunner.class)
public class AccountUserInfoPresenterTest {

    /** Held here as a screen holds itself: the presenter keeps its view only weakly. */
    private AccountUserInfoContract.View view;

    @Test
    public void deliversTheAccountSummary() throws Exception {
        StubServer.start();
        AccountUserInfoEntity[] got = new AccountUserInfoEntity[1];
        boolean[] answered = new boolean[1];
        AccountUserInfoPresenter presenter = new AccountUserInfoPresenter();
        view = new AccountUserInfoContract.View() {
            @Override
            public void accountUserInfoSuccess(AccountUserInfoEntity entity) {
                got[0] = entity;
                answered[0] = true;
            }

            @Override
            public void onNetConnect() {
            }

            @Override
            public Context getContext() {
                // The application is returned as the context, because no screen exists here.
                return RuntimeEnvironment.getApplication();
            }
        };
        // The view is attached before the request is made.
        presenter.attachView(view);

        presenter.getAccountUserInfo();
        Looper.await(() -> answered[0]);

        // The nickname comes back already masked, and the order count is 2.
        assertEquals("138****1234", got[0].getNickname());
        assertEquals(2, got[0].getOrderCount());
    }
}
