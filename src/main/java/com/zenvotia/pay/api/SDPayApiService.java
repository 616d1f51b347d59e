/*
 * Retrofit interface for the payment backend. Each method POSTs a string map and returns an RxJava
 * Observable of an SDResult wrapper. normalPay and singingPay yield an SDPayConfirmEntity,
 * afterSignPay yields an SDPaySignEntity, and getPayData yields the cashier data as an
 * SDCashierEntity.
 */
package com.zenvotia.pay.api;

import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayConfirmEntity;
import com.zenvotia.pay.entity.SDPaySignEntity;
import com.zenvotia.sdhttp.bean.SDResult;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SDPayApiService {

    @FormUrlEncoded
    @POST("/api/pay/pay-info")
    Observable<SDResult<SDPayConfirmEntity>> normalPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/api/pay/entrust/pay-info")
    Observable<SDResult<SDPayConfirmEntity>> singingPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/api/pay/entrust/apply-info")
    Observable<SDResult<SDPaySignEntity>> afterSignPay(@FieldMap HashMap<String, String> map);

    /**
     * Unlike the three form endpoints above, this one sends the map as the request body, not as
     * URL-encoded form fields.
     */
    @POST("/api/sdb/cms/order-pay/to-pay")
    Observable<SDResult<SDCashierEntity>> getPayData(@Body HashMap<String, String> map);

}
