/*
 * Declares the callback a screen implements to receive account user info, and the presenter call
 * that starts the fetch.
 */
package com.fendetor.sdbao.login.contract;

import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;
import com.fendetor.sdbao.main.NetContract;

public interface AccountUserInfoContract {

    interface View extends NetContract.NetView {

        void accountUserInfoSuccess(AccountUserInfoEntity accountUserInfo);
    }

    interface Presenter{
        void getAccountUserInfo();
    }
}
