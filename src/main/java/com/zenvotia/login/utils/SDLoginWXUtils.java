package com.zenvotia.login.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

/**
 * 微信登录与绑定：loginToWx 拉起微信授权（未安装微信时提示并返回）；微信回调页（WXEntryActivity）拿到授权码后
 * 调用 wxLoginByCode / wxBindByCode 向账号服务换取登录或绑定，结果回调给调用方传入的回调和
 * setSDLoginWXCallBack 设置的回调。
 */
public class SDLoginWXUtils {

    private static SDLoginWXUtils mSDLoginWXUtils;

    private IWXAPI api;
    private SDLoginWXCallBack mSDLoginWXCallBack;

    private SDLoginWXUtils() {
    }

    public static SDLoginWXUtils getInstance() {
        if (mSDLoginWXUtils == null) {
            mSDLoginWXUtils = new SDLoginWXUtils();
        }
        return mSDLoginWXUtils;
    }

    private IWXAPI api() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), Constant.WX_APP_ID, true);
            api.registerApp(Constant.WX_APP_ID);
        }
        return api;
    }

    public void setSDLoginWXCallBack(SDLoginWXCallBack callBack) {
        mSDLoginWXCallBack = callBack;
    }

    /**
     * 是否安装了微信；未安装时提示
     */
    public boolean wxInstalled() {
        if (!api().isWXAppInstalled()) {
            Context context = BaseApplication.getInstance();
            Toast.makeText(context, "您还没有安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 拉起微信授权，授权结果回到 WXEntryActivity
     */
    public void loginToWx() {
        if (!wxInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sd_login_" + System.currentTimeMillis();
        api().sendReq(req);
    }

    /**
     * 用微信授权码登录
     */
    public void wxLoginByCode(String code, final SDLoginWXCallBack callBack) {
        SDLoginApiService service = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        if (service == null) {
            loginFail("网络工具未初始化", callBack);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("thirdType", Constant.THIRD_TYPE);
        params.put("platform", Constant.PLATFORM);
        params.put("terminal", Constant.TERMINAL);
        SDLoginHttpUtils.getInstance().sendRequest(service.wxLogin(params), new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
            @Override
            public void onSDHttpSuccess(SDResult<SDLoginUserInfo> result) {
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    SDLoginUserManager.getInstance().saveLoginUser(result.getData());
                    if (callBack != null) {
                        callBack.onWxLoginSuccess(result.getData());
                    }
                    if (mSDLoginWXCallBack != null && mSDLoginWXCallBack != callBack) {
                        mSDLoginWXCallBack.onWxLoginSuccess(result.getData());
                    }
                } else {
                    loginFail(result == null || TextUtils.isEmpty(result.getMsg()) ? "微信登录失败" : result.getMsg(), callBack);
                }
            }

            @Override
            public void onSDHttpError(Throwable e) {
                loginFail("网络异常，请稍后重试", callBack);
            }
        });
    }

    /**
     * 用微信授权码把微信绑定到当前登录的账号
     */
    public void wxBindByCode(String code, final SDLoginWXCallBack callBack) {
        SDLoginApiService service = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
        if (service == null) {
            bindFail("网络工具未初始化", callBack);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sdToken", SDLoginUserManager.getInstance().getToken());
        params.put("code", code);
        SDLoginHttpUtils.getInstance().sendRequest(service.wxBind(params), new SDHttpCallback<SDResult<Object>>() {
            @Override
            public void onSDHttpSuccess(SDResult<Object> result) {
                if (result != null && result.getCode() == 0) {
                    if (callBack != null) {
                        callBack.onWxBindSuccess();
                    }
                    if (mSDLoginWXCallBack != null && mSDLoginWXCallBack != callBack) {
                        mSDLoginWXCallBack.onWxBindSuccess();
                    }
                } else {
                    bindFail(result == null || TextUtils.isEmpty(result.getMsg()) ? "微信绑定失败" : result.getMsg(), callBack);
                }
            }

            @Override
            public void onSDHttpError(Throwable e) {
                bindFail("网络异常，请稍后重试", callBack);
            }
        });
    }

    /**
     * 授权被取消或拒绝
     */
    public void wxAuthFail(boolean bind, String msg, SDLoginWXCallBack callBack) {
        if (bind) {
            bindFail(msg, callBack);
        } else {
            loginFail(msg, callBack);
        }
    }

    private void loginFail(String msg, SDLoginWXCallBack callBack) {
        if (callBack != null) {
            callBack.onWxLoginFail(msg);
        }
        if (mSDLoginWXCallBack != null && mSDLoginWXCallBack != callBack) {
            mSDLoginWXCallBack.onWxLoginFail(msg);
        }
    }

    private void bindFail(String msg, SDLoginWXCallBack callBack) {
        if (callBack != null) {
            callBack.onWxBindFail(msg);
        }
        if (mSDLoginWXCallBack != null && mSDLoginWXCallBack != callBack) {
            mSDLoginWXCallBack.onWxBindFail(msg);
        }
    }
}
