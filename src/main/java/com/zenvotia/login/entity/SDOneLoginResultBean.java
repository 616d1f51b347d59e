/*
 * Puts clearer accessors over the inherited result entity, with a constructor that fills all four
 * inherited fields at once.
 */
package com.zenvotia.login.entity;

import com.zenvotia.account.entity.ResponseOneLoginEntity;

/**
 * 一键登录/绑定的结果：是否成功、提示信息和登录后的用户。沿用 account.entity.ResponseOneLoginEntity
 * （它的旧形式）的字段：ifSuccess、msg、responseCode、loginSuccessData。
 */
public class SDOneLoginResultBean extends ResponseOneLoginEntity {

    public SDOneLoginResultBean() {
    }

    /**
     * 成功时 userInfo 为账号服务返回的用户，失败时为 null
     */
    public SDOneLoginResultBean(boolean success, int responseCode, String message, SDLoginUserInfo userInfo) {
        setIfSuccess(success);
        setResponseCode(responseCode);
        setMsg(message);
        setLoginSuccessData(userInfo);
    }

    public boolean isSuccess() {
        return isIfSuccess();
    }

    public String getMessage() {
        return getMsg();
    }

    public SDLoginUserInfo getUserInfo() {
        // Returns null both on failure and when the stored data is some other type, since only an
        // SDLoginUserInfo is cast.
        return getLoginSuccessData() instanceof SDLoginUserInfo ? (SDLoginUserInfo) getLoginSuccessData() : null;
    }
}
