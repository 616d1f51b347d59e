/*
 * Presenter that gathers the mobile number, verification code and third-party type into a request
 * parameter map for binding a phone.
 */
package com.zenvotia.account.presenter;

import com.zenvotia.account.contract.BindPhoneContract;
import com.zenvotia.common.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void bindMobileReq(int thirdType, String mobile, String code) {
        // Nothing is built when no view is attached.
        if (getView() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", code);
        params.put("thirdType", thirdType);
    }
}
