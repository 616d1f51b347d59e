/*
 * React Native module registered under the name in REACT_CLASS. It creates one ImageSelectHelper
 * for its context and registers it as an activity-event listener when built.
 */
package com.fendetor.app.webview.rock;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.common.annotations.VisibleForTesting;

/**
 * RN 原生桥接类
 */
public class RockWebViewModule extends ReactContextBaseJavaModule {

    @VisibleForTesting
    private static final String REACT_CLASS = "NativeWebViewAndroidModule";
    private final RockWebViewPackage mRockWebViewPackage;
    private final ImageSelectHelper imageSelectHelper;

    public RockWebViewModule(ReactApplicationContext reactContext, RockWebViewPackage rockWebViewPackage) {
        super(reactContext);
        this.mRockWebViewPackage = rockWebViewPackage;
        this.imageSelectHelper = new ImageSelectHelper(reactContext);
        // This registration is how picker results reach the helper's onActivityResult.
        reactContext.addActivityEventListener(imageSelectHelper);
    }

    public ImageSelectHelper getImageSelectHelper() {
        return imageSelectHelper;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
