/*
 * Retrofit interface for the config-center GET call. Its query map becomes URL parameters, and the
 * response arrives as a ResEntity holding a string payload.
 */
package com.zenvotia.performance.http;

import com.zenvotia.common.http.httpmodel.ResEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PerformanceService {

    public static final String host = "https://api.company.example";


    @GET("api/sdb/config-center/get")
    Observable<ResEntity<String>> getApolloData(@QueryMap HashMap<String, String> params);
}
