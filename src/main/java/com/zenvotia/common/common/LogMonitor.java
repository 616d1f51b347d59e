/*
 * Detects main-thread stalls. startMonitor schedules a dump of the main thread's stack on a
 * background handler 300 ms later, and removeMonitor cancels it. Wrapping a piece of main-thread
 * work in these two calls therefore logs the stack only when that work outlasts TIME_BLOCK.
 * runableHashCode records whether a dump is currently scheduled.
 */
package com.zenvotia.common.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zenvotia.common.utils.LogUtils;

/**
 * UI卡顿日志管理类。
 */
public final class LogMonitor {
    private static final String TAG = LogMonitor.class.getSimpleName();
    private static LogMonitor sInstance = new LogMonitor();
    private static final long TIME_BLOCK = 300L;
    private Handler mIoHandler;
    private int runableHashCode;
    /**
     * Reads the main thread's stack from the log thread at the moment the delay expires, so the
     * trace shows where the main thread is busy, one frame per line.
     */
    private static Runnable mLogRunnable = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement s : stackTrace) {
                sb.append(s.toString()).append("\n");
            }
            LogUtils.error(TAG,sb.toString());
        }
    };

    private LogMonitor() {
        HandlerThread logThread = new HandlerThread("log");
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that has not started.
        logThread.start();

        mIoHandler = new Handler(logThread.getLooper());
    }

    public static LogMonitor getInstance() {
        return sInstance;
    }

    public boolean isMonitor() {
        if (mLogRunnable == null) {
            runableHashCode = 0;
            return false;
        }
        // True between startMonitor and removeMonitor, since only those two methods set and clear
        // the stored hash.
        return mLogRunnable.hashCode()==runableHashCode;
    }

    public void removeMonitor() {
        if (mLogRunnable == null) {
            runableHashCode = 0;
            return;
        }
        if(runableHashCode==mLogRunnable.hashCode()){
            runableHashCode = 0;
        }
        mIoHandler.removeCallbacks(mLogRunnable);
    }

    public void startMonitor() {
        if (mLogRunnable == null) {
            runableHashCode = 0;
            return;
        }
        runableHashCode = mLogRunnable.hashCode();
        mIoHandler.postDelayed(mLogRunnable, TIME_BLOCK);
    }
}
