package com.zenvotia.buriedpoint.report.api;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 配置中心接口: the answer's "data" field holds the value of the key as a JSON string.
 */
public interface ApolloApi {

    @GET("api/sdb/config-center/get")
    Observable<Response<HashMap>> getApolloByKye(@Query("key") String key);
}
