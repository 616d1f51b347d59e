package com.zenvotia.login.utils;

import android.text.TextUtils;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.login.api.SDLoginApiService;
import com.zenvotia.login.api.SDOneLoginCallBack;
import com.zenvotia.login.common.Constant;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 运营商一键登录：reqOneLoginPhone 预取本机号码（getNumberResult），reqOneLoginToken 取运营商 token 交给
 * 账号服务换取登录（sdToken 为空）或绑定当前账号（sdToken 非空），结果为 getOneLoginResultBean。
 */
public class SDOneLoginUtils {

    private static final String MSG_LOGIN_FAIL = "登录失败，稍后重试";

    private SDOneLoginCallBack mOneLoginCallBack;

    public SDOneLoginUtils() {
    }

    public void setOneLoginCallBack(SDOneLoginCallBack callBack) {
        mOneLoginCallBack = callBack;
    }

    /**
     * 预取本机号码
     */
    public void reqOneLoginPhone() {
        OneLoginHelper.with().init(BaseApplication.getInstance(), Constant.ONE_LOGIN_APP_ID)
                .preGetToken(Constant.ONE_LOGIN_APP_ID, Constant.ONE_LOGIN_TIME_OUT, new AbstractOneLoginListener() {
                    @Override
                    public void onResult(JSONObject jsonObject) {
                        if (mOneLoginCallBack != null) {
                            mOneLoginCallBack.getNumberResult(toPhoneBean(jsonObject));
                        }
                    }
                });
    }

    /**
     * 一键登录/一键绑定
     *
     * @param sdToken   当前账号的 token：为空时登录，非空时把本机号码绑定到该账号
     * @param thirdType 三方类型
     * @param platform  平台
     * @param channel   渠道
     * @param terminal  终端
     * @param appName   应用名
     * @param config    一键登录配置名
     */
    public void reqOneLoginToken(final String sdToken, final String thirdType, final String platform, final String channel,
                                 final String terminal, final String appName, final String config) {
        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                if (jsonObject.optInt("status") != 200) {
                    String msg = jsonObject.optString("msg");
                    result(new SDOneLoginResultBean(false, jsonObject.optInt("status"), TextUtils.isEmpty(msg) ? MSG_LOGIN_FAIL : msg, null));
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("processId", jsonObject.optString("process_id"));
                params.put("oneLoginToken", jsonObject.optString("token"));
                params.put("authCode", jsonObject.optString("authcode"));
                params.put("thirdType", thirdType);
                params.put("platform", platform);
                params.put("channel", channel);
                params.put("terminal", terminal);
                params.put("appName", appName);
                params.put("config", config);
                boolean bind = !TextUtils.isEmpty(sdToken);
                if (bind) {
                    params.put("sdToken", sdToken);
                }
                SDLoginApiService service = SDLoginHttpUtils.getInstance().createRetrofit(Constant.HOST, SDLoginApiService.class);
                if (service == null) {
                    result(new SDOneLoginResultBean(false, -1, "网络工具未初始化", null));
                    return;
                }
                SDLoginHttpUtils.getInstance().sendRequest(bind ? service.oneBind(params) : service.oneLogin(params),
                        new SDHttpCallback<SDResult<SDLoginUserInfo>>() {
                            @Override
                            public void onSDHttpSuccess(SDResult<SDLoginUserInfo> res) {
                                if (res != null && res.getCode() == 0 && res.getData() != null) {
                                    SDLoginUserManager.getInstance().saveLoginUser(res.getData());
                                    result(new SDOneLoginResultBean(true, 0, res.getMsg(), res.getData()));
                                } else {
                                    result(new SDOneLoginResultBean(false, res == null ? -1 : res.getCode(),
                                            res == null ? null : res.getMsg(), null));
                                }
                            }

                            @Override
                            public void onSDHttpError(Throwable e) {
                                result(new SDOneLoginResultBean(false, -1, "网络异常，请稍后重试", null));
                            }
                        });
            }
        });
    }

    private void result(SDOneLoginResultBean bean) {
        if (mOneLoginCallBack != null) {
            mOneLoginCallBack.getOneLoginResultBean(bean);
        }
    }

    /**
     * 预取号结果转成 SDOneLoginPhoneBean：成功时带掩码号码、运营商和运营商协议，失败时带错误码与说明
     */
    private SDOneLoginPhoneBean toPhoneBean(JSONObject json) {
        SDOneLoginPhoneBean bean = new SDOneLoginPhoneBean();
        if (json.optInt("status") == 200) {
            bean.setIfNumberResult(true);
            bean.setPhoneNum(json.optString("number"));
            bean.setOperatorType(json.optString("operator"));
            bean.setOperator(operatorName(json.optString("operator")));
            bean.setAgreementName(json.optString("privacy_name"));
            bean.setAgreementUrl(json.optString("privacy_url"));
        } else {
            bean.setIfNumberResult(false);
            bean.setNumberResultErrorCode(json.optString("errorCode", String.valueOf(json.optInt("status"))));
            bean.setNumberResultErrorInfo(json.optString("msg"));
        }
        return bean;
    }

    private String operatorName(String operatorType) {
        if ("CM".equals(operatorType)) {
            return "中国移动";
        } else if ("CU".equals(operatorType)) {
            return "中国联通";
        } else if ("CT".equals(operatorType)) {
            return "中国电信";
        }
        return "";
    }
}
