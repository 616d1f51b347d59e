/*
 * Exposes a React Native module named ApiSignModule that builds signed request headers for
 * JavaScript. sign and signJSON both get a timestamp, produce a signature with ApiSignUtils over
 * the URL path plus the normalized content, and resolve a map with the signature, user agent, app
 * id, timestamp and device id. sign first normalizes a parameter map, while signJSON signs the
 * given JSON string as is. App id and channel come from the ApiSignPackage's SignConfig, and the
 * device id is the Android ID.
 */
package com.fendetor.sec;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

public class ApiSignModule extends ReactContextBaseJavaModule {


    private final ApiSignPackage mApiSignPackage;

    public ApiSignModule(ReactApplicationContext reactContext,ApiSignPackage apiSignPackage) {
        super(reactContext);
        mApiSignPackage = apiSignPackage;
        // ApiSignUtils.load() runs once per module instance, before any signing call can reach it.
        ApiSignUtils.load();
    }

    @Override
    public String getName() {
        return "ApiSignModule";
    }


    @ReactMethod
    public void sign(String strUrl, ReadableMap params, Promise promise) {
        // The cast requires params to be a ReadableNativeMap; toHashMap turns it into a plain Map
        // for normalization.
        Map paramMap = ((ReadableNativeMap) params).toHashMap();

        // The same appTime feeds the signature and the returned header, so the server can
        // recompute the signature from the headers.
        String appTime = getAppTime();
        String signature = getSig(strUrl, paramMap, appTime);

        String userAgent = getUserAgent(getChannel());

        WritableMap map = Arguments.createMap();
        map.putString(Api.HEADER_API_SIGN, signature);
        map.putString(Api.HEADER_USER_AGENT, userAgent);
        map.putString(Api.HEADER_APP_ID, getAppId());
        map.putString(Api.HEADER_APP_TIME, appTime);
        map.putString(Api.HEADER_DEVICE_ID, getDeviceId());
        promise.resolve(map);
    }

    @ReactMethod
    public void signJSON(String strUrl, String jsonStr, Promise promise) {

        String appTime = getAppTime();
        // The JSON string is used directly as the content string, so its exact formatting affects
        // the signature.
        String signature = getSigWithNormalizedString(strUrl, jsonStr, appTime);

        String userAgent = getUserAgent(getChannel());

        WritableMap map = Arguments.createMap();
        map.putString(Api.HEADER_API_SIGN, signature);
        map.putString(Api.HEADER_USER_AGENT, userAgent);
        map.putString(Api.HEADER_APP_ID, getAppId());
        map.putString(Api.HEADER_APP_TIME, appTime);
        map.putString(Api.HEADER_DEVICE_ID, getDeviceId());
        promise.resolve(map);
    }

    String getAppTime(){
        // getTimeInMillis is milliseconds since the epoch, returned as a decimal string; the time
        // zone does not change that number.
        return ""+ Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis();
    }

    String getDeviceId(){
        return getAndroidId();
    }


    String getUserAgent(String channel) {
        // Seven bracketed fields separated by semicolons: network type, model, the literal
        // "Android", OS version, screen string, channel and language.
        return String.format("[%s;%s;%s;%s;%s;%s;%s]",
                NetUtils.getNetworkType(getReactApplicationContext()),
                DeviceUtils.getModel(),
                "Android",
                DeviceUtils.getOSVersion(),
                DeviceUtils.getScreenString(getReactApplicationContext()),
                channel,
                DeviceUtils.getLanguage(getReactApplicationContext()));
    }
    String getSig(String urlPath,Map params,String appTime){
        String contentString = ApiSignUtils.generateNormalizedString(params);
        return getSigWithNormalizedString(urlPath,contentString,appTime);
    }
    /**
     * With a non-null urlPath, the string that gets signed is urlPath followed by the content;
     * with a null path, only the content is signed. The result is upper-cased.
     */
    String getSigWithNormalizedString(String urlPath,String contentString,String appTime){

        String device = getDeviceId();
        String appId = getAppId();
        if(urlPath!=null){
            contentString = urlPath + contentString;
        }

        Log.d("sign","\r\n[[URL]]==>"+urlPath+"[[BEFORE SIG]]==>"+contentString);
        String signature = ApiSignUtils.generateSignature(getReactApplicationContext(),contentString,device,appId,appTime);
        // A null or empty signature throws a RuntimeException out of the React method, so the
        // promise is neither resolved nor rejected here.
        if(TextUtils.isEmpty(signature)){
            throw new RuntimeException("网络请求签名失败!@ApiSignModule");
        }
        return signature.toUpperCase();
    }

    private String getAppId() {
        return mApiSignPackage.getConfig().getAppId();
    }
    private String getChannel() {
        return mApiSignPackage.getConfig().getChannel();
    }
    private String getAndroidId(){
        return Settings.Secure.getString(getReactApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
    /**
     * Names of the keys in the map returned to JS; the JS side reads the headers under these
     * names.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Api{


        String HEADER_API_SIGN = "sig";
        String HEADER_APP_ID = "appId";
        String HEADER_USER_AGENT = "userAgent";
        String HEADER_APP_TIME = "appTime";
        String HEADER_DEVICE_ID = "deviceId";

    }
}
