/*
 * Reads a stored response before each request and reports query results from each response, while
 * still sending every request to the network. intercept() saves the cached body for the request's
 * URL and form parameters into cacheStr, where readCache() can read it. When the body is passed
 * on, replaceResponseBody parses it as a ResEntity of HawkeyeEyePo and, if the result list is
 * non-empty, sends that list right away as a HAWKEVE_QUERY business report. The body is then
 * handed on unchanged.
 */
package com.zenvotia.hawkeye.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenvotia.common.http.httpmodel.ResCodeEntity;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.http.interceptor.cache.CacheInterceptor;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.hawkeye.bean.po.HawkeyeEyePo;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述:人智眼-缓存拦截器
 */
public class HawkeyeCacheInterceptor extends CacheInterceptor {

    /**
     * Holds the cache read by the most recent intercept() call and is overwritten on each request;
     * "" when the request or its URL is missing.
     */
    private String cacheStr;

    @Override
    protected Response replaceResponseBody(Response response, String body) {
        ResEntity<HawkeyeEyePo> resEntity = JsonUtils.fromJson(body, new TypeToken<ResEntity<HawkeyeEyePo>>() {
        });
        // Each guard falls through to the parent with the body untouched, so only a parsed body
        // with a non-empty result list gets reported.
        if (null == resEntity) return super.replaceResponseBody(response, body);
        HawkeyeEyePo hawkeyeEyePo = resEntity.data;
        if (null == hawkeyeEyePo) return super.replaceResponseBody(response, body);
        List<HawkeyeEyePo.Result> results = hawkeyeEyePo.result;
        if (CollectionUtil.isCollectionEmpty(results)) return super.replaceResponseBody(response, body);

        String resultStr = JsonUtils.Gson2String(results);
        CustomParams customParams = new CustomParams().addParam("result", resultStr);
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.HAWKEVE_QUERY, "", customParams);

        return super.replaceResponseBody(response, body);
    }

    @Override
    protected boolean shouldCache(String body) throws IOException {
        // A null entity from an empty body still counts as cacheable, as does code 0; any other
        // code is not cached.
        ResCodeEntity jErrorEntity = getEntity(body);
        return null == jErrorEntity || jErrorEntity.code == 0;
    }

    @Override
    protected Response proceedWithCache(Interceptor.Chain chain, Request request, String cache) throws IOException {
        // The cached string is ignored here: the request always goes to the network.
        return chain.proceed(request);
    }

    public ResEntity<HawkeyeEyePo> getEntity(String result) {
        if (TextUtils.isEmpty(result)) return null;
        return JsonUtils.fromJson(result, new TypeToken<ResEntity<HawkeyeEyePo>>() {});
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        cacheStr = readCache(chain.request());
        return super.intercept(chain);
    }

    public String readCache() {
        return cacheStr;
    }

    private String readCache(Request request) {
        if (null == request) return "";
        String url = request.url().toString();
        if (TextUtils.isEmpty(url)) return "";
        // The lookup key is the URL followed by the form parameters, so the same URL with
        // different form values maps to different entries.
        String formParams = buildFormParams(request);
        return getValidCache(url, url + formParams);
    }
}
