/*
 * Retrofit service for the ad lookup: getAD posts the given map as form-encoded fields and returns
 * the wrapped ADEntity; HOST matches BuildConfig.AD_DOMAIN_NAME.
 */
package com.fendetor.sdbao.ad;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.sdbao.ad.entity.ADEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ADService {

    String HOST = "https://wave.fundraiser.example";

    @FormUrlEncoded
    @POST("/api/crt/v3/crt-position/get")
    Observable<ResEntity<ADEntity>> getAD(@FieldMap HashMap<String,String> params);
}
