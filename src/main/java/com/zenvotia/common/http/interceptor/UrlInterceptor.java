/*
 * Lets RetrofitUrlManager rewrite each request before it is sent, but only while the manager
 * reports that it is running. Otherwise the request passes through unchanged.
 */
package com.zenvotia.common.http.interceptor;

import com.zenvotia.common.http.manager.url.RetrofitUrlManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <p>
 * Url切换网关
 * <p>
 */
public class UrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        if (RetrofitUrlManager.getInstance().isRun()) {
            return chain.proceed(RetrofitUrlManager.getInstance().processRequest(chain.request()));
        }
        return chain.proceed(chain.request());
    }
}
