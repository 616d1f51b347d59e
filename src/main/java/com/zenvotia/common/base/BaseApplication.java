package com.zenvotia.common.base;

import android.app.Application;
import android.content.Context;

import com.zenvotia.common.ActivityLifecycleTaskCallbacks;
import com.zenvotia.common.http.base.BaseRetro;
import com.zenvotia.common.http.base.SdClient;

/**
 * 公共库的 Application 基类。getInstance 返回正在运行的实例，公共库的工具类通过它拿到
 * Context；onCreate 注册 ActivityLifecycleTaskCallbacks，AppManager 的 Activity 栈由它维护。
 */
public class BaseApplication extends Application {

  private static BaseApplication instance;

  public static BaseApplication getInstance() {
    return instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Set before onCreate, so utilities called while the application is still being set up
    // already find it.
    instance = this;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    registerActivityLifecycleCallbacks(new ActivityLifecycleTaskCallbacks());
  }

  /**
   * AppManager 移除最后一个 Activity 时调用：界面全部关闭，释放缓存的网络服务和客户端，
   * 下次打开页面时按当前配置重新创建。子类可重写做自己的清理，需调用 super。
   */
  public void onDestroyApplication() {
    BaseRetro.clear();
    SdClient.clear();
  }
}
