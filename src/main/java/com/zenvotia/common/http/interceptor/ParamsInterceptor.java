/*
 * Adds common app headers to every request and merges common parameters with the request's own.
 * The merged parameters go into the URL query for GET and into a rebuilt form body for
 * form-encoded POST. handlerRequest gathers token, channel, version and device id, and sets the
 * headers. applyParams then reads the existing query or form fields through parseParams, merges
 * them, and rebuilds the request. Other methods and body types only receive the headers.
 */
package com.zenvotia.common.http.interceptor;

import android.text.TextUtils;

import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.Utils;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * @desc 参数过滤器, 对POST请求对body进行重新封装, 把公共参数加入到body中
 */
public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = handlerRequest(chain.request());
        // Null comes from buildGetRequest when the merged map is empty. handlerRequest always
        // supplies entries such as platform, so reaching this needs an override of handlerRequest
        // or applyParams.
        if(request==null){
            throw new RuntimeException("Request返回值不能为空");
        }
        return chain.proceed(request);
    }

    /**
     * Overridable. Its value becomes the app-id header.
     */
    public String getAppNetId(){
        return "android";
    }

    public Request handlerRequest(Request originalRequest) {

        Request.Builder builder = originalRequest.newBuilder();

        //公共参数
        String token = TokenManager.getInstance().getToken();

        String channel = Utils.getChannel();
        String version = PackageInfoUtils.getVersionName();

        String projectCode = getAppNetId();
        addHeader(builder, "app-id", projectCode);
        // getTimeInMillis is the same epoch instant in any time zone, so the GMT+08 zone does not
        // change the number sent.
        addHeader(builder, "app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
        addHeader(builder, "user-agent", getUserAgent(channel));
        // header() replaces any header of the same name already on the request, so these values
        // win over the caller's.
        addHeader(builder, "platform", "3");
        addHeader(builder, "api-version", "2");
        addHeader(builder, "channelType", channel);
        addHeader(builder, "uniqueId", DeviceUtils.getDeviceId());
        addHeader(builder, "AuthorizationV2", token);
        addHeader(builder, "deviceId", DeviceUtils.getDeviceId());
        addHeader(builder, "appVersion", version);

        // Token, channel and version each go in under two names. For form bodies, entries with an
        // empty key or value are skipped later, while the GET path adds every entry.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("channelType", channel);
        paramsMap.put("channel", channel);
        paramsMap.put("version", version);
        paramsMap.put("appVersion", version);
        paramsMap.put("platform", "3");
        paramsMap.put("AuthorizationV2", token);
        paramsMap.put("appUniqueId", DeviceUtils.getDeviceId());
        return applyParams(originalRequest, builder, paramsMap);
    }

    /**
     * 将参数应用于请求上。
     * @param origin  原始请求
     * @param builder 构建到新请求
     * @param params  参数的集合
     */
    protected Request applyParams(Request origin, Request.Builder builder, Map<String, String> params) {
        Map<String, String> originParams = parseParams(origin); // 获取参数的集合
        if (!CollectionUtil.isMapEmpty(originParams)) {
            // Original request values overwrite common ones with the same key. For example, a form
            // field version=1.0 replaces the app version.
            params.putAll(originParams);// 合并参数
        }

        String method = origin.method(); // 请求方式。
        // Only GET and form-encoded POST with a FormBody are rewritten. Other methods and body
        // types keep their original body.
        if ("GET".equals(method)) {
            // The query is rebuilt wholly from the merged map. Original parameters with empty
            // values are dropped, because parseQueryParams skipped them.
            return buildGetRequest(origin.url(), builder, params);
        } else if (isFormPost(origin) && origin.body() instanceof FormBody) {
            // 若是表单数据，通过from的组装器组装；
            if (!CollectionUtil.isMapEmpty(params)) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (!StringUtils.isEmpty(entry.getKey()) && !StringUtils.isEmpty(entry.getValue())) {
                        formBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                FormBody body = formBuilder.build();
                // The form is turned into text and wrapped in a new body with an explicit UTF-8
                // form content type. post() also keeps the method as POST.
                builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyToString(body)));
            }
        }
        return builder.build();
    }

    /**
     * A write failure yields the fixed fallback string rather than an exception.
     */
    protected String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            if (body != null) body.writeTo(buffer);
            else return "";
            return buffer.readUtf8();
        } catch (Exception e) {
            return "did not work";
        }
    }

    protected boolean isFormPost(Request request) {
        if (request == null) return false;
        if (!TextUtils.equals(request.method(), "POST")) return false;
        RequestBody requestBody = request.body();
        if (requestBody == null) return false;
        MediaType mediaType = requestBody.contentType();
        if (mediaType == null) return false;
        // Only the subtype is compared, so the main type and any charset parameter do not matter.
        if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) return false;
        return true;
    }

    protected Map<String, String> parseFormBody(Request origin) {
        Map<String, String> params = null;
        FormBody formBody = null;
        try {
            // A non-FormBody makes this cast throw. The exception is printed and params stays
            // null.
            formBody = (FormBody) origin.body();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != formBody) {
            int bodySize = formBody.size();
            if (bodySize > 0) {
                params = new HashMap<>();
                for (int i = 0; i < bodySize; i++) {
                    String value = formBody.value(i);
                    // Empty values are dropped. A repeated name keeps its last value, since later
                    // puts overwrite earlier ones.
                    if (!TextUtils.isEmpty(value)) params.put(formBody.name(i), value);
                }
            }
        }
        // Returns null, not an empty map, when the body has no fields.
        return params;
    }

    /**
     * 获取get请求参数
     * @param request 请求
     * @return 参数集合
     */
    protected Map<String, String> parseQueryParams(Request request) {
        Map<String, String> params = null;
        HttpUrl httpUrl = request.url();
        Set<String> names = httpUrl.queryParameterNames();
        if (!CollectionUtil.isCollectionEmpty(names)) {
            Iterator<String> iterator = names.iterator();
            params = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // queryParameter returns the first value for a name, so a=1&a=2 keeps only a=1.
                String value = httpUrl.queryParameter(key);
                if (!TextUtils.isEmpty(value)) params.put(key, value);
            }
        }
        return params; // null or params.size == 0
    }

    /**
     * 获取请求参数
     *
     * @param request
     * @return 参数
     */
    public Map<String, String> parseParams(Request request) {
        String method = request.method();
        Map<String, String> params = null;
        if ("GET".equals(method)) {
            params = parseQueryParams(request);
        } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            RequestBody body = request.body();
            if (null != body) {
                if (body instanceof FormBody) {
                    params = parseFormBody(request);
                }
            }
        }
        return params;
    }

    /**
     * 将数据转化为Get请求
     * @param origin 原请求
     * @param builder 既有请求构建器
     * @param params 参数合集
     */
    protected Request buildGetRequest(HttpUrl origin, Request.Builder builder, Map<String, String> params) {
        String url = origin.toString();
        try {
            // Strips the existing query, so the query holds only the merged map's entries while
            // the path stays the same.
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUrl.Builder httpUrlBuild = origin.newBuilder(url);
        if (!CollectionUtil.isMapEmpty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpUrlBuild.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(httpUrlBuild.build());
            return builder.build();
        }
        // Returns null when there is nothing to add. intercept then throws.
        return null;
    }


    /**
     * 设置头文件的类容
     *
     * @param builder
     * @param key
     * @param value
     */
    protected void addHeader(Request.Builder builder, String key, String value) {
        if (builder != null)
            builder.header(key, value);
    }

    /**
     * 获取UA
     * @param channel 渠道
     * @return UA的参数
     */
    private String getUserAgent(String channel) {
        NetworkInfoUtils.NETWORK_TYPE mNetworkType = NetworkInfoUtils.getAPNType();
        String mn = DeviceUtils.getModel();
        String os = "Android";
        int ov = DeviceUtils.getOSVersion();

        String screenStr = DeviceUtils.getScreenString();

        String network;
        // Any type other than NONE or WIFI, including unknown types, is reported as Mobile.
        if (mNetworkType == NetworkInfoUtils.NETWORK_TYPE.NONE) {
            network = "None";
        } else if (mNetworkType == NetworkInfoUtils.NETWORK_TYPE.WIFI) {
            network = "Wifi";
        } else {
            network = "Mobile";
        }
        String language = DeviceUtils.getLanguage();
        // Seven fields, joined by semicolons inside brackets, in this order: network, model, OS
        // name, OS version, screen, channel, language.
        return String.format("[%s;%s;%s;%s;%s;%s;%s]", network, mn, os, ov, screenStr, channel, language);
    }
}
