package com.zenvotia.jsbirdge.sdk.interfaces;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.jsbirdge.sdk.auth.UserInfoHandle;
import com.zenvotia.jsbirdge.sdk.auth.UserLoginHandle;
import com.zenvotia.jsbirdge.sdk.base.BaseModuleCallback;
import com.zenvotia.jsbirdge.sdk.router.sdrouter.SdRouter;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareInfo;
import com.zenvotia.jsbirdge.sdk.share.bean.ShareMenuInfo;

/**
 * 宿主实现的 H5 能力（auth、router、share 模块，以及 BaseModuleCallback 的 base、titlebar 模块）。
 * 由 JsBridgeHelper.registSdBridge 和 WebView 绑定；带 handle 的方法可以稍后再回复。
 */
public abstract class SdBridgeCallback extends BaseModuleCallback {

    /**
     * auth.isLogin
     */
    public abstract boolean onIsLogin() throws MethodNotImplementationException;

    /**
     * auth.login：登录后回复用户信息，取消时回复 null
     */
    public abstract void onLogin(UserInfoHandle userInfoHandle) throws MethodNotImplementationException;

    /**
     * auth.logout
     */
    public abstract void onLogout(UserLoginHandle userLoginHandle) throws MethodNotImplementationException;

    /**
     * auth.getUserInfo
     */
    public abstract void onGetUserInfo(UserInfoHandle userInfoHandle) throws MethodNotImplementationException;

    /**
     * auth.refreshToken：重新登录后回复用户信息
     */
    public abstract void onRefreshToken(UserInfoHandle userInfoHandle) throws MethodNotImplementationException;

    /**
     * auth.bindMobile：绑定手机号后回复用户信息，取消时回复 null
     */
    public abstract void onBindMobile(UserInfoHandle userInfoHandle) throws MethodNotImplementationException;

    /**
     * router.openPage：返回是否已打开
     */
    public abstract boolean onOpenPage(SdRouter sdRouter) throws MethodNotImplementationException;

    /**
     * router.switchTab：返回是否有这个 tab
     */
    public abstract boolean onSwitchTab(String tabName) throws MethodNotImplementationException;

    /**
     * share.doShare：直接分享到一个平台
     */
    public abstract void onDoShare(ShareInfo shareInfo) throws MethodNotImplementationException;

    /**
     * share.shareMenu：展示分享面板
     */
    public abstract void onShareMenu(ShareMenuInfo shareMenuInfo) throws MethodNotImplementationException;
}
