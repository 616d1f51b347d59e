/*
 * Lazy singleton using double-checked locking on a volatile field. push parses the address with
 * SDHybridRouterInfo, rebuilds the page name from scheme, host and path without the query, and
 * hands the parsed params to pushByPageName. pushByPageName copies the params into a fresh map,
 * builds a cached-engine intent for SDFlutterActivity, and starts it from FlutterBoost's current
 * activity or, when there is none, from the application.
 */
package com.zenvotia.sd_hybrid_base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.zenvotia.common.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter 页面路由：打开 zenvotia://flutter/... 页面，页面容器为 SDFlutterActivity（共用 FlutterBoost 的引擎）。
 * push 传完整地址，地址中的查询参数作为页面参数；pushByPageName 传页面名和参数。
 */
public class SDFlutterRouter {

    private static volatile SDFlutterRouter sInstance;

    private SDFlutterRouter() {
    }

    public static SDFlutterRouter instance() {
        if (sInstance == null) {
            synchronized (SDFlutterRouter.class) {
                if (sInstance == null) {
                    sInstance = new SDFlutterRouter();
                }
            }
        }
        return sInstance;
    }

    /**
     * 打开 Flutter 页面，例：zenvotia://flutter/message/messagePage?orderNo=1 打开页面
     * zenvotia://flutter/message/messagePage，参数 {orderNo: "1"}
     */
    public void push(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SDHybridRouterInfo info = new SDHybridRouterInfo(url, 0, null, null);
        String pageName = url;
        // Without a scheme, the whole address, query included, becomes the page name.
        if (!TextUtils.isEmpty(info.getScheme())) {
            pageName = info.getScheme() + "://" + (info.getHost() == null ? "" : info.getHost())
                    + (info.getPath() == null ? "" : info.getPath());
        }
        pushByPageName(pageName, info.getParams());
    }

    /**
     * 按页面名打开 Flutter 页面，params 为页面参数（可为 null）
     */
    public void pushByPageName(String pageName, Map<String, Object> params) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        // A fresh map turns null params into an empty map and keeps the caller's map out of the
        // intent.
        Map<String, Object> arguments = new HashMap<>();
        if (params != null) {
            arguments.putAll(params);
        }
        // 从当前页面打开；没有页面时（如推送、后台）从 Application 以新任务打开
        Activity activity = FlutterBoost.instance().currentActivity();
        Context context = activity != null ? activity : BaseApplication.getInstance();
        Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(SDFlutterActivity.class)
                .url(pageName)
                .urlParams(arguments)
                .build(context);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
