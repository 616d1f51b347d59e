package com.zenvotia.sdpersonal.api;

import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 个人信息收集清单接口。
 */
public interface SDPersonalApi {

    /**
     * 收集的个人信息分类（一级列表）。
     */
    @GET("api/sdb/personal-info/first-level")
    Observable<SDResult<FirstLevelEntity>> getFirstLevel();

    /**
     * 某一类个人信息在一段时间内的收集明细，timeCode：sevenDays、thirtyDays、oneYear。
     */
    @GET("api/sdb/personal-info/second-level")
    Observable<SDResult<SecondLevelEntity>> getSecondLevel(@Query("firstType") String firstType,
                                                           @Query("timeCode") String timeCode);

    /**
     * 上报设备与账号信息。
     */
    @FormUrlEncoded
    @POST("api/sdb/personal-info/report")
    Observable<SDResult<Object>> reportInfo(@FieldMap HashMap<String, String> info);
}
