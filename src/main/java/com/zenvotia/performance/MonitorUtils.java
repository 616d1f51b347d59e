/*
 * Samples device and process memory on a java.util.Timer and reports each sample as a
 * MONITOR_MEMORY event. The constructor hooks a foreground tracker: going to the background
 * cancels the timer, and coming to the front cancels it and schedules a new one. startTask fetches
 * a remote config whose performanceReportTimeInterval, in seconds, replaces the sampling period in
 * milliseconds. The request callbacks reschedule only while a timer exists, and a failed request
 * restarts sampling with the current period. mTimer becomes null only after cancelTask.
 */
package com.zenvotia.performance;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.performance.http.PerformanceService;
import com.zenvotia.performance.utils.PerformanceFrontUtil;
import com.zenvotia.performance.utils.PerformanceLogUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorUtils {

    /**
     * Sampling period in milliseconds, used as both the first delay and the repeat interval. It
     * starts at 5000 and is replaced by the remote value.
     */
    private int TASK_INTERVAL = 5000;
    private Application mContext;
    private Timer mTimer;
    private PerformanceFrontUtil mPerformanceFrontUtil;

    public MonitorUtils(Application context, int startedActivityCount) {
        mContext = context;
        // Created without any task, so a config callback that arrives before any background switch
        // finds a non-null timer and starts sampling.
        mTimer = new Timer();
        // This count seeds the foreground tracker; it is not the sampling period.
        mPerformanceFrontUtil = new PerformanceFrontUtil(startedActivityCount);
        mPerformanceFrontUtil.register(context, new PerformanceFrontUtil.OnStatusListener() {
            @Override
            public void onBack() {
                PerformanceLogUtils.info("perf", "后台");
                // Cancelling nulls mTimer, so config results that arrive in the background only
                // store the new period. onFront later schedules with that period.
                cancelTask();
            }

            @Override
            public void onFront() {
                PerformanceLogUtils.info("perf", "前台");
                // A cancelled Timer cannot schedule again, so the old one is released and startUp
                // creates a fresh one. This also keeps two timers from sampling at once.
                cancelTask();
                startUp();
            }
        });
    }

    public void cancelTask() {
        if (mTimer != null) {
            mTimer.cancel();
            // A null field tells startUp to create a new Timer and tells the config callbacks not
            // to restart sampling.
            mTimer = null;
        }
    }

    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager systemService = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills outInfo in place, with values in bytes.
        systemService.getMemoryInfo(outInfo);
        return outInfo;
    }

    /**
     * 根据阿波罗进行监控时间变更
     */
    public void startTask() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "sdbao.app.sddata.sdk.config");
        PerformanceService performanceService = SDHttpClient.getInstance().createRetrofit("https://api.company.example", PerformanceService.class);
        if (performanceService != null) {
            SDHttpClient.getInstance().sendRequest(performanceService.getApolloData(map), new SDHttpCallback<ResEntity<String>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    // On request failure, sampling restarts with the current period unless the
                    // timer was released by onBack().
                    if (mTimer != null) {
                        cancelTask();
                        startUp();
                    }
                }

                @Override
                public void onSDHttpSuccess(ResEntity<String> stringResEntity) {
                    if (stringResEntity != null && !TextUtils.isEmpty(stringResEntity.data)) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringResEntity.data);
                            if (jsonObject.has("performanceReportTimeInterval")){
                                // The config value is in seconds. For example, 10 becomes 10000
                                // ms, which differs from the default 5000 and triggers a
                                // reschedule; an equal value changes nothing.
                                if (TASK_INTERVAL != jsonObject.getInt("performanceReportTimeInterval") * 1000){
                                    TASK_INTERVAL =  jsonObject.getInt("performanceReportTimeInterval") * 1000;
                                    if (mTimer != null) {
                                        cancelTask();
                                        startUp();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a non-numeric interval is printed, and the period
                            // stays unchanged.
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    /**
     * 启动定时任务
     */
    public void startUp() {
        PerformanceLogUtils.info("perf", "启动任务=======" + TASK_INTERVAL);
        if (mTimer == null) {
            mTimer = new Timer();
        }
        // Delay and period are both TASK_INTERVAL, so the first sample comes one full period after
        // startUp. The task runs on the Timer's own thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                CustomParams memoryParams = new CustomParams();

                ActivityManager.MemoryInfo info = getMemoryInfo(mContext);
                // Byte counts are divided by 1024*1024 before the int cast, giving whole
                // megabytes: 4294967296 bytes becomes 4096.
                int totalMem = (int) (info.totalMem / (1024 * 1024));
                int availMem = (int) (info.availMem / (1024 * 1024));
                // Runtime totalMemory is the heap the process currently holds, and subtracting
                // freeMemory gives the heap in use. These values fill the app fields, while the
                // ActivityManager values fill the device fields.
                int maxMemory = (int) (Runtime.getRuntime().totalMemory() / (1024 * 1024));
                int freeMemory = (int) (Runtime.getRuntime().freeMemory() / (1024 * 1024));
                memoryParams.addParam("mem_total", String.valueOf(totalMem));
                memoryParams.addParam("mem_device_usage", String.valueOf(totalMem - availMem));
                memoryParams.addParam("mem_app_total", String.valueOf(maxMemory));
                memoryParams.addParam("mem_usage", String.valueOf(maxMemory - freeMemory));
                PerformanceLogUtils.info("perf", "memoryParams" + memoryParams.toString());
                ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_MEMORY, memoryParams);
            }
        }, TASK_INTERVAL, TASK_INTERVAL);
    }

}
