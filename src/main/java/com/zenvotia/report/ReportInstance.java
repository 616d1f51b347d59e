/*
 * Singleton that takes report requests, checks the master switch on the caller's thread, and
 * builds the events later on one background thread after a fixed delay. Each public entry point
 * posts a Runnable through newThread, which hands it to an RxJava scheduler wrapped around a
 * one-thread pool, so report work runs one task at a time. businessCustomReport turns an event
 * type, an element code and parameters into a BusinessNo for the business presenter; the
 * special-report path first derives the element code from the parameters. initialize starts the
 * periodic cache flush and registers the chain interceptor; release drops the singleton and shuts
 * the pool down.
 */
package com.zenvotia.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DateUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.biz.ReportBusinessPresenter;
import com.zenvotia.report.biz.ReportChainInterceptor;
import com.zenvotia.report.biz.ReportCommonPresenter;
import com.zenvotia.report.biz.ReportOtherPresenter;
import com.zenvotia.report.common.ChainManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上报实例
 */
public class ReportInstance {
    public static final String TAG = "ReportInstance";
    /**
     * Set back to null by release, so the next getInstance call builds a new object with a new
     * pool.
     */
    private static volatile ReportInstance instance;
    private ReportOtherPresenter otherPresenter = new ReportOtherPresenter();
    private ReportBusinessPresenter businessReport = new ReportBusinessPresenter();
    private Executor executor;
    private ThreadPoolExecutor threadPoolExecutor;
    /**
     * Read by isOn when a report is posted, so tasks already queued still run after the switch is
     * turned off.
     */
    private boolean onOff = true;

    private ReportInstance() {
        // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
        // queue order; DiscardPolicy only applies after shutdown, when new tasks are dropped
        // without an exception.
        threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS
                , new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        // Forwards every task to threadPoolExecutor; newThread builds its scheduler on this
        // wrapper.
        executor = new Executor() {
            @Override
            public void execute(@NonNull Runnable r) {
                threadPoolExecutor.execute(r);
            }
        };
    }

    /**
     * Runs on the pool thread. A null type is logged and dropped; otherwise the type's name
     * becomes operation and customParams, when present, become the JSON extInfo before the
     * presenter receives the event with its immediate flag.
     */
    private void businessCustomReport(final BusinessNo.BusinessEventType type,
                                      final String elementCode, CustomParams customParams, boolean isImmediately) {
        if (type == null) {
            LogUtils.errorMemory(ReportCommonPresenter.TAG, "businessCustomReport 数据为空");
            return;
        }

        BusinessNo businessNo = new BusinessNo();
        businessNo.operation = type.getName();
        businessNo.elementCode = elementCode;
        if (customParams != null) {
            businessNo.extInfo = JsonUtils.map2JsonObject(customParams);
        }
        businessReport.businessReport(businessNo, isImmediately);
    }

    /**
     * Only the key during is excluded, so page-leave durations never become part of a derived
     * element code.
     */
    private boolean filterParam(String key) {
        if (TextUtils.equals(key, "during")) {
            return true;
        }

        return false;
    }

    /**
     * Joins every non-filtered entry as key:value| with a trailing bar, in the map's iteration
     * order; for example a=1, during=5, b=2 give a:1|b:2|. An empty map gives an empty string.
     */
    private String getMapContent(CustomParams customParams) {
        if (CollectionUtil.isMapEmpty(customParams)) {
            return "";
        }
        String content = "";
        for (Map.Entry<String, String> entry : customParams.entrySet()) {
            if (filterParam(entry.getKey())) {
                continue;
            }
            content += entry.getKey() + ":" + entry.getValue() + "|";
        }
        return content;
    }

    /**
     * 双重检查锁单例，instance用volatile修饰以禁止指令重排
     */
    protected static ReportInstance getInstance() {
        if (instance == null) {
            synchronized (ReportInstance.class) {
                if (instance == null) {
                    instance = new ReportInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Logs on each refused call, so a closed switch shows up in the in-memory log.
     */
    private boolean isOn() {
        if (!onOff) {
            LogUtils.infoMemory(TAG, "埋点上报总开关已关闭!");
        }
        return onOff;
    }

    /**
     * Delays every task by DEFAULT_DELAY_SEND_TIME_MILLISECOND, then runs it on the single pool
     * thread through the wrapping executor.
     */
    private void newThread(Runnable runnable) {
        Schedulers.from(executor)
                .scheduleDirect(runnable, ReportCommonPresenter.DEFAULT_DELAY_SEND_TIME_MILLISECOND
                        , TimeUnit.MILLISECONDS);
    }

    /**
     * Clearing instance first makes later getInstance calls create a new object while this one
     * drains its queue. The cleanup task is queued behind pending tasks; shutdown lets queued
     * tasks finish, and tasks still waiting out their delay are discarded when they reach the
     * pool.
     */
    public void release() {
        instance = null;
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                otherPresenter.release();
                businessReport.release();
                otherPresenter = null;
                businessReport = null;
            }
        });
        threadPoolExecutor.shutdown();
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    /**
     * The switch is checked now on the caller's thread; the BusinessNo is built later on the pool
     * thread with isImmediately false.
     */
    protected void postBusinessReport(final BusinessNo.BusinessEventType type,
                                      final String elementCode, final CustomParams customParams) {
        if (!isOn()) {
            return;
        }
        newThread(new Runnable() {
            @Override
            public void run() {
                businessCustomReport(type, elementCode, customParams, false);
            }
        });
    }

    /**
     * Same as postBusinessReport, except the presenter receives isImmediately true.
     */
    protected void postBusinessReportImmediately(final BusinessNo.BusinessEventType type,
                                                 final String elementCode, final CustomParams customParams) {
        if (!isOn()) {
            return;
        }
        newThread(new Runnable() {
            @Override
            public void run() {
                businessCustomReport(type, elementCode, customParams, true);
            }
        });
    }

    /**
     * Unlike the private report method, this one rejects a null type before any task is queued.
     */
    protected void businessCustomSpecialReport(final BusinessNo.BusinessEventType type, final String elementCode
            , final CustomParams customParams, final CustomParams specialParams, final boolean isImmediately) {
        if (!isOn()) {
            return;
        }

        if (type == null) {
            LogUtils.infoMemory(ReportCommonPresenter.TAG, "businessCustomSpecialReport中operation不可为空");
            return;
        }
        newThread(new Runnable() {
            @Override
            public void run() {
                String finalElementCode = elementCode;
                List<String> needTrimParams = new ArrayList<>();
                // For event types the presenter marks as having no element code, the code is
                // rebuilt from both parameter maps; otherwise the caller's elementCode is kept.
                if (businessReport.nonElementCodeEvent(type.getName())) {
                    finalElementCode = "";
                    if (!CollectionUtil.isMapEmpty(customParams)) {
                        finalElementCode += getMapContent(customParams);
                    }

                    if (!CollectionUtil.isMapEmpty(specialParams)) {
                        finalElementCode += getMapContent(specialParams);
                    }

                    // When both maps are empty or hold only during, a random number string is used
                    // so the element code is never empty.
                    if (TextUtils.isEmpty(finalElementCode)) {
                        finalElementCode += String.valueOf(Math.random());
                    }
                }

                // The final element code is the only entry handed to setSpecialParam along with
                // specialParams before the event is reported.
                needTrimParams.add(finalElementCode);
                applySpecialParam(needTrimParams, specialParams);
                businessCustomReport(type, finalElementCode, customParams, isImmediately);
            }
        });

    }

    /**
     * 上报未上传的数据
     */
    protected void sendCachedBusinessReport() {
        // No new event is built: businessReport gets a null BusinessNo with the immediate flag,
        // which is the request this flush of unsent data sends.
        newThread(new Runnable() {
            @Override
            public void run() {
                businessReport.businessReport(null, true);
            }
        });
    }

    /**
     * 初始化
     */
    protected void initialize() {
        // 记录应用启动时间
        SpUtils.getInstance().initSp("cache_config").putData(
                "app_start_time"
                , DateUtils.getNowDateText(DateUtils.Format.YMdHms.getFormatStr()));

        // The first tick comes after 15 minutes and then one every 15 minutes, on RxJava's single
        // scheduler; the flush is skipped while BuriedPointIntercept is enabled.
        Observable.interval(15L, 15L, TimeUnit.MINUTES)
                .observeOn(Schedulers.single())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (BuriedPointIntercept.getInstance().isEnable()) {
                            return;
                        }
                        ReportUtils.businessReportCacheSend();
                    }
                });

        // ReportUtils calls addFinish on the same ChainManager after each report it passes on.
        ChainManager.getInstance().addDecorateInterceptor(new ReportChainInterceptor());
    }

    protected void reportInit() {
        if (!isOn()) {
            return;
        }
        otherPresenter.initReport();
    }

    protected void reportLogin() {
        if (!isOn()) {
            return;
        }
        otherPresenter.loginReport();
    }

    /**
     * Delegates to the business presenter with the element code list and the map passed in as
     * specialParams.
     */
    protected void applySpecialParam(List<String> needTrimParams, CustomParams customParams) {
        businessReport.setSpecialParam(needTrimParams, customParams);
    }
}
