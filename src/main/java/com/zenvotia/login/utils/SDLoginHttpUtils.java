/*
 * Wraps one shared SDHttp client for the login module. init must run first to build it with
 * default timeouts and Constant.HOST as the base URL. Until then, the request methods report an
 * error to the callback, while createRetrofit returns null and the setters do nothing. Host
 * changes go both to the client and to the static Constant.HOST. setPublicParams installs header,
 * parameter and cookie interceptors that defer to the supplied SDLoginParamsInterceptor.
 */
package com.zenvotia.login.utils;

import android.text.TextUtils;

import com.zenvotia.login.api.SDLoginParamsInterceptor;
import com.zenvotia.login.common.Constant;
import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SDLoginHttpUtils {

    private static SDLoginHttpUtils mSDHttpUtils;

    private ISDHttp mSDHttp;

    /**
     * Creates the single instance lazily on first use; the client inside it stays null until init
     * is called.
     */
    public static SDLoginHttpUtils getInstance() {
        if (mSDHttpUtils == null) {
            mSDHttpUtils = new SDLoginHttpUtils();
        }
        return mSDHttpUtils;
    }

    /**
     * Switches the base URL to host before creating the service. An empty host leaves the current
     * base URL unchanged, and the method returns null when init has not run.
     */
    public <T> T createRetrofit(String host, Class<T> classService) {
        if (mSDHttp != null) {
            setHost(host);
            return mSDHttp.createRetrofit(classService);
        }

        return null;
    }

    public void init() {
        // Reads Constant.HOST at call time, so running init again starts the new client from the
        // host most recently set through setHost.
        mSDHttp = SDHttp.createSDHttp()
                .timeout(10000L, 5000L, 5000L)
                .baseUrl(Constant.HOST);
    }

    public <T> void sendRequest(Observable<T> observable, SDHttpCallback<T> sdHttpCallback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, sdHttpCallback);
        } else if (sdHttpCallback != null) {
            sdHttpCallback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }

    public <T> void sendRequest(String HOST, String serviceName, Map<String, String> params, SDHttpCallback<T> sdHttpCallback) {
        if (mSDHttp != null) {
            mSDHttp.sendGetRequest(HOST, serviceName, params, sdHttpCallback);
        } else if (sdHttpCallback != null) {
            sdHttpCallback.onSDHttpError(new Throwable("网络工具未初始化"));
        }
    }

    public void setHost(String HOST) {
        if (!TextUtils.isEmpty(HOST) && mSDHttp != null) {
            Constant.HOST = HOST;
            mSDHttp.baseUrl(HOST);
        }
    }

    /**
     * Timeouts are set per path and are skipped entirely before init; timeoutRestoreDefault
     * reverses them for the same path.
     */
    public void setTimeOut(String path, long connectTimeOut, long readTimeOut, long writeTimeOut) {
        if (mSDHttp != null) {
            mSDHttp.timeout(path, connectTimeOut, readTimeOut, writeTimeOut);
        }
    }

    public void timeoutRestoreDefault(String path) {
        if (mSDHttp != null) {
            mSDHttp.timeoutRestoreDefault(path);
        }
    }

    public void setPublicParams(final SDLoginParamsInterceptor paramsInterceptor) {
        // Nothing is installed when init has not run or when the interceptor is null.
        if (mSDHttp != null && paramsInterceptor != null) {
            mSDHttp.header(new SDHeaderIntercepter() {
                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> header) {
                    return paramsInterceptor.onHeaderInterceptor();
                }
            });

            mSDHttp.params(new SDParamsIntercepter() {
                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> params) {
                    return paramsInterceptor.onHeaderInterceptor();
                }
            });

            mSDHttp.cookie(new SDCookieIntercepter() {
                @Override
                public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                    return paramsInterceptor.onCookieIntercepter(cookies);
                }
            });
        }
    }
}
