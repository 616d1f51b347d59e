/*
 * Swaps the origin of a request by name: putDomain stores a parsed url per name, and
 * processRequest reads the name from the request header, looks it up and rebuilds the url.
 */
package com.zenvotia.common.http.manager.url;

import android.text.TextUtils;

import com.zenvotia.common.utils.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Url 切换：请求头 DOMAIN_NAME_HEADER 写明域名名字，putDomain 登记过的名字会把请求的
 * scheme、host 和 port 换成登记的地址，路径和参数保持不变。由 UrlInterceptor 调用。
 */
public class RetrofitUrlManager {

    /**
     * 请求头，值为 putDomain 时的名字，例如 @Headers({"Domain-Name: huzhu"})
     */
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";

    private final Map<String, HttpUrl> domainMap = new ConcurrentHashMap<>();

    /**
     * Volatile so a switch made on one thread is seen by request threads.
     */
    private volatile boolean isRun = true;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return RetrofitUrlManagerHolder.INSTANCE;
    }

    /**
     * 是否启用 url 切换
     */
    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        this.isRun = run;
    }

    /**
     * 登记域名，url 不合法时抛出 InvalidUrlException
     */
    public void putDomain(String domainName, String domainUrl) {
        // Registering a name again replaces its url; a null name or a null parsed url makes
        // ConcurrentHashMap throw NullPointerException.
        domainMap.put(domainName, Utils.checkUrl(domainUrl));
    }

    /**
     * 按请求头里的域名名字替换请求地址；没有请求头或名字未登记时原样返回
     */
    public Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        String domainName = request.header(DOMAIN_NAME_HEADER);
        if (TextUtils.isEmpty(domainName)) {
            return request;
        }
        // The header is removed on every path below, so the name never reaches the server, even
        // when it is not registered.
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
        HttpUrl domainUrl = domainMap.get(domainName);
        if (domainUrl == null) {
            return builder.build();
        }
        // Only scheme, host and port are taken: with an https url on port 8443 registered, a plain
        // http request to /user?id=1 keeps /user?id=1, and any path in the registered url is
        // dropped.
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .build();
        return builder.url(newUrl).build();
    }

    private static final class RetrofitUrlManagerHolder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }
}
