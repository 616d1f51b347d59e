/*
 * Hands out Retrofit service instances, creating each through a cached SdClient chosen by API type
 * or by base URL. Each service is cached in a static map keyed only by its service class. Because
 * the key ignores type, URL and interceptors, the first call for a class fixes its client, and
 * later calls with other settings get that same instance until clear() empties the map.
 */
package com.zenvotia.common.http.base;

import android.text.TextUtils;

import com.zenvotia.common.http.HConst;
import com.zenvotia.common.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;

public class BaseRetro {

  /**
   * Static and shared by every subclass; maps a service interface class to the service created for
   * it.
   */
  private static final ConcurrentHashMap<Class, Object> ApiServiceMap = new ConcurrentHashMap<>();

  protected static SdClient clientForUrl(String baseUrl) {
    return SdClient.getInstance(baseUrl);
  }

  protected static SdClient clientForUrlWithInterceptors(String baseUrl, Interceptor... interceptors) {
    return SdClient.getInstance(baseUrl, interceptors);
  }

  /**
   * 创建Service，按Service class缓存
   *
   * @param serviceClass service class
   */
  protected static <T> T serviceForType(HConst.API_TYPE type, Class<T> serviceClass, Interceptor... interceptors) {
    T apiService = (T) ApiServiceMap.get(serviceClass);
    if (apiService == null) {
      apiService = (T) getClient(type, interceptors).createService(serviceClass);
      ApiServiceMap.put(serviceClass, apiService);
    }
    return apiService;
  }

  /**
   * 检查API_TYPE.CUSTOM 传入的url是否为空
   */
  private static boolean checkBaseUrlNull(String baseUrl) {
    if (TextUtils.isEmpty(baseUrl)) {
      LogUtils.errorMemory(null, "API_TYPE.CUSTOM 不允许url为空");
      return true;
    }
    return false;
  }

  /**
   * Drops only cached services; SdClient keeps its own client cache, so services rebuilt
   * afterwards reuse the existing clients.
   */
  public static void clear() {
    ApiServiceMap.clear();
  }

  protected static <T> T serviceForUrl(String url, Class<T> service) {
    // Passes an empty interceptor array, so the client is keyed on the URL alone.
    return serviceForUrlWithInterceptors(url, service);
  }

  protected static <T> T serviceForUrlWithInterceptors(String baseUrl, Class<T> service, Interceptor... interceptors) {
    T apiService = null;
    // A null or empty URL logs an error and yields null instead of a service, so callers must
    // handle a null result.
    if (checkBaseUrlNull(baseUrl)) {
      return null;
    }
    apiService = (T) ApiServiceMap.get(service);
    if (apiService == null) {
      apiService = (T) clientForUrlWithInterceptors(baseUrl, interceptors).createService(service);
      ApiServiceMap.put(service, apiService);
    }
    return apiService;
  }

  /**
   * 获取默认SdClient
   *
   * @param api_type 域名类型
   */
  private static SdClient getClient(HConst.API_TYPE api_type) {
    return SdClient.getInstance(api_type);
  }

  /**
   * @param api_type 域名类型
   * @param params   自定义拦截器
   */
  private static SdClient getClient(HConst.API_TYPE api_type, Interceptor... params) {
    return SdClient.getInstance(api_type, params);
  }
}
