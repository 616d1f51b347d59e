/*
 * Registers one native module and one view manager with React Native, and keeps the module it
 * created so code holding the package can reach it. getRockWebViewModule returns null until
 * createNativeModules has run, and each later call replaces the stored module. The view manager
 * gets the package itself and the WebViewConfig from the constructor's config.
 */
package com.fendetor.app.webview.rock;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * {@code RockWebViewPackage} 注册 {@link RockWebViewModule} 和 {@link RockWebViewManager}.
 */
public class RockWebViewPackage implements ReactPackage {

    private RockWebViewModule mRockWebViewModule;
    private final RockWebViewPackageConfig mRockWebViewConfig;

    public RockWebViewPackage(RockWebViewPackageConfig rockWebViewPackageConfig) {
        mRockWebViewConfig = rockWebViewPackageConfig;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Passing this gives the module a link back to its package.
        mRockWebViewModule = new RockWebViewModule(reactContext, this);
        return Arrays.<NativeModule>asList(
                mRockWebViewModule
        );
    }

    /**
     * Returns an empty list because the package defines no JavaScript modules.
     */
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A config from newEmptyInstance passes a null WebViewConfig here.
        RockWebViewManager rockWebViewManager = new RockWebViewManager(this, mRockWebViewConfig.getWebViewConfig());
        return Arrays.<ViewManager>asList(
                rockWebViewManager
            );
    }

    /**
     * 获取 {@link RockWebViewPackage} 关联的 {@link RockWebViewModule}.
     */
    public RockWebViewModule getRockWebViewModule() {
        return mRockWebViewModule;
    }
}
