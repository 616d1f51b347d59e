/*
 * Exposes two Retrofit interfaces, created once by a lazily built singleton. One interface targets
 * a fixed report base URL. The other targets the remote-config base URL, which is replaced by
 * BuriedPointer.getApolloUrl() when that value is non-empty. Both use the OkHttp client and Gson
 * settings from OKHttpHelper and return RxJava 2 Observables. The public methods forward calls to
 * them unchanged.
 */
package com.zenvotia.buriedpoint.report.api;

import android.text.TextUtils;

import com.zenvotia.buriedpoint.BuriedPointer;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    private static final String REPORT_URL = "https://log.example";

    /**
     * Static and not final: the constructor overwrites it, so an override is picked up only when
     * the first instance is built.
     */
    private static String APOLLO_URL = "https://api.example";

    private ReportApi mReportApi;
    private ApolloApi mApolloApi;
    private static Api sReportApiImp;

    private Api() {
        String apolloUrl = BuriedPointer.getApolloUrl();
        if (!TextUtils.isEmpty(apolloUrl)) {
            APOLLO_URL = apolloUrl;
        }
        mReportApi = createApi(REPORT_URL, ReportApi.class);
        mApolloApi = createApi(APOLLO_URL, ApolloApi.class);
    }

    /**
     * Each call builds its own OkHttp client, so the two interfaces do not share a client
     * instance.
     */
    private <T> T createApi(String baseUrl, Class<T> tClass) {
        return new Retrofit.Builder()
                .client(OKHttpHelper.createOkhttpBuilder().build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(OKHttpHelper.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(tClass);
    }

    /**
     * The instance, and with it the chosen remote-config URL, is fixed on the first call.
     */
    public static Api getInstance() {
        if (sReportApiImp == null) {
            synchronized (Api.class) {
                if (sReportApiImp == null) {
                    sReportApiImp = new Api();
                }
            }
        }
        return sReportApiImp;
    }

    public Observable<Response<HashMap>> getApolloByKye(String key) {
        return mApolloApi.getApolloByKye(key);
    }

    /**
     * The list is handed to the report interface as is. The Gson converter serialises it as the
     * request body.
     */
    public Observable<Response<Object>> report(List<HashMap<String, Object>> trackDataList) {
        return mReportApi.report(trackDataList);
    }

}
