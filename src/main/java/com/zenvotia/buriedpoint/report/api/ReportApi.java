package com.zenvotia.buriedpoint.report.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 埋点上报接口 (base "https://log.example")
 */
public interface ReportApi {

    /**
     * Sends one batch of kept events as a JSON array.
     */
    @POST("/log")
    Observable<Response<Object>> report(@Body List<HashMap<String, Object>> trackDataList);
}
