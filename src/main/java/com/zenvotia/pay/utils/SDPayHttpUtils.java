/*
 * Wraps one shared ISDHttp client behind a single app-wide instance, so pay code can build
 * Retrofit services and send requests through it. init must run before any other call. Until it
 * does, mSDHttp is null: createRetrofit returns null, and sendRequest and setPublicParams do
 * nothing. Because the client is shared, the base URL set in createRetrofit and the interceptors
 * installed by setPublicParams are state that later calls on the same client depend on.
 */
package com.zenvotia.pay.utils;

import com.zenvotia.pay.api.SDPayParamsInterceptor;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 网络请求封装类
 */
public class SDPayHttpUtils {

    private ISDHttp mSDHttp;

    /**
     * Created lazily on the first getInstance call and then reused for every later call.
     */
    private static SDPayHttpUtils mSDHttpUtils;

    private SDPayHttpUtils() {
    }

    public static SDPayHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDPayHttpUtils();
        }
        return mSDHttpUtils;
    }

    /**
     * Create retrofit object
     *
     * @param baseUrl base url
     * @param aClass  class
     * @param <T>     T
     * @return obj
     */
    public <T> T createRetrofit(String baseUrl, Class<T> aClass) {
        if (mSDHttp != null) {
            // The base URL is written to the shared client immediately before the service is
            // built, so these two calls must stay in this order.
            mSDHttp.baseUrl(baseUrl);
            return mSDHttp.createRetrofit(aClass);
        }
        return null;
    }

    public void init() {
        // Sets three timeout values of 10000 ms each on a newly created client.
        mSDHttp = SDHttp.createSDHttp()
                .timeout(10000L, 10000L, 10000L);
    }

    /**
     * Send retrofit request
     *
     * @param observable observable
     * @param callback   callback
     * @param <T>        T
     */
    public <T> void sendRequest(Observable<T> observable, final SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        }
    }

    /**
     * 设置公共参数和头部
     */
    public void setPublicParams(final SDPayParamsInterceptor interceptor) {
        // Without a client there is nothing to attach to. A null interceptor would make each
        // header and param callback throw when invoked.
        if (mSDHttp != null && interceptor != null) {
            mSDHttp.header(new SDHeaderIntercepter() {

                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> header) {
                    // The map passed in is not read; the result comes only from the pay
                    // interceptor's own method.
                    return interceptor.onHeaderInterceptor();
                }
            });
            mSDHttp.params(new SDParamsIntercepter() {

                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> param) {
                    return interceptor.onParamsInterceptor();
                }
            });
        }
    }

    /**
     * get请求
     *
     * @param baseUrl base_url
     */
    public <T> void sendRequest(String baseUrl, String path, Map<String, String> params, final SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            // Unlike the Observable overload, this passes the base URL and path straight to the
            // client's GET helper, so no Retrofit service is needed.
            mSDHttp.sendGetRequest(baseUrl, path, params, callback);
        }
    }
}
