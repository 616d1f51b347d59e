package com.zenvotia.login.entity;

import com.zenvotia.account.entity.UserInfo;

/**
 * 登录 SDK 返回的用户信息（账号服务的 data）。字段与 account.entity.UserInfo 相同（sdToken、refreshToken、
 * nickname、headImgUrl、uniqId、mobile、expiresTime、userId、cryptoUserId、bizType、platform、delete、
 * bindMobile、anonymous），应用用 LoginUtil.changeUserInfo 经 Gson 转成 UserInfo 保存。
 */
public class SDLoginUserInfo extends UserInfo {

    public SDLoginUserInfo() {
    }
}
