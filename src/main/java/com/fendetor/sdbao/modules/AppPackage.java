/*
 * Supplies React Native with three native modules, each built on the given
 * ReactApplicationContext, and with no view managers; React Native asks each package for both
 * lists.
 */
package com.fendetor.sdbao.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.fendetor.umeng.UmengModule;
import com.zenvotia.captcha.JiYanModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 应用自己的 RN 模块（没有各自 ReactPackage 的）：AppModule（应用信息、Cookie、推送 id）、
 * UmengModule（友盟统计）、JiYanModule（极验验证码）。
 */
public class AppPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Builds a new fixed-size list with new module instances on every call.
        return Arrays.<NativeModule>asList(
                new AppModule(reactContext),
                new UmengModule(reactContext),
                new JiYanModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty immutable list, so no native views are exported.
        return Collections.emptyList();
    }
}
