/*
 * Declares the Retrofit endpoints for platform messages: fetching the list, marking messages read
 * and two unread lookups. Each call returns an RxJava Observable wrapped in either SDResult or
 * ResEntity.
 */
package com.fendetor.sdbao.message;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdhttp.bean.SDResult;
import com.fendetor.sdbao.message.entity.MsgListRoot;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MsgService {

    /**
     * The paths start with "/", so Retrofit resolves them from the root of whatever base URL the
     * client was built with.
     */
    String HOST = "https://api.app.example";

    @GET("/api/sdb/user-api/messaging/platform/get")
    Observable<SDResult<MsgListRoot>> msgList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("/api/sdb/user-api/messaging/platform/update-read-status")
    Observable<SDResult<Integer>> readMsg(@FieldMap HashMap<String, String> map);

    @GET("/api/sdb/user-api/messaging/platform/get-unread-count")
    Observable<ResEntity<Integer>> getUnreadCount(@Query("deviceCode") String deviceCode);

    @FormUrlEncoded
    @POST("/api/msg/app-push/get-unread")
    Observable<ResEntity<String>> getUnread(@FieldMap HashMap<String, String> map);
}
