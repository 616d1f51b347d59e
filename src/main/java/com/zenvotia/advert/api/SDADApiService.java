/*
 * Retrofit declaration of the ad lookup: a form-encoded POST sending the map built by
 * SDAdvertUtils.requestAd and receiving one SDAdEntity in an SDResult.
 */
package com.zenvotia.advert.api;

import com.zenvotia.advert.entity.SDAdEntity;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SDADApiService {

    @FormUrlEncoded
    @POST("/api/crt/v3/crt-position/get")
    Observable<SDResult<SDAdEntity>> getAD(@FieldMap HashMap<String, String> params);

}
