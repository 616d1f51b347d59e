package com.zenvotia.login.utils;

import android.text.TextUtils;

import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

/**
 * 登录 SDK 的当前会话：登录/绑定成功后保存 token（与应用共用 TokenManager），供绑定、微信绑定使用；
 * loginOut 通知账号服务退出并清除本地会话。
 */
public class SDLoginUserManager {

    private static SDLoginUserManager mSDLoginUserManager;

    public static SDLoginUserManager getInstance() {
        if (mSDLoginUserManager == null) {
            mSDLoginUserManager = new SDLoginUserManager();
        }
        return mSDLoginUserManager;
    }

    /**
     * 当前登录用户的 token，未登录为 ""
     */
    public String getToken() {
        return TokenManager.getInstance().getToken();
    }

    /**
     * 登录或绑定成功：保存新的 token、refreshToken 和手机号绑定状态
     */
    void saveLoginUser(SDLoginUserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.getSdToken())) {
            return;
        }
        TokenManager.getInstance().saveToken(userInfo.getSdToken());
        TokenManager.getInstance().saveRefreshToken(userInfo.getRefreshToken());
        BindMobileManager.IS_BIND_MOBILE = userInfo.isBindMobile();
    }

    /**
     * 退出登录：带着当前 token 通知账号服务（结果不影响本地退出），然后清除 token 和绑定状态
     */
    public void loginOut() {
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            SDLoginApiService service = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
            if (service != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sdToken", token);
                SDLoginHttpUtils.getInstance().sendRequest(service.logout(params), new SDHttpCallback<SDResult<Object>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<Object> result) {
                    }

                    @Override
                    public void onSDHttpError(Throwable e) {
                    }
                });
            }
        }
        TokenManager.getInstance().clearToken();
        BindMobileManager.IS_BIND_MOBILE = false;
    }
}
