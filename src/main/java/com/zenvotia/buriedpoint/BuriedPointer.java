package com.zenvotia.buriedpoint;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADActionType;
import com.zenvotia.buriedpoint.ad.bean.BuriedPointADEventType;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBIZ;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.buriedpoint.bean.BuriedPointParams;
import com.zenvotia.buriedpoint.listener.BuriedPointCookieValueChangeListener;
import com.zenvotia.buriedpoint.listener.BuriedPointReportListener;
import com.zenvotia.buriedpoint.report.BuriedPointReporter;
import com.zenvotia.buriedpoint.store.BuriedPointDataManager;
import com.zenvotia.buriedpoint.task.TaskManager;
import com.zenvotia.buriedpoint.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 埋点 SDK 入口.
 * <p>
 * Events are recorded here: pages by themselves (each Activity's resume and pause, under its
 * {@link BuriedPointPageParams} page id), the app start when the SDK starts, and clicks, dialogs,
 * API calls and so on through report, ads through adReport. Each event is filled with the app,
 * device, page and visit fields, kept as JSON in {@link BuriedPointDataManager} on the
 * {@link TaskManager} thread, and sent in batches by {@link BuriedPointReporter}: at once for an
 * event reported "immediately" (a flush), otherwise by the report loop, as the report config says.
 * Started by Hawkeyer.init.
 */
public class BuriedPointer {

    private static final String TAG = "BuriedPointer";

    private static final String SDK_VERSION = "1.0.0";
    private static final String PLATFORM = "android";

    /**
     * Seconds between two runs of the report loop when init gives none.
     */
    private static final int DEFAULT_REPORT_LOOP_INTERVAL = 10;

    public static Application sApplication;

    private static volatile boolean sInit;
    private static boolean sReportClosed;
    private static boolean sDebug;
    private static int sReportLoopInterval = DEFAULT_REPORT_LOOP_INTERVAL;

    private static BuriedPointBIZ sBiz;
    private static String sAccessKey;
    private static String sChannel;
    private static String sDeviceId;
    private static String sApolloUrl;
    private static String sAppVersion;
    private static String sVisitId;
    private static BuriedPointerCallback sCallback;

    private static BuriedPointReportListener sBuriedPointReportResultListener;

    private static final List<BuriedPointCookieValueChangeListener> sCookieValueChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * 当前页面, 来源页面, and when the current page was entered
     */
    private static volatile String sCurrentPage;
    private static volatile String sFromPage;
    private static volatile long sPageStartTime;

    private static final Gson sGson = new Gson();

    /**
     * 初始化. Only the first call counts.
     *
     * @param accessKey    the app's key, sent as appKey with every event
     * @param apolloUrl    base URL of the report config, empty for the default one
     * @param interval     seconds between two runs of the report loop, 0 or less for the default
     * @param reportClosed true keeps the SDK from recording and sending anything
     * @param callback     device and user data, read for every event
     */
    public static synchronized void init(Application application, BuriedPointBIZ biz, String accessKey, String channel,
                                         String deviceId, String apolloUrl, int interval, boolean debug,
                                         boolean reportClosed, BuriedPointerCallback callback) {
        if (sInit) {
            return;
        }
        sApplication = application;
        sBiz = biz;
        sAccessKey = accessKey;
        sChannel = channel;
        sDeviceId = deviceId;
        sApolloUrl = apolloUrl;
        sReportLoopInterval = interval > 0 ? interval : DEFAULT_REPORT_LOOP_INTERVAL;
        sDebug = debug;
        sReportClosed = reportClosed;
        sCallback = callback;
        sAppVersion = Tools.getVersionName(application);
        sVisitId = UUID.randomUUID().toString();

        application.registerActivityLifecycleCallbacks(new PageLifecycleCallbacks());
        sInit = true;

        BuriedPointReporter.getInstance().startLoopReport();
        report(BuriedPointEvent.EVENT_APP_START, "", null, null, true);
        notifyCookieValueChanged();
    }

    public static boolean isInit() {
        return sInit;
    }

    /**
     * False when the SDK was started with reporting closed: nothing is then recorded or sent.
     */
    public static boolean isEnable() {
        return !sReportClosed;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static String getApolloUrl() {
        return sApolloUrl;
    }

    public static int getReportLoopInterval() {
        return sReportLoopInterval;
    }

    public static BuriedPointReportListener getBuriedPointReportResultListener() {
        return sBuriedPointReportResultListener;
    }

    public static void setBuriedPointReportResultListener(BuriedPointReportListener listener) {
        sBuriedPointReportResultListener = listener;
    }

    /**
     * 设置主activity: the SDK was started after this Activity was resumed (the first start waits
     * for the privacy consent), so its resume was missed. When no page is current yet it becomes
     * the current page and its page enter is recorded now.
     */
    public static void addActivityToHead(Activity activity) {
        if (activity == null || sCurrentPage != null) {
            return;
        }
        enterPage(getPageName(activity));
    }

    /**
     * 埋点上报
     *
     * @param event          the operation
     * @param elementCode    the event code or element name; may be empty
     * @param customParmas   opTime and AB tests instead of the SDK's own, or null
     * @param busssinesParams the caller's key-values, sent in extInfo, or null
     * @param immediately    true sends the event (and any others waiting) at once, as the flush
     *                       config allows; false leaves it to the batch loop
     */
    public static void report(BuriedPointEvent event, String elementCode, BuriedPointCustomParmas customParmas,
                              BuriedPointBusssinesParams busssinesParams, boolean immediately) {
        if (event == null) {
            return;
        }
        BuriedPointParams params = createParams(event.getEvent(), elementCode);
        if (params == null) {
            return;
        }
        if (customParmas != null) {
            if (customParmas.getOpTime() > 0) {
                params.opTime = customParmas.getOpTime();
            }
            params.testCode = customParmas.getTestCode();
        }
        if (busssinesParams != null) {
            params.extInfo.putAll(busssinesParams);
        }
        keep(params, immediately);
    }

    public static void report(BuriedPointEvent event, String elementCode, BuriedPointBusssinesParams busssinesParams,
                              boolean immediately) {
        report(event, elementCode, null, busssinesParams, immediately);
    }

    /**
     * 广告埋点: recorded under the ad event and action type, the ad's fields in extInfo. Sent with
     * the next batch.
     */
    public static void adReport(String adId, String adPosition, BuriedPointADEventType eventType,
                                BuriedPointADActionType actionType, String page, String module, String bannerType,
                                String extra) {
        if (eventType == null) {
            return;
        }
        BuriedPointParams params = createParams(eventType.getEvent(), adId);
        if (params == null) {
            return;
        }
        params.actionType = actionType == null ? null : actionType.getAction();
        params.extInfo.put("adId", adId);
        params.extInfo.put("adPosition", adPosition);
        params.extInfo.put("page", page);
        params.extInfo.put("module", module);
        params.extInfo.put("bannerType", bannerType);
        params.extInfo.put("extra", extra);
        keep(params, false);
    }

    /**
     * The tracking context for web pages (cookie "appTrackMsg"): the visit, device, app and
     * current page as URL-encoded JSON, so a page's own events join the app's visit. Empty before
     * init.
     */
    public static String getBuriedPointCookieValue() {
        if (!sInit) {
            return "";
        }
        Map<String, String> value = new LinkedHashMap<>();
        value.put("visitId", sVisitId);
        value.put("deviceId", sDeviceId);
        value.put("appKey", sAccessKey);
        value.put("biz", sBiz == null ? "" : sBiz.getName());
        value.put("channel", sChannel);
        value.put("appVersion", sAppVersion);
        value.put("platform", PLATFORM);
        value.put("pageName", sCurrentPage);
        value.put("fromPath", sFromPage);
        try {
            return URLEncoder.encode(sGson.toJson(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static void addBuriedPointCookieValueChangeListener(BuriedPointCookieValueChangeListener listener) {
        if (listener != null && !sCookieValueChangeListeners.contains(listener)) {
            sCookieValueChangeListeners.add(listener);
        }
    }

    public static void removeBuriedPointCookieValueChangeListener(BuriedPointCookieValueChangeListener listener) {
        sCookieValueChangeListeners.remove(listener);
    }

    private static void notifyCookieValueChanged() {
        for (BuriedPointCookieValueChangeListener listener : sCookieValueChangeListeners) {
            listener.onBuriedPointCookieValueChangeListener();
        }
    }

    /**
     * An event with the app, device, visit and page fields filled, or null (nothing is recorded)
     * before init or while reporting is closed.
     */
    private static BuriedPointParams createParams(String operation, String elementCode) {
        if (!sInit) {
            Tools.log(TAG, "埋点 SDK 未初始化, 丢弃: " + operation);
            return null;
        }
        if (!isEnable()) {
            return null;
        }
        BuriedPointParams params = new BuriedPointParams();
        params.operation = operation;
        params.elementCode = elementCode;
        params.opTime = System.currentTimeMillis();
        params.pageName = sCurrentPage;
        params.fromPath = sFromPage;
        params.visitId = sVisitId;
        params.appKey = sAccessKey;
        params.biz = sBiz == null ? null : sBiz.getName();
        params.platform = PLATFORM;
        params.sdkVersion = SDK_VERSION;
        params.appVersion = sAppVersion;
        params.channel = sChannel;
        params.deviceId = sDeviceId;
        BuriedPointerCallback callback = sCallback;
        if (callback != null) {
            params.androidId = callback.getAndroidId();
            params.oaId = callback.getOaId();
            params.imei = callback.getIMEI();
            params.mac = callback.getMac();
            params.brand = callback.getBrand();
            params.model = callback.getModel();
            params.osVersion = callback.getOSVersion();
            params.authorizationV2 = callback.getAuthorization();
        }
        return params;
    }

    /**
     * Stores the event on the tracking thread, then reports: a flush when immediately, else a
     * batch report if the batch config already allows one.
     */
    private static void keep(BuriedPointParams params, final boolean immediately) {
        final String content = sGson.toJson(params);
        Tools.log(TAG, "记录埋点 = " + content);
        TaskManager.getInstance().post(() -> {
            BuriedPointDataManager.getInstance().addBuriedPoint(content);
            BuriedPointReporter.getInstance().report(immediately);
        });
    }

    private static String getPageName(Activity activity) {
        BuriedPointPageParams pageParams = activity.getClass().getAnnotation(BuriedPointPageParams.class);
        if (pageParams != null && !TextUtils.isEmpty(pageParams.pageId())) {
            return pageParams.pageId();
        }
        return activity.getClass().getSimpleName();
    }

    /**
     * The page becomes current (the one before it becomes the from page when it is another page)
     * and its page enter is recorded.
     */
    private static void enterPage(String pageName) {
        boolean changed = !TextUtils.equals(pageName, sCurrentPage);
        if (changed) {
            sFromPage = sCurrentPage;
            sCurrentPage = pageName;
        }
        sPageStartTime = System.currentTimeMillis();
        report(BuriedPointEvent.EVENT_PAGE_ENTER, "", null, false);
        if (changed) {
            notifyCookieValueChanged();
        }
    }

    /**
     * The page leave of the current page, with the time spent on it in ms ("during").
     */
    private static void leavePage() {
        if (sCurrentPage == null) {
            return;
        }
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams()
                .addParam("during", String.valueOf(System.currentTimeMillis() - sPageStartTime));
        report(BuriedPointEvent.EVENT_PAGE_LEAVE, "", params, false);
    }

    /**
     * 页面轨迹: every Activity's resume is a page enter, its pause a page leave.
     */
    private static class PageLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            enterPage(getPageName(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (TextUtils.equals(getPageName(activity), sCurrentPage)) {
                leavePage();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
