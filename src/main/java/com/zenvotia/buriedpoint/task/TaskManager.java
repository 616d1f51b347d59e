package com.zenvotia.buriedpoint.task;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.report.BuriedPointReporter;
import com.zenvotia.buriedpoint.utils.Tools;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 埋点任务线程: keeping events and reporting them run one after another on a single background
 * thread, so the store and the uploads never block the caller.
 */
public class TaskManager {

    private static final String TAG = "TaskManager";

    private static volatile TaskManager sInstance;

    private final ScheduledExecutorService mExecutor;

    private ScheduledFuture<?> mLoopFuture;

    private TaskManager() {
        mExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "BuriedPointTask");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static TaskManager getInstance() {
        if (sInstance == null) {
            synchronized (TaskManager.class) {
                if (sInstance == null) {
                    sInstance = new TaskManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs the task on the tracking thread. A failing task is logged and does not stop the ones
     * after it.
     */
    public void post(final Runnable task) {
        mExecutor.execute(guard(task));
    }

    /**
     * 上报: a flush (doFlush) or a batch report, as the report config allows.
     */
    public void report(final boolean doFlush) {
        post(() -> BuriedPointReporter.getInstance().report(doFlush));
    }

    /**
     * 轮询上报: a batch report every BuriedPointer.getReportLoopInterval() seconds. Started once.
     */
    public synchronized void reportLoop() {
        if (mLoopFuture != null) {
            return;
        }
        int interval = BuriedPointer.getReportLoopInterval();
        mLoopFuture = mExecutor.scheduleWithFixedDelay(
                guard(() -> BuriedPointReporter.getInstance().report(false)), interval, interval, TimeUnit.SECONDS);
    }

    private Runnable guard(final Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Tools.log(TAG, "埋点任务失败: " + throwable);
            }
        };
    }
}
