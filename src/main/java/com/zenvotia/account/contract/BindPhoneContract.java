/*
 * Defines the phone-binding exchange: the presenter's bindMobileReq starts the request, and the
 * view then receives either a UserInfo on success or a failure message string.
 */
package com.zenvotia.account.contract;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.base.BaseViewContract;

public interface BindPhoneContract {

    interface View extends BaseViewContract {

        void bindSuccess(UserInfo userInfo);

        void bindFail(String msg);
    }

    interface Presenter {

        /**
         * 绑定手机号
         */
        void bindMobileReq(int bindMobileType, String openid, String extra);
    }
}
