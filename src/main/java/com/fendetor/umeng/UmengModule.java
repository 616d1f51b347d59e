/*
 * Forwards page-view and custom-event calls from JavaScript to MobclickAgent, converting event
 * parameters into the string map it accepts.
 */
package com.fendetor.umeng;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UmengModule extends ReactContextBaseJavaModule {

  public UmengModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "UmengModule";
  }

  @ReactMethod
  public void pageStart(String pageName) {
    MobclickAgent.onPageStart(pageName);
  }

  @ReactMethod
  public void pageEnd(String pageName) {
    MobclickAgent.onPageEnd(pageName);
  }

  @ReactMethod
  public void track(String eventId,ReadableMap params) {
    // Null params are passed through, so the event is sent with a null map.
    HashMap<String, String> stringParams = null;
    if (params != null) {
      // Casts to the native map for toHashMap; each value goes through String.valueOf, so a
      // JavaScript number 3 arrives as the Double 3.0 and is sent as "3.0".
      HashMap<String, Object> hashParams = ((ReadableNativeMap) params).toHashMap();
      stringParams = new HashMap<String, String>();
      Set<Map.Entry<String, Object>> entries = hashParams.entrySet();
      for (Map.Entry<String, Object> entry : entries) {
        stringParams.put(entry.getKey(), String.valueOf(entry.getValue()));
      }
    }

    Log.i("UmengModule","eventId: "+eventId+"stringParams : "+stringParams);
    MobclickAgent.onEvent(getReactApplicationContext(),eventId,stringParams);
  }
}
