package com.zenvotia.common.modular;

/**
 * 标记接口：实现它的类是按路由路径跳转页面的启动器(LoginLauncher、WebViewLauncher)
 */
public interface LauncherPaths {
}
