/*
 * Installs itself as the process-wide default uncaught exception handler. For each crash it logs
 * the stack trace, writes occur_crash=true through SpUtils and can pass the trace to the report
 * provider. If rebooting is enabled, it also schedules a relaunch through AlarmManager before
 * handing the exception to the previous handler. The handler is created and installed lazily in
 * getInstance, which also starts watching for the first created activity so its class can be
 * relaunched later. setReportCrash and startReboot switch on the two optional behaviours.
 */
package com.zenvotia.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.modular.provider.ProviderManager;
import com.zenvotia.common.modular.provider.iprovider.IReportProvider;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;

import java.util.concurrent.TimeUnit;

/**
 * 全局异常捕获处理类,用于记录app的crash，以及基本的异常捕获重启效果
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
  public static final String TAG = "CrashHandler";
  /**
   * It is volatile so the double-checked locking in getInstance never publishes a partly built
   * instance to another thread.
   */
  private volatile static CrashHandler instance;
  private boolean isReboot;
  //上报crash
  private boolean isReportCrash = false;
  private String launchActivityName;
  /**
   * This is the handler that was installed before this one; crashes are passed on to it so the
   * normal crash handling still follows.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;

  private CrashHandler() {
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
    AppManager.registerLifecycleCallback(new AppManager.ActivityLifecycleCallback() {
      @Override
      public void lifecycleChange(Activity activity, AppManager.ActivityLifecycle lifecycle) {
        // Only the first onCreated event counts. Once a name is stored, the listener unregisters
        // itself, so later activities never replace the launch activity.
        if (lifecycle == AppManager.ActivityLifecycle.onCreated &&
            TextUtils.isEmpty(launchActivityName)) {
          launchActivityName = activity.getClass().getName();
          AppManager.unRegisterLifecycleCallback(this);
        }
      }
    });
  }

  private void crashReboot() {
    LogUtils.error(TAG, "crashReboot");
    LogUtils.infoLogView(TAG, "crashReboot");
    // 启动App
    Context context = BaseApplication.getInstance().getApplicationContext();
    AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent newStartIntent = new Intent(Intent.ACTION_MAIN);
    newStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    // Without a recorded launch activity, the launcher intent is only narrowed to this package
    // rather than to a specific component.
    if (TextUtils.isEmpty(launchActivityName)) {
      newStartIntent.setPackage(context.getPackageName());
    } else {
      newStartIntent.setComponent(new ComponentName(context, launchActivityName));
    }
    PendingIntent newPendingIntent = PendingIntent.getActivity(
        context,
        0,
        newStartIntent,
        0);
    // The RTC alarm fires 500 ms after the current time, and AppExit is called right after it is
    // set.
    alarmMgr.set(AlarmManager.RTC,
        System.currentTimeMillis() + 500,
        newPendingIntent);//重启应用，得注意
    AppManager.AppExit();
  }

  public static CrashHandler getInstance() {
    if (instance == null) {
      synchronized (CrashHandler.class) {
        if (instance == null) {
          instance = new CrashHandler();
        }
      }
    }
    return instance;
  }

  /**
   * Restarts are capped at three within a burst: crash_time is overwritten with now on every call.
   * A previous crash under 60 seconds earlier increments crash_times and reboots only while the
   * count is at most 3; an older crash resets the count to 1 and reboots. Example with crashes at
   * 0, 10, 20 and 30 s: the first reboots (no stored time), then the count goes to 2 and 3 with
   * reboots, and at 4 the app is not relaunched.
   */
  private void rebootLogic() {
    long crashTime = SpUtils.getInstance().initSp(null).getLongData("crash_time", 0L);// 上次异常时间
    SpUtils.getInstance().initSp(null).putData("crash_time", System.currentTimeMillis());
    if (crashTime != 0) {
      long diff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toSeconds(crashTime);// 时间差，秒级别
      // 时间差一分钟以内 且 异常次数不超过三次
      if (diff < 60) {
        int crashTimes = SpUtils.getInstance().initSp(null).getIntData("crash_times", 1);
        crashTimes++;

        SpUtils.getInstance().initSp(null).putData("crash_times", crashTimes);

        if (crashTimes <= 3) {
          crashReboot();
        }
      } else {
        //超过一分钟，则异常次数重新赋值为1，且启动App
        SpUtils.getInstance().initSp(null).putData("crash_times", 1);
        crashReboot();
      }
    } else {
      crashReboot();
    }
  }

  /**
   * 上传Crash数据
   *
   * @param crash 异常堆栈信息
   */
  private void reportCrash(String crash) {
    // Reporting is off unless setReportCrash(true) was called, and nothing is sent when no report
    // provider is registered.
    if (!isReportCrash) return;
    IReportProvider reportProvider = ProviderManager.getInstance().getReportProvider();
    if (reportProvider != null) reportProvider.reportCrash(crash);
  }

  /**
   * 若需上报 crash，则必须在 {@link IReportProvider#reportCrash(String)}方法实现上传接口
   *
   * @param isReportCrash 是否上传crash数据；默认{@code false}不上报
   */
  public void setReportCrash(boolean isReportCrash) {
    this.isReportCrash = isReportCrash;
  }

  public void startReboot() {
    isReboot = true;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    // Logging, flagging, reporting and the reboot scheduling all happen before the previous
    // handler runs or System.exit ends the process; nothing placed after those calls can be relied
    // on.
    String crashMessage = Log.getStackTraceString(throwable);
    LogUtils.error(TAG, crashMessage);
    SpUtils.getInstance().initSp(null).putData("occur_crash", true);
    reportCrash(crashMessage);
    if (isReboot) {
      rebootLogic();
    }
    if (defaultHandler != null) {
      defaultHandler.uncaughtException(thread, throwable);
    } else {
      System.exit(1);
    }
  }
}
