/*
 * Uploads locally stored tracking events in batches. report first asks canReport whether enough
 * seconds have passed or enough unsent rows are waiting. It then reads up to a configured maximum
 * of rows and parses each row's JSON twice: once for the request body and once for the result
 * listener. Rows are deleted and the last-report time is reset only after a successful HTTP
 * response, and the outcome is delivered on the main thread. startLoopReport and reportBuriedPoint
 * hand the scheduling to TaskManager.
 */
package com.zenvotia.buriedpoint.report;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.buriedpoint.report.api.Api;
import com.zenvotia.buriedpoint.report.confige.ReportConfigeInfo;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.store.BuriedPointRow;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.buriedpoint.utils.ParamsManager;
import com.zenvotia.buriedpoint.utils.Tools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class BuriedPointReporter {

    private static final String TAG = "BuriedPointReporter";

    private static volatile BuriedPointReporter sInstance;

    private static final Object sLock = new Object();

    /**
     * Shared parser for the JSON content of stored rows in report.
     */
    private Gson mGson;

    private BuriedPointReporter() {
        mGson = new Gson();

    }

    /**
     * Time of the last call to calculationDuration that fell outside the 500 ms window; it starts
     * at 0, so the first call always moves it.
     */
    private long pre;

    /**
     * Milliseconds past the 500 ms window since the last recorded time (negative while still inside it).
     */
    private synchronized long calculationDuration() {
        synchronized (sLock) {
            long rawlyTime = System.currentTimeMillis();
            long duration = rawlyTime - pre;

            // Example: if pre was set 700 ms ago, duration is 700, pre moves to now and 200 is
            // returned; if it was set 300 ms ago, pre stays and -200 is returned.
            if (duration >= 500) {
                pre = rawlyTime;
            }
            return duration - 500;
        }

    }

    /**
     * The time check runs first and short-circuits to true, resetting the stored time itself.
     * Example: batch interval 60 s, 45 s elapsed, 30 unsent rows, batch minimum 20: the time check
     * fails, the count check passes, and the result is true without a reset.
     */
    private synchronized boolean canReport(boolean doFlush) {
        int lastTimeInterval = ParamsManager.getInstance().getLastReportTimeInterval();

        Tools.log(TAG, "lastReportTimeInterval = " + lastTimeInterval);

        ReportConfigeInfo configeInfo = ParamsManager.getInstance().getReportConfigeInfo();

        if (doFlush) {
            if (lastTimeInterval >= configeInfo.getFlushReportTimeInterval()) {
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        } else {
            if (lastTimeInterval >= configeInfo.getBatchReportTimeInterval()) {
                ParamsManager.getInstance().resetLastReportTime();
                return true;
            }
        }


        // The row count is only consulted when the interval has not yet elapsed.
        int rowCount = BuriedPointDataManager.getInstance().getBuriedPointNoReportCount();
        Tools.log(TAG, "rowCount = " + rowCount);

        if (doFlush) {
            if (rowCount < configeInfo.getFlushReportMinCount()) {
                return false;
            }
        } else {
            if (rowCount < configeInfo.getBatchReportMinCount()) {
                return false;
            }
        }

        return true;

    }

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field.
     */
    public static BuriedPointReporter getInstance() {
        if (sInstance == null) {
            synchronized (BuriedPointReporter.class) {
                if (sInstance == null) {
                    sInstance = new BuriedPointReporter();
                }
            }
        }
        return sInstance;
    }

    private void getReportConfigeInfo() {
        ParamsManager.getInstance().requestLastReportConfigeInfo();
    }

    /**
     * Does nothing until BuriedPointer reports it is both initialised and enabled.
     */
    public synchronized void report(boolean doFlush) {
        if (!BuriedPointer.isInit() || !BuriedPointer.isEnable()) {
            return;
        }

        if (canReport(doFlush)) {
            ReportConfigeInfo configeInfo = ParamsManager.getInstance().getReportConfigeInfo();

            // The flush and batch modes each use their own maximum, which caps how many stored
            // rows go into one request.
            int top = doFlush ? configeInfo.getFlushReportMaxCount() : configeInfo.getBatchReportMaxCount();
            final List<BuriedPointRow> buriedPointRowList = BuriedPointDataManager.getInstance().getBuriedPointList(top);
            // When the store returns null or no rows, nothing is sent, even if canReport has just
            // reset the last-report time.
            if (buriedPointRowList != null && buriedPointRowList.size() > 0) {

                final List<HashMap<String, Object>> jsonParamList = new ArrayList<>();
                final List<BuriedPointParams> buriedPointParamList = new ArrayList<>();
                for (BuriedPointRow row : buriedPointRowList) {
                    // With HashMap.class, Gson builds a raw map for the request body, so numeric
                    // values in a row become Double. The typed object is kept only for the
                    // listener.
                    BuriedPointParams buriedPointParams = mGson.fromJson(row.getContent(), BuriedPointParams.class);
                    Tools.log(TAG, "上报埋点 = " + buriedPointParams.toString());
                    HashMap<String, Object> params = mGson.fromJson(row.getContent(), HashMap.class);
                    jsonParamList.add(params);
                    buriedPointParamList.add(buriedPointParams);
                }

                Api
                        .getInstance()
                        .report(jsonParamList)
                        .flatMap(new Function<Response<Object>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Response<Object> response) throws Exception {
                                // A non-successful response leaves the rows in the store, so a
                                // later report sends them again.
                                if (response.isSuccessful()) {
                                    Tools.log(TAG, "上报埋点成功");
                                    BuriedPointDataManager.getInstance().removeBuriedPointList(buriedPointRowList);
                                    ParamsManager.getInstance().resetLastReportTime();
                                    return Observable.just(true);
                                } else {
                                    return Observable.just(false);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean aBoolean) throws Exception {
                                           // The listener receives the parsed events whether the
                                           // upload succeeded or not; it is not told which.
                                           Tools.log(TAG, "上报埋点" + (aBoolean ? "成功" : "失败"));
                                           BuriedPointReportListener listener = BuriedPointer.getBuriedPointReportResultListener();
                                           if (listener != null) {
                                               listener.onBuriedPointReportListener(buriedPointParamList);
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Network or parsing errors reach only this log; the
                                        // listener is not called and the rows stay stored.
                                        throwable.printStackTrace();
                                        Tools.log(TAG, "上报埋点失败");
                                    }
                                });
            }
        }
    }

    /**
     * Does not call report directly; the report is handed to TaskManager.
     */
    public synchronized void reportBuriedPoint(boolean doFlush) {
        TaskManager.getInstance().report(doFlush);
    }

    /**
     * The config request is asynchronous. Resetting the time before the loop starts makes the
     * first interval count from now.
     */
    public void startLoopReport() {
        ParamsManager.getInstance().requestLastReportConfigeInfo();
        ParamsManager.getInstance().resetLastReportTime();
        TaskManager.getInstance().reportLoop();
    }

}
