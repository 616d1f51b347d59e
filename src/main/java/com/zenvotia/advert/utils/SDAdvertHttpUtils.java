/*
 * Wraps one SDHttp client for the advert module: init builds the client with the module timeouts
 * and an empty service cache, createRetrofit hands out Retrofit services from that cache, and
 * sendRequest runs their observables. Every method checks for the client and does nothing, or
 * returns null, before init. setPublicParams installs header and parameter interceptors that draw
 * on the app's SDAdvertParamsInterceptor, and setPublicParamsSign can make just the next
 * interception of each kind return null instead.
 */
package com.zenvotia.advert.utils;

import com.zenvotia.advert.api.SDAdvertParamsInterceptor;
import com.zenvotia.advert.common.Constant;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SDAdvertHttpUtils {

    private Map<String, Object> serviceMap;
    private ISDHttp mSDHttp;

    private static SDAdvertHttpUtils mSDAdvertHttpUtils;

    private SDAdvertHttpUtils() {
    }

    public static SDAdvertHttpUtils getInstance() {
        if (mSDAdvertHttpUtils == null) {
            mSDAdvertHttpUtils = new SDAdvertHttpUtils();
        }
        return mSDAdvertHttpUtils;
    }

    /**
     * 创建接口
     *
     * @param baseUrl                               baseUrl
     * @param t                                     封装的ApiService
     * @return ApiService类
     */
    public <T> T createRetrofit(String baseUrl, Class<T> t) {
        // Services are cached by interface name only, so a later call with a different baseUrl for
        // the same interface returns the first service.
        if (serviceMap != null && serviceMap.containsKey(t.getName())) {
            return (T) serviceMap.get(t.getName());
        }

        if (mSDHttp == null) {
            return null;
        }

        // The base URL is set on the shared client before the service is created from it.
        mSDHttp.baseUrl(baseUrl);

        serviceMap.put(t.getName(), mSDHttp.createRetrofit(t));

        return (T) serviceMap.get(t.getName());
    }

    /**
     * Must run before any other method; calling it again replaces the client and empties the
     * service cache.
     */
    public void init() {
        serviceMap = new HashMap<>();

        mSDHttp = SDHttp.createSDHttp()
                .timeout(Constant.CONNECT_TIME_OUT,
                        Constant.READ_TIME_OUT,
                        Constant.WRITE_TIME_OUT);
    }

    public <T> void sendRequest(String baseUrl, String urlPath, Map<String, String> params, SDHttpCallback<T> sdHttpCallback) {
        if (mSDHttp != null) {
            // Issued as a GET through the client's own request method, not through a Retrofit
            // service.
            mSDHttp.sendGetRequest(baseUrl, urlPath, params, sdHttpCallback);
        }
    }

    /**
     * 发送请求
     *
     * @param observable   Observable<T>
     * @param sdHttpSubscribeCallback
     * @param <T>          data
     */
    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> sdHttpSubscribeCallback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, sdHttpSubscribeCallback);
        }
    }

    public void timeOut(String key, long connectTimeout, long readTimeout, long writeTimeout) {
        if (mSDHttp != null) {
            mSDHttp.timeout(key, connectTimeout, readTimeout, writeTimeout);
        }
    }

    /**
     * 公共参数是否参与签名
     */
    private boolean isNotHead;
    /**
     * Flag read by the parameter interceptor, with isNotHead playing the same part for headers.
     */
    private boolean isNotPublic;

    public void setPublicParams(SDAdvertParamsInterceptor advertParamsInterceptor) {
        if (mSDHttp != null && advertParamsInterceptor != null) {
            mSDHttp
                    .header(new SDHeaderIntercepter() {
                        @Override
                        public Map<String, String> onHeaderIntercepter(Map<String, String> headerParams) {
                            boolean skipHead;
                            // Reading and clearing under the lock makes a flag set by
                            // setPublicParamsSign apply to one header interception only; the next
                            // request gets the app headers again.
                            synchronized (SDAdvertHttpUtils.this) {
                                skipHead = isNotHead;
                                isNotHead = false;
                            }
                            if (skipHead) {
                                return null;
                            } else {
                                return advertParamsInterceptor.onHeaderInterceptor();
                            }
                        }
                    });
            mSDHttp
                    .params(new SDParamsIntercepter() {
                        @Override
                        public Map<String, String> onParamsIntercepter(Map<String, String> params) {
                            boolean skipPublic;
                            synchronized (SDAdvertHttpUtils.this) {
                                skipPublic = isNotPublic;
                                isNotPublic = false;
                            }
                            if (skipPublic) {
                                // Null is returned in place of the app's public parameters for
                                // this one interception.
                                return null;
                            } else {
                                return advertParamsInterceptor.onParamsInterceptor();
                            }
                        }
                    });
        }
    }

    /**
     * The two flags are consumed independently: for example (true, false) suppresses the app
     * headers on the next header interception and leaves parameters untouched.
     */
    public synchronized void setPublicParamsSign(boolean isNotHead, boolean isNotPublic) {
        this.isNotHead = isNotHead;
        this.isNotPublic = isNotPublic;
    }

}
