/*
 * Forwards FlutterBoost route options without keeping any state. A native push packs page name,
 * request code, unique id and arguments into one SDHybridRouterInfo; a Flutter push passes only
 * page name and arguments.
 */
package com.fendetor.sdbao.flutterrouter;

import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sd_hybrid_base.SDHybridRouterInfo;

/**
 * FlutterBoost 的路由代理：Flutter 要打开原生页面时交给 SDBaoRouterPath，
 * 要在新容器中打开 Flutter 页面时交给 SDFlutterRouter（容器为 SDFlutterActivity）。
 */
public class SDBaoFlutterBoostDelegate implements FlutterBoostDelegate {

    @Override
    public void pushNativeRoute(FlutterBoostRouteOptions options) {
        SDBaoRouterPath.pushNativeRouter(new SDHybridRouterInfo(options.pageName(), options.requestCode(),
                options.uniqueId(), options.arguments()));
    }

    @Override
    public void pushFlutterRoute(FlutterBoostRouteOptions options) {
        // The request code and unique id from the options are not passed on here.
        SDFlutterRouter.instance().pushByPageName(options.pageName(), options.arguments());
    }
}
