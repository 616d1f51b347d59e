/*
 * Retrofit service that posts a batch of SdAdReport records as the request body to the /log path
 * of HOST.
 */
package com.fendetor.sdbao.ad;

import com.fendetor.sdbao.ad.entity.SdAdReport;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ADReportService {

    String HOST = "https://log.fundraiser.example";

    @POST("/log")
    Observable<Integer> adReport(@Body List<SdAdReport> sdAdReportList);
}
