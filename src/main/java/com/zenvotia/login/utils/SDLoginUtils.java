package com.zenvotia.login.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDPhoneLoginCallback;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

/**
 * 短信验证码登录与绑定：发送验证码、验证码登录、验证码绑定手机号。结果通过 SDPhoneLoginCallback 回到页面；
 * 服务返回的提示（如验证码错误）原样交给页面显示。需先调用 SDLoginHttpUtils.init()。
 */
public class SDLoginUtils {

    private static final String MSG_NOT_INIT = "网络工具未初始化";
    private static final String MSG_NET_ERROR = "网络异常，请稍后重试";

    private Activity mActivity;
    private SDPhoneLoginCallback mPhoneLoginCallback;

    public SDLoginUtils(Activity activity) {
        mActivity = activity;
    }

    public void setPhoneLoginCallBack(SDPhoneLoginCallback callback) {
        mPhoneLoginCallback = callback;
    }

    private SDLoginApiService service() {
        return SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
    }

    /**
     * 发送验证码
     *
     * @param phone   手机号（11 位数字）
     * @param bizType 验证码业务类型
     */
    public void sendVerifyCode(String phone, String bizType) {
        SDLoginApiService service = service();
        if (service == null) {
            sendCodeFail(MSG_NOT_INIT);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("bizType", bizType);
        SDLoginHttpUtils.getInstance().sendRequest(service.sendVerifyCode(params), new SDHttpCallback<SDResult<Object>>() {
            @Override
            public void onSDHttpSuccess(SDResult<Object> result) {
                if (result != null && result.getCode() == 0) {
                    if (mPhoneLoginCallback != null) {
                        mPhoneLoginCallback.sendVerifyCodeSuccess();
                    }
                } else {
                    sendCodeFail(result == null || TextUtils.isEmpty(result.getMsg()) ? "验证码发送失败" : result.getMsg());
                }
            }

            @Override
            public void onSDHttpError(Throwable e) {
                sendCodeFail(MSG_NET_ERROR);
            }
        });
    }

    /**
     * 验证码登录
     */
    public void verifyLogin(String phone, String bizType, String thirdType, String platform, String terminal, String channel, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("bizType", bizType);
        params.put("thirdType", thirdType);
        params.put("platform", platform);
        params.put("terminal", terminal);
        params.put("channel", channel);
        params.put("verifyCode", code);
        SDLoginApiService service = service();
        if (service == null) {
            verifyFail(MSG_NOT_INIT);
            return;
        }
        SDLoginHttpUtils.getInstance().sendRequest(service.verifyLogin(params), new VerifyCallback("登录失败，稍后重试"));
    }

    /**
     * 验证码绑定手机号（绑定到当前登录的账号）
     */
    public void verifyBind(String phone, String bizType, String thirdType, String platform, String terminal, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdToken", SDLoginUserManager.getInstance().getToken());
        params.put("mobile", phone);
        params.put("bizType", bizType);
        params.put("thirdType", thirdType);
        params.put("platform", platform);
        params.put("terminal", terminal);
        params.put("verifyCode", code);
        SDLoginApiService service = service();
        if (service == null) {
            verifyFail(MSG_NOT_INIT);
            return;
        }
        SDLoginHttpUtils.getInstance().sendRequest(service.verifyBind(params), new VerifyCallback("绑定失败，稍后重试"));
    }

    /**
     * 页面销毁：之后到达的结果不再回调
     */
    public void onDestroy() {
        mPhoneLoginCallback = null;
        mActivity = null;
    }

    private boolean alive() {
        return mPhoneLoginCallback != null && (mActivity == null || !mActivity.isFinishing());
    }

    private void sendCodeFail(String msg) {
        if (mPhoneLoginCallback != null) {
            mPhoneLoginCallback.sendVerifyCodeFail(msg);
        }
    }

    private void verifyFail(String msg) {
        if (alive()) {
            mPhoneLoginCallback.verifyCodeFail(msg);
        }
    }

    /**
     * code 0 且带用户时成功（保存会话后回调），否则把服务的提示交给页面
     */
    private class VerifyCallback extends SDHttpCallback<SDResult<SDLoginUserInfo>> {

        private final String defaultFailMsg;

        VerifyCallback(String defaultFailMsg) {
            this.defaultFailMsg = defaultFailMsg;
        }

        @Override
        public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
            if (result != null && result.getCode() == 0 && result.getData() != null) {
                SDLoginUserManager.getInstance().saveLoginUser(result.getData());
                if (alive()) {
                    mPhoneLoginCallback.verifyCodeSuccess(result.getData());
                }
            } else {
                verifyFail(result == null || TextUtils.isEmpty(result.getMsg()) ? defaultFailMsg : result.getMsg());
            }
        }

        @Override
        public void onSDHttpError(Throwable e) {
            verifyFail(MSG_NET_ERROR);
        }
    }
}
