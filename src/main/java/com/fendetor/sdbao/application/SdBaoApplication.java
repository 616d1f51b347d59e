/*
 * Starts the app in two stages. onCreate sets up what runs without consent: shared statics,
 * routing, Activity lifecycle tracking, the HTTP host, Glide over OkHttp, the login client and
 * FlutterBoost. doBackgroundLater starts the reporting, monitoring, advert, personal-info, push,
 * WeChat, share, JS bridge and pay SDKs. It runs from onCreate when the stored consent flag is
 * set, and the backgroundInitDone flag makes every call after the first return at once.
 */
package com.fendetor.sdbao.application;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.fendetor.sdbao.flutterrouter.SDBaoFlutterBoostDelegate;
import com.fendetor.sdbao.flutterrouter.flutterchannel.FlutterChannelHelper;
import com.idlefish.flutterboost.FlutterBoost;
import com.igexin.sdk.PushManager;
import com.zenvotia.advert.SDAdvertSdk;
import com.zenvotia.business.share.model.WxInfo;
import com.zenvotia.business.weixin.WXManager;
import com.fendetor.sdbao.BuildConfig;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.utils.ActivityLifecycleManager;
import com.fendetor.sdbao.MainApplication;
import com.zenvotia.hawkeye.HawkeyeUtils;
import com.zenvotia.performance.SdPerformance;
import com.zenvotia.qualitymonitor.SentryUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.pay.SDPaySdk;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdpersonal.api.SDPersonalParamsInterceptor;
import com.zenvotia.sdhttp.bean.SDCookie;
import com.zenvotia.sdhttp.okhttp.SDOkHttp;
import com.zenvotia.common.common.TokenManager;
import com.fendetor.sdbao.net.JsonConType;
import com.zenvotia.login.utils.SDLoginHttpUtils;
import com.fendetor.sdbao.web.bridge.SDJsBridge;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.SDShareInit;
import com.zenvotia.sdshare.platform.wx.WxInit;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 应用入口（清单中的 Application）。
 * 启动时只做不涉及隐私的初始化：路由、Activity 生命周期监听、网络域名；
 * 采集设备信息的各 SDK 在用户同意隐私协议之后由 {@link #doBackgroundLater()} 初始化
 * （首次启动由 SplashActivity 在同意后调用，之后的启动在 onCreate 中直接调用）。
 */
public class SdBaoApplication extends MainApplication {

    /** 用户是否已同意过隐私协议（cache_config 的 is_installed，SplashActivity 同意时写入）。 */
    public static boolean hasBeenInstalled;
    /** 冷启动：进程刚启动、首页尚未打开。 */
    public static boolean isColdLaunch = true;
    /**
     * Process-wide flags kept as mutable statics, so they reset to false whenever the process
     * restarts.
     */
    public static boolean mNewYearResult;
    public static boolean isInsuranceCard;
    public static boolean isInsuranceCardRefresh;
    /**
     * Set first in onCreate; it is null before that, so code running earlier must not read it.
     */
    public static Context context;

    /** 埋点、实验平台分配给本应用的 key（占位值，与代码里其他平台的 key 同样写法） */
    private static final String APP_KEY = "YOUR_APP_KEY";
    /** 微信开放平台 appId（与收银台所用的相同）及登录请求的 state */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Passed with the WeChat login request together with WX_APP_ID.
     */
    private static final String WX_REQ_STATE = "sdbao_wx_login";

    /**
     * Per Application instance, so the guard lasts as long as the process.
     */
    private boolean backgroundInitDone;

    @Override
    public void onCreate() {
        // Runs first so BaseApplication's own setup exists before the steps below use it.
        super.onCreate();
        context = this;
        // Taken right after super.onCreate, so the start time includes nothing from the SDK setup
        // below.
        AppConstant.APP_START_TIME = System.currentTimeMillis();
        // Defaults to false on a fresh install, so the first launch skips doBackgroundLater here.
        hasBeenInstalled = SpUtils.getInstance().initSp("cache_config").getBooleanData("is_installed", false);

        // Must run before any ARouter navigation, including from the first Activity.
        ARouter.init(this);
        // Registered before any Activity is created, so the manager sees the first one's callbacks
        // too.
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance().getActivityLifecycleCallbacks());
        // Set before any SDHttpClient request goes out; the personal-info SDK later uses the same
        // domain.
        SDHttpClient.getInstance().setHost(BuildConfig.DEFAULT_DOMAIN_NAME);
        // 图片（Glide）也走 OkHttp，与其他网络请求同一域名设置
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(SDOkHttp.toHost(new OkHttpClient.Builder()).build()));
        // 登录 SDK 的网络请求（账号服务）
        SDLoginHttpUtils.getInstance().init();
        // Flutter 引擎（FlutterBoost）：路由代理；引擎启动后注册 Flutter 总线的各模块
        FlutterBoost.instance().setup(this, new SDBaoFlutterBoostDelegate(), engine -> FlutterChannelHelper.registChannel(engine));

        // When consent already exists, the SDKs start right away. Otherwise they wait for the
        // explicit call after the user agrees.
        if (hasBeenInstalled) {
            doBackgroundLater();
        }
    }

    /**
     * 同意隐私协议之后才初始化的 SDK（只初始化一次）。
     */
    public void doBackgroundLater() {
        // Repeat calls, for example one from onCreate and one after consent in the same process,
        // return here.
        if (backgroundInitDone) {
            return;
        }
        // Set before the SDK calls, so if one of them throws, a later call does not run the rest
        // of the sequence again.
        backgroundInitDone = true;
        // 业务上报；同时启动埋点 SDK 与鹰眼实验（Hawkeyer），之后才能初始化实验库
        ReportUtils.init(ReportUtils.BIZ.BIZ_BAO, APP_KEY, 0, BuildConfig.DEBUG);
        // The crash, page and report calls below follow ReportUtils.init, which they depend on.
        ReportUtils.setCrashReport(true);
        ReportUtils.startPageReport();
        ReportUtils.initReport();
        // Started after the reporting setup above, as the preceding comment requires.
        HawkeyeUtils.init(BuildConfig.HAWKEYE_ID, BuildConfig.DEBUG);
        // 异常上报：Sentry（本构建没有 DSN，事件只在本地处理，不发送）与 Bugly（在 CrashHandler 之后，崩溃时两者都收到）
        SentryUtils.init(this, null, BuildConfig.SDB_BUGLY_ID);
        // 性能监控：网络、内存
        SdPerformance.getInstance().init(this);
        // 广告 SDK
        SDAdvertSdk.getInstance().init(this);
        // 个人信息收集清单 SDK
        SDPersonalSDK.getInstance().init(this, BusinessType.SDB);
        // 它与业务接口共用 SDHttpClient：同一域名，公共参数即应用的基本参数（登录后带 token），请求头带 AuthorizationV2
        SDPersonalSDK.getInstance().setHost(BuildConfig.DEFAULT_DOMAIN_NAME);
        // The interceptor is asked on each request, so login and logout take effect without
        // re-registering it.
        SDPersonalSDK.getInstance().setPublicParams(new SDPersonalParamsInterceptor() {
            @Override
            public Map<String, String> onHeaderInterceptor() {
                Map<String, String> headers = new HashMap<>();
                // Logged-out requests carry no AuthorizationV2 header at all, not an empty one.
                if (TokenManager.getInstance().isLogin()) {
                    headers.put("AuthorizationV2", TokenManager.getInstance().getToken());
                }
                return headers;
            }

            @Override
            public Map<String, String> onParamsInterceptor() {
                // Passes null and returns whatever map JsonConType.addParam builds from it.
                return JsonConType.addParam(null);
            }

            @Override
            public List<SDCookie> onCookieInterceptor(List<SDCookie> cookies) {
                // Cookies pass through unchanged.
                return cookies;
            }
        });
        // 极光推送：注册后 registrationId 交给设备绑定（EventMsg 5）
        JPushInterface.init(this);
        // 个推：clientId 交给清单中的 SDPushIntentService，JS 经 AppModule.getPushClientId 读取
        PushManager.getInstance().initialize(this);
        // 微信：登录、小程序、分享
        WXManager.createInstance(new WxInfo(WX_APP_ID, WX_REQ_STATE));
        // 分享 SDK（微信会话、朋友圈）
        SDShare.getInstance().init(this, new SDShareInit().setWxInit(new WxInit().setAppId(WX_APP_ID)));
        // H5 的 JS 桥：错误上报、调用埋点、Apollo 开关 isModuleMatchErrorFixed
        SDJsBridge.init(this);
        // 支付 SDK：网络请求与微信支付（注册微信 appId）
        SDPaySdk.getInstance().init(this, WX_APP_ID);
    }
}
