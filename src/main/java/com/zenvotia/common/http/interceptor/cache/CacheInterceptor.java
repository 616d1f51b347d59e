/*
 * Caches successful response bodies through CacheManager and replays them when the network call
 * throws, for requests that carry a "cache" header or a Cache-Control header. The cache key is the
 * URL with filtered parameters removed, plus the form fields for forced-cache POSTs. Filtering and
 * expiry rules come from the CacheConfig annotation on the Retrofit method that
 * RetrofitMethodManager maps to the request URL. Each stored value is the body, then the divider,
 * then the save time in milliseconds, and getValidCache splits it back to check expiry.
 */
package com.zenvotia.common.http.interceptor.cache;

import android.text.TextUtils;

import com.zenvotia.common.http.interceptor.cache.manager.CacheManager;
import com.zenvotia.common.http.manager.RetrofitMethodManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    /***
     * 缓存用的key
     */
    public static final String CACHE_FLAG = "cache";
    /***
     * true表示请求失败时从缓存拿(POST请求会把表单参数作为key的一部分)
     */
    public static final String FORCE_CACHE = "true";
    /***
     * 不用url参数做key
     */
    public static final String NO_PARAMS = "no_params";

    /***
     * 分隔符(存储时把时间戳拼接到response内容的后面)
     */
    private static final String PARAMS_DIVISION_FLAG = "_______";
    /***
     * 没有缓存标记(只有带Cache-Control头时才缓存)
     */
    private static final int FLAG_NO_CACHE = 1;
    /***
     * 请求失败时从缓存中拿
     */
    private static final int FLAG_FORCE_CACHE = 2;

    /***
     * 不用参数做key
     */
    private static final int FLAG_NO_PARAMS_CACHE = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String cacheFlag = request.header(CACHE_FLAG);

        String cacheControl = request.header("Cache-Control");

        // Any "cache" header value other than FORCE_CACHE or NO_PARAMS leaves the flag at
        // FLAG_NO_CACHE, so only a Cache-Control header can then enable caching.
        int flag = FLAG_NO_CACHE;
        if (!TextUtils.isEmpty(cacheFlag)) {
            switch (cacheFlag) {
                case FORCE_CACHE:
                    flag = FLAG_FORCE_CACHE;
                    break;
                case NO_PARAMS:
                    flag = FLAG_NO_PARAMS_CACHE;
                    break;
            }
        }

        // A request with no recognised cache flag and no Cache-Control header goes straight
        // through, with no storing and no fallback on failure.
        if (flag != FLAG_FORCE_CACHE && flag != FLAG_NO_PARAMS_CACHE && TextUtils.isEmpty(cacheControl)) {
            return chain.proceed(request);
        }

        String url = request.url().toString();

        String method = request.method();
        String params = "";

        // Only forced-cache POSTs add form fields to the key. With NO_PARAMS or Cache-Control
        // alone, the key is the URL only, so POSTs with different bodies share one entry.
        if (flag == FLAG_FORCE_CACHE && TextUtils.equals("POST", method)) {
            params = buildFormParams(request);// post请求时，把请求内容作为key的一部分
        }
        // The key is built before proceeding so that the catch block reads from the same key that
        // a success would have written.
        if (flag == FLAG_NO_PARAMS_CACHE) {
            url = StringUtils.removeUrlParams(url);// 删除url所有的参数
        } else {
            url = filterUrlParams(url);// 删除url上需要过滤的参数
        }

        try {
            Response response = chain.proceed(request);
            if (response.isSuccessful()) {
                String content = "";
                ResponseBody body = response.body();
                if (body != null) {
                    // string() consumes the body stream, which is why a fresh response is built
                    // from content below.
                    content = body.string();// 不能直接调用toString方法,因为只是调用了Object的toString方法
                    // The stored value looks like "<body>_______<millis>", and getValidCache
                    // relies on this to split out the save time.
                    if (shouldCache(content)) {
                        // 可以缓存的请求正常返回数据时，才缓存数据
                        CacheManager.getInstance().setCache(url + params,
                                content + PARAMS_DIVISION_FLAG + System.currentTimeMillis());
                    }
                }
                return replaceResponseBody(response, content);// response的body只能读取一次
            } else {// 请求错误
                // Non-2xx responses are returned unchanged and never fall back to the cache. Only
                // an exception triggers the fallback.
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();// 访问失败，或者网络失败
            return proceedWithCache(chain, request, url + params);
        }
    }

    /***
     * 可重写,是否需要缓存
     *
     * @param content
     * @return
     * @throws Exception
     */
    protected boolean shouldCache(String content) throws Exception {
        // The default caches every successful body. Subclasses can inspect the content to refuse,
        // for example, an error payload sent with status 200.
        return true;
    }

    /***
     * 加载缓存
     *
     * @param chain
     * @param request
     * @return
     * @throws IOException
     */
    protected Response proceedWithCache(Chain chain, Request request, String key) throws IOException {
        Response response = getCacheResponse(request, key);
        if (response == null) {
            // With no usable cache entry, the request is proceeded once more, and any exception
            // from that attempt reaches the caller.
            return chain.proceed(request);
        } else {
            return response;
        }
    }

    /***
     * 获取缓存
     *
     * @param request
     * @param key
     * @return
     */
    private Response getCacheResponse(Request request, String key) {
        // Expiry is looked up with the unfiltered request URL, while the key passed in is the
        // filtered one.
        String content = getValidCache(request.url().toString(), key);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 伪造个200的返回
        Response response = new Response.Builder()
                .code(200)
                .body(ResponseBody.create(null, content))
                .request(request)
                .message("from disk cache")
                .protocol(Protocol.HTTP_1_0)
                .build();

        return response;
    }

    /***
     * 获得缓存,并判断是否需要过期
     *
     * @param url
     * @param key
     * @return
     */
    protected String getValidCache(String url, String key) {
        String cache = CacheManager.getInstance().getCache(key);
        if (TextUtils.isEmpty(cache)) {
            cache = "";
        }
        // Values saved without the divider have no timestamp and are returned as they are, never
        // expiring.
        if (cache.contains(PARAMS_DIVISION_FLAG)) {// 有保存时间
            String[] split = cache.split(PARAMS_DIVISION_FLAG);
            if (!CollectionUtil.isArrayEmpty(split)) {
                cache = split[0];
                long expiredTime = getExpiredTimeMilliSeconds(url);

                // A perpetual entry is returned before the age check and stays until it is removed
                // manually.
                if (expiredTime == CacheConfig.CACHE_PERPETUAL) {// 永久缓存
                    return cache;
                }
                // Example: expiredTime 60 SECONDS gives 60000 ms. An entry saved at t and read at
                // t+60000 becomes "", and the caller then proceeds to the network. DEFAULT_TIME
                // skips this check, so the entry never expires.
                if (split.length > 1
                        && expiredTime != CacheConfig.DEFAULT_TIME
                        && (System.currentTimeMillis() - Long.valueOf(split[1])) >= expiredTime) {// 过期了
                    cache = "";
                }
            }
        }// 没有保存时间,不进行过期,直接走缓存
        return cache;
    }

    /**
     * Only code, message, protocol, request and the body's content type are copied. Other response
     * headers are not carried onto the rebuilt response.
     */
    protected Response replaceResponseBody(Response response, String content) {
        ResponseBody body = response.body();

        return new Response.Builder()
                .code(response.code())
                .body(ResponseBody.create(body == null ? null : body.contentType(), content))
                .request(response.request())
                .message(response.message())
                .protocol(response.protocol())
                .build();
    }

    /***
     * 删除url上的参数
     *
     * @param url
     * @return
     */
    private String filterUrlParams(String url) {
        // With no annotation or an empty filterParams list, the URL is returned as it is.
        String[] filterParams = getFilterParams(url);

        if (CollectionUtil.isArrayEmpty(filterParams)) {
            return url;
        }
        String[] params = StringUtils.getUrlParams(url);

        if (CollectionUtil.isArrayEmpty(params)) {
            return url;
        }

        for (String param : params) {
            // p[0] is the parameter name. A parameter without "=" still yields its whole text as
            // the name.
            String[] p = param.split("=");

            if (CollectionUtil.isArrayEmpty(p)) {
                continue;
            }
            for (String filterParam : filterParams) {
                // Each matching parameter is removed with StringUtils.removeParamByUrl, so
                // changing values such as a timestamp don't split the cache key.
                if (TextUtils.equals(p[0], filterParam)) {
                    url = StringUtils.removeParamByUrl(url, filterParam);
                    break;
                }
            }

        }
        return url;
    }

    /***
     * 拼接Form表单形式的参数
     *
     * @param request
     * @return
     */
    protected String buildFormParams(Request request) {
        // Only FormBody bodies contribute to the key. Other body types give "". Example: fields
        // a=1, b=2, ts=5 with filter {"ts"} produce "a=1,b=2".
        String params = "";
        StringBuilder mStringBuilder = new StringBuilder();
        String[] filterParams = getFilterParams(request.url().toString());
        if (request.body() instanceof FormBody) {
            FormBody formBody = (FormBody) request.body();
            if (formBody != null) {
                for (int i = 0; i < formBody.size(); i++) {
                    boolean needAdd = true;
                    String name = formBody.encodedName(i);

                    if (null != filterParams) {
                        for (String filterParam : filterParams) {
                            if (TextUtils.equals(name, filterParam)) {
                                needAdd = false;
                            }
                        }
                    }
                    if (needAdd) {
                        // Encoded names and values are used, so the key matches the wire form of
                        // the fields.
                        mStringBuilder.append(name).append("=").append(formBody.encodedValue(i)).append(",");
                    }
                }
                // Removes the trailing comma left by the last appended field.
                if (mStringBuilder.length() > 0) {
                    mStringBuilder.delete(mStringBuilder.length() - 1, mStringBuilder.length());
                }
            }
            params = mStringBuilder.toString();
        }
        return params;
    }

    /***
     * 获得需要过滤的参数
     *
     * @param url
     * @return
     */
    private String[] getFilterParams(String url) {
        // Null means nothing is filtered. Callers treat null and an empty array the same way.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        CacheConfig cacheConfig = getAnnotation(url);
        if (cacheConfig != null) {
            return cacheConfig.filterParams();
        } else {
            return null;
        }
    }

    /***
     * 获得过期的时间(毫秒)
     *
     * @param url
     * @return
     */
    private long getExpiredTimeMilliSeconds(String url) {
        // Returns milliseconds, or one of the sentinels -1 or -2 unchanged.
        long time = CacheConfig.DEFAULT_TIME;

        if (TextUtils.isEmpty(url)) {
            return time;
        }
        CacheConfig cacheConfig = getAnnotation(url);
        if (cacheConfig != null) {
            TimeUnit timeUnit = cacheConfig.expiredTimeUnit();
            long t = cacheConfig.expiredTime();
            // The sentinels are checked before conversion so that -2 is not scaled by the unit.
            // Example: expiredTime 5 MINUTES becomes 300000.
            if(t ==  CacheConfig.CACHE_PERPETUAL){
                time =  CacheConfig.CACHE_PERPETUAL;
                return time;
            }
            if (t != CacheConfig.DEFAULT_TIME) {
                time = timeUnit.toMillis(t);
            }
        }
        return time;
    }


    private CacheConfig getAnnotation(String url) {
        // The annotation is found only when RetrofitMethodManager maps this exact URL string to a
        // method. Otherwise the result is null and defaults apply.
        Method method = RetrofitMethodManager.get().getRetrofitMethod(url);

        if (method != null && method.isAnnotationPresent(CacheConfig.class)) {
            return method.getAnnotation(CacheConfig.class);
        }
        return null;
    }
}
