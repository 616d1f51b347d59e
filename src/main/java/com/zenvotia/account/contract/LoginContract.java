/*
 * Defines the login exchange: the presenter's loginWithPhone starts a request from a token, login
 * type, code and id, and the view then receives either a UserInfo or a failure message.
 */
package com.zenvotia.account.contract;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.base.BaseViewContract;

public interface LoginContract {

    interface View extends BaseViewContract {

        void loginSuccess(UserInfo userInfo);

        void loginFailed(String msg);
    }

    interface Presenter {

        /**
         * 登录
         */
        void loginWithPhone(String oneKeyToken, int loginType, String verityCode, String uuId);
    }
}
