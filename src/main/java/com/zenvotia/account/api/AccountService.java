package com.zenvotia.account.api;

import com.zenvotia.account.entity.BindStatEntity;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.http.httpmodel.ResEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账号服务：token 校验与刷新、设备号登录、绑定状态、新用户注册校验、公众号关注状态。
 */
public interface AccountService {

    /**
     * 校验 token；过期时用 refreshToken 刷新。code 0 返回新的用户信息，10301/10001/20203 需重新登录
     */
    @FormUrlEncoded
    @POST("/api/account/token/refresh")
    Observable<ResEntity<UserInfo>> isTokenExpired(@Field("sdToken") String token, @Field("refreshToken") String refreshToken);

    /**
     * 未登录时按设备号登录（未绑定手机号的设备用户）
     */
    @FormUrlEncoded
    @POST("/api/account/token/device-login")
    Observable<ResEntity<UserInfo>> getTokenByDeviceID(@Field("deviceId") String deviceId);

    /**
     * 手机号、微信的绑定状态：appId、userThirdType
     */
    @POST("/api/account/bind/bind-status")
    Observable<ResEntity<BindStatEntity>> bindStatus(@Body HashMap<String, String> params);

    /**
     * 新用户注册校验：mobile、signature；10010 表示不允许注册
     */
    @POST("/api/account/register/verify-new-register")
    Observable<ResEntity<String>> getVerifyNewRegister(@Body HashMap<String, String> params);

    /**
     * 是否已关注公众号：thirdType
     */
    @POST("/api/account/third/subscribe-status")
    Observable<ResEntity<Object>> pubNubSubscribe(@Body HashMap<String, Integer> params);
}
