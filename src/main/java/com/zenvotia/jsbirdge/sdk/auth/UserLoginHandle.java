/*
 * Single callback through which the host reports the logout outcome to H5.
 */
package com.zenvotia.jsbirdge.sdk.auth;

/**
 * 把退出登录的结果回复给 H5。只有第一次回复生效
 */
public interface UserLoginHandle {

    void onLoginout(boolean success);
}
