/*
 * Declares two form-encoded device endpoints, for binding and for reporting, which take the same
 * field map and decode into DeviceBindingEntity inside ResEntity.
 */
package com.fendetor.sdbao.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.fendetor.sdbao.home.entity.DeviceBindingEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RePortService {

    /**
     * Each map entry becomes a form field, and a null map, key or value throws
     * IllegalArgumentException.
     */
    @POST("/api/account/v2/app/device/binding")
    @FormUrlEncoded
    Observable<ResEntity<DeviceBindingEntity>> deviceBindData(
            @FieldMap HashMap<String, String> params);

    @POST("/api/account/v2/app/device/reporting")
    @FormUrlEncoded
    Observable<ResEntity<DeviceBindingEntity>> deviceReportData(
            @FieldMap HashMap<String, String> params);
}
