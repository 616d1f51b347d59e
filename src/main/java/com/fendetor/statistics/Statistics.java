/*
 * React Native package for the statistics module: it keeps the StatisticsConfig it was built with,
 * and createNativeModules returns one StatisticsNativeModule for each React context. Each module
 * is given this package, so the same config reference is reachable through getConfig. No view
 * managers are exported.
 */
package com.fendetor.statistics;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 统计 SDK 的 ReactPackage：注册 {@link StatisticsNativeModule}（JS 端 "SDStatisticsModule"），
 * 应用的渠道与版本来自 {@link StatisticsConfig}。
 */
public class Statistics implements ReactPackage {

    private final StatisticsConfig mConfig;

    public Statistics(StatisticsConfig config) {
        mConfig = config;
    }

    public StatisticsConfig getConfig() {
        return mConfig;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built on each call; all of them share this one package and its config.
        return Arrays.<NativeModule>asList(new StatisticsNativeModule(reactContext, this));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
