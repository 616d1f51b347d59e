package com.zenvotia.jsbirdge.sdk.router;

/**
 * 拦截 H5 的返回（router.navigateBack）。返回 true 表示宿主已处理，页面不再后退
 */
public interface RouterInterceptor {

    boolean onNavigateBackInterceptor(int delta);
}
