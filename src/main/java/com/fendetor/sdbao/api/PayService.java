/*
 * Declares one form-encoded POST that fetches payment status into PayStatusEntity inside SDResult.
 */
package com.fendetor.sdbao.api;

import com.zenvotia.sdhttp.bean.SDResult;
import com.fendetor.sdbao.pay.entity.PayStatusEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    String HOST = "https://pay.service.example";

    /**
     * Annotation order does not matter here, and each map entry becomes a form field.
     */
    @POST("/api/pay/pay-status")
    @FormUrlEncoded
    Observable<SDResult<PayStatusEntity>> getPayStatus(@FieldMap HashMap<String, String> params);
}
