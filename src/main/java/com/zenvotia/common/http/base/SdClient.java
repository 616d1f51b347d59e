/*
 * Builds and caches clients, one per API type or base URL, in a static map. A map key is the type
 * name or URL, plus the interceptor array's toString when interceptors are given. Each new client
 * merges caller interceptors with fresh ParamsInterceptor and CacheInterceptor defaults. It then
 * picks the base URL, log tag and timeouts for its API type and hands them to SimpleClient, with
 * URL-based clients using the CUSTOM branch. Because that toString depends on array identity, each
 * call with a newly built varargs array creates and stores another client.
 */
package com.zenvotia.common.http.base;

import android.text.TextUtils;

import com.zenvotia.common.http.HConst;
import com.zenvotia.common.http.interceptor.ParamsInterceptor;
import com.zenvotia.common.http.interceptor.cache.CacheInterceptor;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Description：提供Retrofit使用的SdClient
 */
public class SdClient extends SimpleClient {
  
  /**
   * Holds both URL keys and type-name keys; clear() empties it for all of them.
   */
  private static final ConcurrentHashMap<String, SdClient> ApiClientMap = new ConcurrentHashMap<>();
  
  public static SdClient getInstance(HConst.API_TYPE api_type) {
    // An empty array gives the plain type-name key, so every call without interceptors shares one
    // client per type.
    return getInstance(api_type, new Interceptor[0]);
  }
  
  public static SdClient getInstance(String baseUrl) {
    return getInstance(baseUrl, new Interceptor[0]);
  }
  
  public static void clear() {
    ApiClientMap.clear();
  }
  
  
  /**
   * 获取 SdClient 实例，按key缓存
   *
   * @param baseUrl 主机地址
   */
  public static SdClient getInstance(String baseUrl, Interceptor... interceptors) {
    String key = baseUrl;
    // Same key rule as the API-type overload: a null or empty array keys on the URL alone.
    if (interceptors != null && interceptors.length != 0) {
      key += interceptors.toString();
    }
    SdClient instance;
    if (ApiClientMap.containsKey(key)) {
      instance = ApiClientMap.get(key);
    } else {
      instance = new SdClient(baseUrl, interceptors);
      ApiClientMap.put(key, instance);
    }
    return instance;
  }
  
  private SdClient(String baseUrl, Interceptor... interceptors) {
    // URL clients go through the CUSTOM branch, which passes baseUrl through unchanged with the
    // default timeouts.
    attachBaseUrlByApiType(HConst.API_TYPE.CUSTOM, baseUrl, addInterceptor(interceptors));
  }
  
  
  public static SdClient getInstance(HConst.API_TYPE api_type, Interceptor... interceptors) {
    String key;
    // A null or empty array keys on the type name alone. Any other array adds its
    // identity-based toString to the key.
    if (interceptors == null || interceptors.length == 0) {
      key = api_type.toString();
    } else {
      key = api_type.toString() + interceptors.toString();
    }
    SdClient instance;
    if (ApiClientMap.containsKey(key)) {
      instance = ApiClientMap.get(key);
    } else {
      instance = new SdClient(api_type, interceptors);
      ApiClientMap.put(key, instance);
    }
    return instance;
  }
  
  private SdClient(HConst.API_TYPE api_type, Interceptor... interceptors) {
    // Only CUSTOM reads the URL argument, so getInstance(CUSTOM) gets an empty base URL; other
    // types use their HConst URL.
    attachBaseUrlByApiType(api_type, "", addInterceptor(interceptors));
  }
  
  /**
   * 添加默认拦截器，调用方已传入同类拦截器时不再添加
   */
  private Interceptor[] addInterceptor(Interceptor... interceptors) {
    // Defaults go after the caller's interceptors, and a caller instance of ParamsInterceptor or
    // CacheInterceptor (or a subclass) replaces the matching default. Example: [X,
    // CacheInterceptor] gives [X, CacheInterceptor, ParamsInterceptor].
    ArrayList<Interceptor> toAdd = new ArrayList<>();
    ParamsInterceptor paramsInterceptor = new ParamsInterceptor();
    toAdd.add(paramsInterceptor);
  
    CacheInterceptor networkCacheInterceptor = new CacheInterceptor();
    toAdd.add(networkCacheInterceptor);
  
    int interceptorsNum = 0;
    if (!CollectionUtil.isArrayEmpty(interceptors)) {
      interceptorsNum = interceptors.length;
      for (int i = 0; i < interceptors.length; i++) {
        Interceptor interceptor = interceptors[i];
        // 移除已定义的默认拦截器
        if (interceptor instanceof ParamsInterceptor && toAdd.contains(paramsInterceptor)) {
          toAdd.remove(paramsInterceptor);
        } else if (interceptor instanceof CacheInterceptor && toAdd.contains(networkCacheInterceptor)) {
          toAdd.remove(networkCacheInterceptor);
        }
      }
    }
    int toAddNum = toAdd.size();
    // Caller interceptors take the first slots in their order and the defaults follow, so the
    // caller's interceptors run first in the OkHttp chain.
    Interceptor[] interceptorsAll = new Interceptor[interceptorsNum + toAddNum];
    if (!CollectionUtil.isArrayEmpty(interceptors)) {
      for (int i = 0; i < interceptors.length; i++) {
        interceptorsAll[i] = interceptors[i];
      }
    }
    if (!CollectionUtil.isCollectionEmpty(toAdd)) {
      for (int i = 0; i < toAdd.size(); i++) {
        interceptorsAll[interceptorsNum + i] = toAdd.get(i);
      }
    }
    return interceptorsAll;
  }
  
  
  /**
   * 根据API_TYPE 获取对应的BaseUrl
   */
  private void attachBaseUrlByApiType(HConst.API_TYPE api_type, String baseUrl, Interceptor... interceptors) {
    // Each of the six API_TYPE constants has a case. The HAWKEYE types get 10-minute write and
    // read timeouts; the others keep SimpleClient's defaults of 2000 ms write and 5 s read.
    switch (api_type) {
      case CHOU:
        configureDefaultClient(HConst.BASE_API_URL_CHOU, new LogInterceptor(HConst.API_TYPE.CHOU), interceptors);
        break;
      case HUZHU:
        configureDefaultClient(HConst.BASE_API_URL_HZ, new LogInterceptor(HConst.API_TYPE.HUZHU), interceptors);
        break;
      case WX:
        configureDefaultClient(HConst.BASE_WX_URL, new LogInterceptor(HConst.API_TYPE.WX), interceptors);
        break;
      case HAWKEYE_DEBUG:
        configureClient(
            HConst.BASE_HAWKEYE_DEBUG_URL,
            new LogInterceptor(HConst.API_TYPE.HAWKEYE_DEBUG),
            interceptors,
            10, TimeUnit.MINUTES,
            10, TimeUnit.MINUTES);
        break;
      case HAWKEYE_RELEASE:
        configureClient(
            HConst.BASE_HAWKEYE_RELEASE_URL,
            new LogInterceptor(HConst.API_TYPE.HAWKEYE_RELEASE),
            interceptors,
            10, TimeUnit.MINUTES,
            10, TimeUnit.MINUTES);
        break;
      case CUSTOM:
        configureDefaultClient(baseUrl, new LogInterceptor(HConst.API_TYPE.CUSTOM), interceptors);
        break;
    }
  }
  
  /**
   * Sends OkHttp log lines to LogUtils.infoMemory under a tag per API type, such as "HTTP_CHOU",
   * and skips empty lines.
   */
  public static class LogInterceptor implements HttpLoggingInterceptor.Logger {
    
    private String tag;
    
    LogInterceptor(HConst.API_TYPE api_type) {
      this.tag = "HTTP_" + api_type.name();
    }
    
    void logMessage(String message) {
      if (TextUtils.isEmpty(message)) {
        return;
      }
      LogUtils.infoMemory(tag, "" + message);
    }
    
    @Override
    public void log(String message) {
      logMessage(message);
    }
  }
}
