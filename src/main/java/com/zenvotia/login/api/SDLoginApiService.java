package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账号服务的接口（base url 为 Constant.HOST）。参数以 JSON 请求体发送。
 */
public interface SDLoginApiService {

    /**
     * 发送短信验证码：mobile、bizType
     */
    @POST("/api/account/login/send-verify-code")
    Observable<SDResult<Object>> sendVerifyCode(@Body HashMap<String, String> params);

    /**
     * 验证码登录：mobile、bizType、thirdType、platform、terminal、channel、verifyCode
     */
    @POST("/api/account/login/verify-code-login")
    Observable<SDResult<SDLoginUserInfo>> verifyLogin(@Body HashMap<String, String> params);

    /**
     * 验证码绑定手机号：sdToken、mobile、bizType、thirdType、platform、terminal、verifyCode
     */
    @POST("/api/account/bind/verify-code-bind")
    Observable<SDResult<SDLoginUserInfo>> verifyBind(@Body HashMap<String, String> params);

    /**
     * 运营商一键登录：processId、oneLoginToken、authCode 及业务参数
     */
    @POST("/api/account/login/one-login")
    Observable<SDResult<SDLoginUserInfo>> oneLogin(@Body HashMap<String, String> params);

    /**
     * 运营商一键绑定：sdToken 加一键登录的参数
     */
    @POST("/api/account/bind/one-bind")
    Observable<SDResult<SDLoginUserInfo>> oneBind(@Body HashMap<String, String> params);

    /**
     * 微信授权码登录：code 及业务参数
     */
    @POST("/api/account/login/wx-login")
    Observable<SDResult<SDLoginUserInfo>> wxLogin(@Body HashMap<String, String> params);

    /**
     * 微信授权码绑定到当前账号：sdToken、code
     */
    @POST("/api/account/bind/wx-bind")
    Observable<SDResult<Object>> wxBind(@Body HashMap<String, String> params);

    /**
     * 退出登录：sdToken
     */
    @POST("/api/account/logout")
    Observable<SDResult<Object>> logout(@Body HashMap<String, String> params);
}
