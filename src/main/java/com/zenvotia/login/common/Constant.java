/*
 * Shared settings for the login SDK. HOST is the only non-final field, so it can be reassigned at
 * runtime; the others are compile-time constants.
 */
package com.zenvotia.login.common;

/**
 * 登录 SDK 的常量。HOST 是账号服务的地址，SDLoginHttpUtils.setHost 会改写它。
 */
public class Constant {

    /**
     * 账号服务线上环境
     */
    public static String HOST = "https://api.mutualaid.example";

    /**
     * 一键登录（运营商认证）的应用 id
     */
    public static final String ONE_LOGIN_APP_ID = "YOUR_ONELOGIN_APP_ID";

    /**
     * 微信开放平台的应用 id
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * SDK 自带页面使用的业务参数：验证码业务类型、三方类型、平台、终端、应用名、一键登录配置名
     */
    public static final String BIZ_TYPE = "REG-CCUBVDEW";
    /**
     * BIZ_TYPE, THIRD_TYPE, PLATFORM and TERMINAL are passed in this order by
     * SDAuthCodeSdkActivity to verifyLogin and verifyBind.
     */
    public static final String THIRD_TYPE = "13";
    public static final String PLATFORM = "SDB";
    public static final String TERMINAL = "3";
    public static final String APP_NAME = "sdbapp";
    public static final String ONE_LOGIN_CONFIG = "androidConfig";

    /**
     * SDK 页面上的用户协议、隐私政策
     */
    public static final String USER_AGREEMENT_URL = "https://www.app.example/pro/content/182";
    public static final String PRIVACY_URL = "https://www.app.example/pro/content/169";

    /**
     * 获取本机号码的超时（毫秒）
     */
    public static final int ONE_LOGIN_TIME_OUT = 5000;
}
