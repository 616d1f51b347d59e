/*
 * Keeps the reporting configuration in memory and the last-report time in a private
 * SharedPreferences file. getLastReportTimeInterval turns the stored millisecond timestamp into
 * whole elapsed seconds, and resetLastReportTime stamps the current time.
 * requestLastReportConfigeInfo fetches the remote config and replaces the in-memory
 * ReportConfigeInfo when it arrives. Until then, getReportConfigeInfo hands out a
 * default-constructed object. The singleton reads BuriedPointer.sApplication when created, so that
 * must be set before first use.
 */
package com.zenvotia.buriedpoint.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.report.api.Api;
import com.zenvotia.buriedpoint.report.confige.ReportConfigeInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Response;

public class ParamsManager {

    private static volatile ParamsManager sCheckParamsHelper;

    private static String NAME = "BuriedPointer";
    private static String KEY_LAST_REPORT_TIME = "last_report_time";

    private SharedPreferences sp;
    private Gson mGson;

    private ReportConfigeInfo mReportConfigeInfo;

    private ParamsManager() {
        mGson = new Gson();
        sp = BuriedPointer.sApplication.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static ParamsManager getInstance() {
        if (sCheckParamsHelper == null) {
            synchronized (ParamsManager.class) {
                if (sCheckParamsHelper == null) {
                    sCheckParamsHelper = new ParamsManager();
                }
            }
        }
        return sCheckParamsHelper;
    }

    /**
     * A thread without a looper has a null myLooper, so it counts as not main.
     */
    private boolean isMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return true;
        }
        return false;
    }

    /**
     * 获取最后一次上报时间
     *
     * @return
     */
    public synchronized int getLastReportTimeInterval() {
        // Example: with nothing stored, the value is 0. The reset writes the current time, but the
        // subtraction below still uses 0, so the first call returns a very large interval and any
        // time check passes.
        long lastReportTime = sp.getLong(KEY_LAST_REPORT_TIME, 0);
        if (lastReportTime == 0) {
            resetLastReportTime();
        }
        return (int) ((System.currentTimeMillis() - lastReportTime) / 1000);
    }

    /**
     * 获取上报时间间隔和最少条数
     *
     * @return
     */
    public synchronized ReportConfigeInfo getReportConfigeInfo() {
        // Lazily creates the default config, so callers never receive null.
        if (mReportConfigeInfo == null) {
            mReportConfigeInfo = new ReportConfigeInfo();
        }
        return mReportConfigeInfo;
    }

    public void requestLastReportConfigeInfo() {

        Observable<Response<HashMap>> config;

        // RxJava2CallAdapterFactory.create() runs the HTTP call synchronously on subscribe. On the
        // main thread it is moved to the io scheduler; other threads run it on the calling thread.
        if (isMainThread()) {
            config = Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config")
                    .subscribeOn(Schedulers.io());
        } else {
            config = Api.getInstance().getApolloByKye("sdbao.app.sddata.sdk.config");
        }

        config.subscribe(new Consumer<Response<HashMap>>() {
            @Override
            public void accept(Response<HashMap> response) throws Exception {
                // The body is expected to be a map with a "data" entry whose string form is parsed
                // as the config. If that parse or lookup throws, RxJava routes the exception to
                // the error consumer and the previous config stays.
                mReportConfigeInfo = mGson.fromJson(response
                        .body()
                        .get("data")
                        .toString(), ReportConfigeInfo.class);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Exception e = new Exception(throwable);
                e.printStackTrace();
            }
        });
    }


    /**
     * 重置最后一次上报时间
     */
    public synchronized void resetLastReportTime() {
        // apply updates the in-memory preferences immediately and writes to disk asynchronously.
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(KEY_LAST_REPORT_TIME, System.currentTimeMillis());
        edit.apply();
    }

}
