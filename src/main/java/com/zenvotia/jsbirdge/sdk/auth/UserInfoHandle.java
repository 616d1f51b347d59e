package com.zenvotia.jsbirdge.sdk.auth;

import java.util.Map;

/**
 * 把用户信息回复给 H5；userInfo 为 null 表示失败或取消。只有第一次回复生效
 */
public interface UserInfoHandle {

    void onSetUserInfo(Map userInfo);
}
