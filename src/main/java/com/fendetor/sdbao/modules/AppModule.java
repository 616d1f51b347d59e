/*
 * Native module that React Native JavaScript reaches as "AppModule". getConstants gathers app
 * facts into a map whose keys are the string fields below: the channel and version name from
 * AppUtils, the device's Android ID, a fixed build-time string and a Getui ID string. flushCookie
 * and getPushClientId are async bridge methods that answer through a Promise instead of a return
 * value.
 */
package com.fendetor.sdbao.modules;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.igexin.sdk.PushManager;
import com.fendetor.sdbao.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class AppModule extends ReactContextBaseJavaModule {
    private static final String CHANNEL = "channel";
    private static final String VERSION = "version";
    private static final String UNIQUE_ID = "unique_id";
    private static final String BUILD_TIME = "build_time";
    private static final String GETUI_ID = "getuiID";
    public AppModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AppModule";
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> constants = new HashMap<String, Object>();
        constants.put(CHANNEL, AppUtils.getChannel(getReactApplicationContext()));
        constants.put(VERSION, AppUtils.getVersionName(getReactApplicationContext()));
        constants.put(UNIQUE_ID, getAndroidId());
        // The build time is a fixed long literal, turned into a string so JS receives text rather
        // than a number.
        constants.put(BUILD_TIME, String.valueOf(1543929210479L));
        constants.put(GETUI_ID, "YOUR_GETUI_APP_ID");

        return constants;
    }

    @ReactMethod
    public void flushCookie(Promise promise) {
        // CookieManager.flush(), which writes WebView cookies to storage, exists from API 21;
        // older versions use CookieSyncManager.sync() instead.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance();
            cookieSyncManager.sync();
        }
        // Resolves with null only to tell JS that the flush call has returned.
        promise.resolve(null);
    }

    @ReactMethod
    public void getPushClientId(Promise promise) {
        // The value from the Getui PushManager goes to JS unchanged, null included.
        String cid = PushManager.getInstance().getClientid(getReactApplicationContext());
        promise.resolve(cid);
    }

    private String getAndroidId() {
        ContentResolver cr = getReactApplicationContext().getContentResolver();
        return Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID); // 没有读取手机状态权限也可以获取
    }
}
