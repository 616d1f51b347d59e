/*
 * Registers the API signing native module with React Native. createNativeModules returns a single
 * ApiSignModule built with this package, which exposes the constructor's SignConfig through
 * getConfig; no view managers are exported.
 */
package com.fendetor.sec;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 注册接口签名模块 {@link ApiSignModule}；签名头里的 appId 和渠道来自 {@link SignConfig}。
 */
public class ApiSignPackage implements ReactPackage {

    private final SignConfig mConfig;

    public ApiSignPackage(SignConfig config) {
        mConfig = config;
    }

    public SignConfig getConfig() {
        return mConfig;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built on each call, and every one of them refers to this same package
        // and config object.
        return Arrays.<NativeModule>asList(new ApiSignModule(reactContext, this));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
