/*
 * The presenter's single expiry check leads the view to one of two outcomes: refreshSucceed or
 * reLogin.
 */
package com.zenvotia.account.contract;

import com.zenvotia.common.base.BaseViewContract;

public interface TokenContract {

    interface View extends BaseViewContract {

        void refreshSucceed();

        void reLogin();
    }

    interface Presenter {

        /**
         * 是否token过期，刷新token
         */
        void isTokenExpired();
    }
}
