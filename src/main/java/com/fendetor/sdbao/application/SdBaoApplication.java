package com.fendetor.sdbao.application;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.BuildConfig;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.utils.ActivityLifecycleManager;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;

/**
 * 应用入口（清单中的 Application）。
 * 启动时只做不涉及隐私的初始化：路由、Activity 生命周期监听、网络域名；
 * 采集设备信息的各 SDK 在用户同意隐私协议之后由 {@link #doBackgroundLater()} 初始化
 * （首次启动由 SplashActivity 在同意后调用，之后的启动在 onCreate 中直接调用）。
 */
public class SdBaoApplication extends BaseApplication {

    /** 用户是否已同意过隐私协议（cache_config 的 is_installed，SplashActivity 同意时写入）。 */
    public static boolean hasBeenInstalled;
    /** 冷启动：进程刚启动、首页尚未打开。 */
    public static boolean isColdLaunch = true;
    public static boolean mNewYearResult;
    public static boolean isInsuranceCard;
    public static boolean isInsuranceCardRefresh;
    public static Context context;

    private boolean backgroundInitDone;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppConstant.APP_START_TIME = System.currentTimeMillis();
        hasBeenInstalled = SpUtils.getInstance().initSp("cache_config").getBooleanData("is_installed", false);

        ARouter.init(this);
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance().getActivityLifecycleCallbacks());
        SDHttpClient.getInstance().setHost(BuildConfig.DEFAULT_DOMAIN_NAME);

        if (hasBeenInstalled) {
            doBackgroundLater();
        }
    }

    /**
     * 同意隐私协议之后才初始化的 SDK（只初始化一次）。
     */
    public void doBackgroundLater() {
        if (backgroundInitDone) {
            return;
        }
        backgroundInitDone = true;
    }
}
