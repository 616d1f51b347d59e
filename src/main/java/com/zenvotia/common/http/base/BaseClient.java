package com.zenvotia.common.http.base;

import com.zenvotia.common.http.converter.SdGsonConverterFactory;
import com.zenvotia.common.http.manager.RetrofitMethodManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 持有 Retrofit：子类配置好 OkHttpClient 后调用 attachBaseUrl，之后 createService 创建接口。
 * 响应经 SdGsonConverterFactory 解析(业务 code 非成功时抛 ApiResEntityException)，
 * 接口方法返回 RxJava2 的 Observable。
 */
public class BaseClient {

  private Retrofit retrofit;
  private String baseUrl;

  /**
   * @param okHttpClient 已配置好的客户端(由子类构建，这里不再新建)
   * @param baseUrl      主机地址
   */
  protected void attachBaseUrl(OkHttpClient okHttpClient, String baseUrl) {
    this.baseUrl = baseUrl;
    retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(SdGsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  /**
   * 创建接口，并把它的方法登记到 RetrofitMethodManager，供缓存拦截器读取方法注解
   */
  public <T> T createService(Class<T> serviceClass) {
    if (retrofit == null) {
      throw new IllegalStateException("attachBaseUrl must be called before createService");
    }
    T service = retrofit.create(serviceClass);
    RetrofitMethodManager.get().register(baseUrl, serviceClass);
    return service;
  }
}
