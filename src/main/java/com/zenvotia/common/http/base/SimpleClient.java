/*
 * Builds the OkHttpClient behind each client and binds it to a base URL through
 * BaseClient.attachBaseUrl. Caller interceptors are added first, then LoggerInterceptor, then an
 * HttpLoggingInterceptor when a logger is given, so logging sees each request after the caller's
 * changes. Connect timeout is fixed at 3 seconds. Write and read timeouts use the given values
 * unless the amount is 0 or the unit is null. The builder passes through SDOkHttp.toHost before
 * build.
 */
package com.zenvotia.common.http.base;

import com.zenvotia.common.http.interceptor.LoggerInterceptor;
import com.zenvotia.common.http.interceptor.OkEventListener;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class SimpleClient extends BaseClient {
  
  /**
   * 配置Retrofit BaseClient，并提供拦截器
   *
   * @param baseUrl                base url
   * @param loggingInterceptor     日志拦截器
   * @param interceptors           拦截器
   * @param writeTimeout           写入超时时间
   * @param writeTimeUnit          写入超时时间单位
   * @param connectionTimeout      读取超时时间
   * @param connectionTimeoutUnit  读取超时时间单位
   */
  protected void configureClient(String baseUrl,
                                 HttpLoggingInterceptor.Logger loggingInterceptor,
                                 Interceptor[] interceptors,
                                 int writeTimeout,
                                 TimeUnit writeTimeUnit,
                                 int connectionTimeout,
                                 TimeUnit connectionTimeoutUnit) {
    OkHttpClient.Builder HttpBuilder = new OkHttpClient.Builder();
    if (!CollectionUtil.isArrayEmpty(interceptors)) {
      for (Interceptor interceptor : interceptors) {
        HttpBuilder.addInterceptor(interceptor);
      }
    }
    
    HttpBuilder.addInterceptor(new LoggerInterceptor());
    if (loggingInterceptor != null) {
      HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(loggingInterceptor);
      // BASIC logs only the request and response lines, without headers or bodies.
      httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      HttpBuilder.addInterceptor(httpLoggingInterceptor);
    }
    HttpBuilder.eventListener(new OkEventListener());
    
    HttpBuilder.connectTimeout(3, TimeUnit.SECONDS);
    if (writeTimeout != 0 && writeTimeUnit != null) {
      HttpBuilder.writeTimeout(writeTimeout, writeTimeUnit);
    } else {
      //默认为2秒
      HttpBuilder.writeTimeout(2000, TimeUnit.MILLISECONDS);
    }
    
    // configureDefaultClient passes 0 and null, so reads fall back to 5 s; the HAWKEYE types pass
    // 10 minutes.
    if (connectionTimeout != 0 && connectionTimeoutUnit != null) {
      HttpBuilder.readTimeout(connectionTimeout, connectionTimeoutUnit);
    } else {
      HttpBuilder.readTimeout(5, TimeUnit.SECONDS);
    }
    
    // Lets OkHttp retry a request after a connection-level failure instead of failing at once.
    HttpBuilder.retryOnConnectionFailure(true);
    
    // 不使用系统代理
    HttpBuilder.proxy(Proxy.NO_PROXY);
    super.attachBaseUrl(SDOkHttp.toHost(HttpBuilder).build(), baseUrl);
    
  }
  
  /**
   * 配置Retrofit BaseClient
   *
   * @param baseUrl            base url
   * @param loggingInterceptor 日志拦截器
   * @param interceptors       拦截器
   */
  protected void configureDefaultClient(String baseUrl,
                                        HttpLoggingInterceptor.Logger loggingInterceptor,
                                        Interceptor... interceptors) {
    configureClient(baseUrl, loggingInterceptor, interceptors, 0, null, 0, null);
  }
  
}
