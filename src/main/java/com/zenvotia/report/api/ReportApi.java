/*
 * Retrofit declarations of the reporting endpoints: one posts a batch of event records, one
 * fetches a config value and one submits metric records; each returns an RxJava Observable, so a
 * request is only sent once it is subscribed.
 */
package com.zenvotia.report.api;

import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.report.bean.no.BaseNo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReportApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * in the base URL; the config GET has no leading slash, so it keeps that path.
     */
    @POST("/log")
    Observable<Integer> report(@Body List<BaseNo> bizNos);

    /**
     * 获取ApolloConfig
     */
    @GET("api/sdb/config-center/get")
    Observable<ResEntity<String>> getApolloData(@QueryMap HashMap<String, String> map);

    /**
     * 提交埋点信息
     */
    @POST("/api/sdb/service-metric/submit-info")
    Observable<ResEntity<String>> submintInfo(@Body HashMap<String, List<BuriedPointParams>> map);
}
