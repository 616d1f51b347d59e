/*
 * Contract for a configurable HTTP client. Configuration methods (headers, params, cookies,
 * listeners, response interception, base URL, timeouts) return the same ISDHttp so they can be
 * chained. createHttpEngine builds the okhttp engine from the configuration at the time it is
 * called. Requests then go out through createRetrofit services or the send methods, each of which
 * returns a Disposable that can be cancelled.
 */
package com.zenvotia.sdhttp;

import com.zenvotia.sdhttp.bean.SDMediaType;
import com.zenvotia.sdhttp.bean.SDMethod;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;
import com.zenvotia.sdhttp.intercepter.SDResponseIntercepter;
import com.zenvotia.sdhttp.listener.SDEventListener;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求接口，由 {@link SDHttp#createSDHttp()} 创建。
 * 配置方法返回自身，便于链式调用；发送方法返回可取消的 Disposable。
 */
public interface ISDHttp {

    /**
     * 公共请求头
     */
    ISDHttp header(String key, String value);

    /**
     * Map form of header, adding several common headers at once.
     */
    ISDHttp header(Map<String, String> headerMap);

    /**
     * 每次请求前回调，返回值替换公共请求头
     */
    ISDHttp header(SDHeaderIntercepter intercepter);

    /**
     * 公共参数（GET 放在 query，POST 放在表单或 json 中）
     */
    ISDHttp params(String key, String value);

    /**
     * Map form of params, adding several common parameters at once.
     */
    ISDHttp params(Map<String, String> params);

    /**
     * 每次请求前回调，返回值替换公共参数
     */
    ISDHttp params(SDParamsIntercepter intercepter);

    /**
     * 请求时回调，返回值作为 cookie
     */
    ISDHttp cookie(SDCookieIntercepter cookieIntercepter);

    /**
     * Registers the listener that receives the client's request events.
     */
    ISDHttp eventListener(SDEventListener listener);

    /**
     * 业务响应拦截，返回 true 时请求以 SDResponseInterceptException 结束且不回调
     */
    ISDHttp setResponseIntercepter(SDResponseIntercepter intercepter);

    ISDHttp baseUrl(String baseUrl);

    /**
     * 默认超时，单位毫秒
     */
    ISDHttp timeout(long connectTimeout, long readTimeout, long writeTimeout);

    /**
     * 某个 path（以 / 开始）的超时，单位毫秒
     */
    ISDHttp timeout(String path, long connectTimeout, long readTimeout, long writeTimeout);

    /**
     * Drops the per-path timeout so that path uses the default timeouts again.
     */
    ISDHttp timeoutRestoreDefault(String path);

    /**
     * 按当前配置创建 okhttp 引擎
     */
    ISDHttp createHttpEngine();

    /**
     * 创建 Retrofit 的 Service
     */
    <T> T createRetrofit(Class<T> clz);

    <T> Disposable sendRequest(String tag, Observable<T> req, SDHttpCallback<T> callback);

    <T> Disposable sendRequestByResp(Observable<retrofit2.Response<T>> ob, SDHttpCallback<T> callback);

    <T> Disposable sendRequest(Observable<T> ob, SDHttpCallback<T> callback);

    /**
     * Cancels a request by its tag and by the Disposable returned from a send method.
     */
    void cancel(String tag, Disposable disposable);

    <T> Disposable sendGetRequest(String path, Map<String, String> queryParams, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequest(String baseUrl, String path, Map<String, String> queryParams, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequestByUrl(String url, Map<String, String> queryParams, SDHttpCallback<T> callback);

    <T> Disposable sendGetRequestByUrl(String url, Map<String, Object> headers, Map<String, Object> queryParams, SDHttpCallback<T> callback);

    <T> Disposable sendPostFormRequest(String baseUrl, String path, Map<String, Object> bodyParams, SDHttpCallback<T> callback);

    <T> Disposable sendPostJsonRequest(String baseUrl, String path, Map<String, Object> bodyParams, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequest(String baseUrl, String path, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequestByUrl(String url, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendPostRequestByUrl(String url, SDMediaType mediaType, Map<String, Object> headers, Map<String, Object> params, SDHttpCallback<T> callback);

    <T> Disposable sendRequest(String baseUrl, String path, SDMethod sdMethod, SDMediaType mediaType, Map<String, Object> params, SDHttpCallback<T> callback);
}
