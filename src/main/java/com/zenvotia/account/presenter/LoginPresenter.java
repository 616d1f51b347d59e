/*
 * Builds the parameter map for a phone-and-code login and records the login type in the cached
 * user-info preferences.
 */
package com.zenvotia.account.presenter;

import com.zenvotia.account.contract.LoginContract;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void loginWithPhone(String token, int type, String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("verifyCode", code);
        // The token argument is stored under the bizType key, while the type argument goes under
        // thirdType.
        params.put("bizType", token);
        params.put("thirdType", type);
        // Writes the string "2", not an int, to user_login_type in the cache_userinfo store.
        SpUtils.getInstance().initSp(UserInfoUtils.CACHE_USERINFO).putData("user_login_type", "2");
    }
}
