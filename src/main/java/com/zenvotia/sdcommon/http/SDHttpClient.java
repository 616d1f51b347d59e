/*
 * Wraps one shared ISDHttp instance and hands out Retrofit-style services built from it, caching
 * each one per base URL and interface class. setHost supplies the base URL used by the
 * one-argument createRetrofit. setPublicParams installs header, parameter and cookie interceptors
 * that defer to an SDCommonParamsInterceptor, and setPublicParamsSign can suppress the next header
 * or parameter injection once. The remaining methods forward timeouts, event listeners and
 * requests to ISDHttp and do nothing when it is null.
 */
package com.zenvotia.sdcommon.http;

import android.text.TextUtils;

import com.zenvotia.sdhttp.ISDHttp;
import com.zenvotia.sdhttp.SDHttp;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdhttp.intercepter.SDCookieIntercepter;
import com.zenvotia.sdhttp.intercepter.SDHeaderIntercepter;
import com.zenvotia.sdhttp.intercepter.SDParamsIntercepter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：网络请求Http
 */
public class SDHttpClient {


    private static SDHttpClient mSDHttpClient;
    /**
     * Caches created services by base URL and class name; setHost and clearHttpService empty it.
     */
    private Map<String, Object> serviceMap = new HashMap<>();
    private ISDHttp mSDHttp;
    private String mHost;
    /**
     * One-shot flags set by setPublicParamsSign and cleared by the interceptor that consumes them.
     */
    private boolean isNotHead;
    private boolean isNotPublic;

    private SDHttpClient() {
        // Default timeouts of 10 * 1000, 5 * 1000 and 5 * 1000, passed in the same connect, read,
        // write order that timeOut uses.
        mSDHttp = SDHttp.createSDHttp().timeout(10 * 1000, 5 * 1000, 5 * 1000);
    }

    public static SDHttpClient getInstance() {
        if (mSDHttpClient == null) {
            mSDHttpClient = new SDHttpClient();
        }
        return mSDHttpClient;
    }

    /**
     * 清理HTTPService
     */
    public void clearHttpService() {
        if (serviceMap != null)
            serviceMap.clear();
    }

    /**
     * 创建请求Service
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> T createRetrofit(Class<T> tClass) {
        // Uses the host last set by setHost. If none was set, the fallback inside the two-argument
        // overload applies.
        return createRetrofit(mHost, tClass);
    }

    /**
     * okhttp事件监听
     *
     * @param mSDOkEventListener
     */
    public void eventListener(SDOkEventListener mSDOkEventListener) {
        if (mSDHttp != null) {
            mSDHttp.eventListener(mSDOkEventListener);
        }
    }

    /**
     * 获取Http请求
     *
     * @return
     */
    public ISDHttp getSDHttp() {
        return mSDHttp;
    }

    /**
     * 发送请求
     *
     * @param observable
     * @param callback
     * @param <T>
     */
    public <T> void sendRequest(final Observable<T> observable, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            mSDHttp.sendRequest(observable, callback);
        }
    }

    /**
     * 设置请求host 动态host使用
     *
     * @param host
     */
    public void setHost(String host) {
        // Null or empty hosts are ignored, leaving the previous host and cached services in place.
        if (!TextUtils.isEmpty(host)) {
            mHost = host;
            if (serviceMap != null && serviceMap.size() > 0) {
                serviceMap.clear();//清理
            }
        }
    }

    /**
     * 公共头信息以及参数以及cookie
     *
     * @param interceptor
     */
    public void setPublicParams(final SDCommonParamsInterceptor interceptor) {
        if (mSDHttp != null && interceptor != null) {
            mSDHttp.header(new SDHeaderIntercepter() {
                @Override
                public Map<String, String> onHeaderIntercepter(Map<String, String> headers) {
                    // Consumes the flag. With setPublicParamsSign(true, false), the next header
                    // interception returns null instead of the interceptor's headers and resets
                    // the flag to false, so later requests get headers as usual. Parameters are
                    // unaffected.
                    if (isNotHead) {
                        isNotHead = false;
                        return null;
                    }
                    return interceptor.onHeaderInterceptor();
                }
            });
            mSDHttp.params(new SDParamsIntercepter() {
                @Override
                public Map<String, String> onParamsIntercepter(Map<String, String> params) {
                    if (isNotPublic) {
                        isNotPublic = false;
                        return null;
                    }
                    return interceptor.onParamsInterceptor();
                }
            });
            mSDHttp.cookie(new SDCookieIntercepter() {
                @Override
                public List<SDCookie> onCookieIntercepter(List<SDCookie> cookies) {
                    // Cookies are never suppressed; they always pass through the interceptor.
                    return interceptor.onCookieInterceptor(cookies);
                }
            });
        }
    }

    public void setPublicParamsSign(boolean isNotHead, boolean isNotPublic) {
        this.isNotHead = isNotHead;
        this.isNotPublic = isNotPublic;
    }

    /**
     * 设置超时
     *
     * @param path
     * @param connectTime
     */
    public void timeOut(String path, long connectTime) {
        if (mSDHttp != null) {
            // Only the connect timeout is chosen here; read and write are fixed at 5 * 1000 each.
            mSDHttp.timeout(path, connectTime, 5 * 1000, 5 * 1000);
        }
    }

    /**
     * 设置超时
     *
     * @param path
     * @param connectTime
     */
    public void timeOut(String path, long connectTime, long readTime, long writeTime) {
        if (mSDHttp != null) {
            mSDHttp.timeout(path, connectTime, readTime, writeTime);
        }
    }

    /**
     * 恢复默认超时
     *
     * @param path
     */
    public void timeoutRestoreDefault(String path) {
        if (mSDHttp != null) {
            mSDHttp.timeoutRestoreDefault(path);
        }
    }

    /**
     * 创建请求Service
     *
     * @param tClass
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T createRetrofit(String baseUrl, Class<T> tClass) {
        // Keyed by base URL and class name: a cached service is returned only for the same baseUrl,
        // until the map is cleared.
        if (TextUtils.isEmpty(baseUrl)) {
            // An empty baseUrl falls back to a fixed default host, so services created before
            // setHost is called use that host.
            baseUrl = "https://api.company.example";
        }
        // Example: base URL B and interface Api give the key "B|Api", so the same interface under
        // another host gets its own cached instance.
        String key = baseUrl + "|" + tClass.getName();
        if (serviceMap != null && serviceMap.containsKey(key)) {
            return (T) serviceMap.get(key);
        } else {
            if (mSDHttp != null) {
                // The base URL must be set on the shared instance before createRetrofit so that
                // the new service is built against it.
                mSDHttp.baseUrl(baseUrl);
                T ts = mSDHttp.createRetrofit(tClass);
                serviceMap.put(key, ts);
                return (T) serviceMap.get(key);
            }
            // Returns null only when there is no ISDHttp; nothing is cached in that case.
            return null;
        }
    }

    //get请求
    public <T> void sendRequest(String baseUrl, String url, Map<String, String> params, SDHttpCallback<T> callback) {
        if (mSDHttp != null) {
            // GET overload: the base URL is passed per call and does not touch the service cache
            // or mHost.
            mSDHttp.sendGetRequest(baseUrl, url, params, callback);
        }
    }

}
