/*
 * Static entry point for analytics reporting, also exposed as an ARouter provider for other
 * modules. Each report goes first to BuriedPointIntercept, which can consume it; otherwise the
 * parameters choose between the plain path and the special-report path of ReportInstance, and
 * ChainManager is told the event finished. init stores the business tag and app key and starts
 * ReportInstance. startPageReport installs an activity lifecycle listener that turns creates,
 * resumes and pauses into page-enter and page-leave events.
 */
package com.zenvotia.report;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotia.common.CrashHandler;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.modular.provider.iprovider.IReportProvider;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.common.ChainManager;

import java.lang.reflect.Field;
import java.util.Map;

@Route(path = "/report/provider/main")
public class ReportUtils implements IReportProvider {
    public static final String KEY_TEST_CODE_KEY = "report_test_code";
    /**
     * Set only by the init overloads; isInit needs both this and appKey.
     */
    public static BIZ biz;
    public static String appKey;

    /**
     * 上报
     *
     * @param type       操作类型，详见 {@link BusinessNo.BusinessEventType}
     * @param elementVal 元素值
     */
    private static void businessCustomReport(BusinessNo.BusinessEventType type
            , final String elementVal, CustomParams customParams, boolean isImmediately) {
        // If the interceptor returns true, the event is handled there and nothing else runs, not
        // even the ChainManager finish call.
        if (BuriedPointIntercept.getInstance().businessCustomReport(type, elementVal, customParams, isImmediately)) {
            return;
        }

        // Empty parameters skip the split and go straight to the plain post methods.
        if (CollectionUtil.isMapEmpty(customParams)) {
            if (isImmediately) {
                ReportInstance.getInstance().postBusinessReportImmediately(type, elementVal, customParams);
            } else {
                ReportInstance.getInstance().postBusinessReport(type, elementVal, customParams);
            }
        } else {
            CustomParams specialParams = new CustomParams();
            CustomParams defaultParams = new CustomParams();
            for (Map.Entry<String, String> entry : customParams.entrySet()) {
                final String key = entry.getKey();
                final String value = entry.getValue();
                boolean isDefault = false;
                // Keys that match a public BusinessNo field name, ignoring case, are kept apart
                // from the rest. For example ElementCode=x and color=red: ElementCode matches the
                // elementCode field and goes to defaultParams, while color goes to specialParams.
                for (Field field : BusinessNo.class.getFields()) {
                    if (TextUtils.equals(entry.getKey().toLowerCase(), field.getName().toLowerCase())) {
                        isDefault = true;
                        break;
                    }
                }
                if (isDefault) {
                    defaultParams.addParam(key, value);
                } else {
                    specialParams.addParam(key, value);
                }
            }

            // Argument order matters here: specialParams fills the customParams parameter and
            // becomes extInfo, while defaultParams fills the specialParams parameter and reaches
            // setSpecialParam.
            ReportInstance.getInstance().businessCustomSpecialReport(type, elementVal
                    , specialParams, defaultParams, isImmediately);
        }

        // Receives the caller's original map, not the split halves.
        ChainManager.getInstance().addFinish(type, customParams);
    }

    /**
     * 上报
     *
     * @param type       操作类型，详见 {@link BusinessNo.BusinessEventType}
     * @param elementVal 元素值
     */
    public static void businessReport(BusinessNo.BusinessEventType type
            , final String elementVal, CustomParams customParams) {
        businessCustomReport(type, elementVal, customParams, false);
    }

    /**
     * 上报
     *
     * @param type       操作类型，详见 {@link BusinessNo.BusinessEventType}
     * @param elementVal 元素值
     */
    public static void businessReportImmediately(BusinessNo.BusinessEventType type
            , final String elementVal, CustomParams customParams) {
        businessCustomReport(type, elementVal, customParams, true);
    }

    /**
     * 上报未上报数据
     */
    public static void businessReportCacheSend() {
        ReportInstance.getInstance().sendCachedBusinessReport();
    }

    public static void initReport() {
        ReportInstance.getInstance().reportInit();
    }

    /**
     * True once an init overload has stored a non-null biz and a non-empty appKey.
     */
    public static boolean isInit() {
        return biz != null && !TextUtils.isEmpty(appKey);
    }

    public static void loginReport() {
        ReportInstance.getInstance().reportLogin();
    }

    public static void setCrashReport(boolean enable) {
        CrashHandler.getInstance().setReportCrash(enable);
    }

    public static void setTotalOnOff(boolean onOff) {
        ReportInstance.getInstance().setOnOff(onOff);
    }

    /**
     * 开启页面轨迹上报
     */
    public static void startPageReport() {
        // Each registration creates its own listener, with its own tracked name and start time.
        AppManager.registerLifecycleCallback(new AppManager.ActivityLifecycleCallback() {
            private String currentActivityName;
            private long currentActivityStartTime;

            @Override
            public void lifecycleChange(Activity activity, AppManager.ActivityLifecycle activityLifecycle) {
                // While the intercept is enabled, no page events are sent and the tracked name and
                // time stay as they were.
                if (BuriedPointIntercept.getInstance().isEnable()) {
                    return;
                }

                if (activityLifecycle == AppManager.ActivityLifecycle.onCreated) {
                    // 首次进入/重新创建,直接上报进入此页面的埋点
                    currentActivityName = activity.getClass().getSimpleName();
                    businessReport(BusinessNo.BusinessEventType.PAGE_ENTER
                            , "", new CustomParams().addParam("pageName", currentActivityName));
                } else if (activityLifecycle == AppManager.ActivityLifecycle.onResumed) {
                    // 获取焦点, 记录当前页面名与开始时间
                    if (!TextUtils.isEmpty(currentActivityName)) {
                        // 页面切换
                        if (!TextUtils.equals(activity.getClass().getSimpleName(), currentActivityName)) {
                            // On a resume with a different class name, the page reported is the
                            // resumed Activity, before currentActivityName is updated below.
                            businessReport(BusinessNo.BusinessEventType.PAGE_ENTER
                                    , "", new CustomParams().addParam("pageName", activity.getClass().getSimpleName()));
                        }
                    }
                    // Example: A created and resumed gives one enter for A. Then B created gives
                    // enter B and the name becomes B. Pressing back resumes A, the names differ,
                    // so enter A is reported again.
                    currentActivityName = activity.getClass().getSimpleName();
                    // Marks the start of the stay measured on pause: resumed at 1000 and paused at
                    // 4500 gives during 3500.
                    currentActivityStartTime = System.currentTimeMillis();
                } else if (activityLifecycle == AppManager.ActivityLifecycle.onPaused) {
                    // 失去焦点, 说明页面切换了或者被隐藏了,上报停留时长
                    businessReport(BusinessNo.BusinessEventType.PAGE_LEAVE
                            , "", new CustomParams().addParam("during"
                            , String.valueOf(System.currentTimeMillis() - currentActivityStartTime))
                                    .addParam("pageName", currentActivityName));
                }
            }
        });
    }

    /**
     * ReportInstance is initialised before biz and appKey are stored, so isInit is still false
     * while initialize runs.
     */
    public static void init(BIZ biz, String appKey) {
        ReportInstance.getInstance().initialize();
        ReportUtils.biz = biz;
        ReportUtils.appKey = appKey;
    }

    public static void init(BIZ biz, String appKey, int appType, boolean openFlutterIntercept) {
        ReportInstance.getInstance().initialize();
        ReportUtils.biz = biz;
        ReportUtils.appKey = appKey;
        // Only this overload configures BuriedPointIntercept, with the app key, the app type and
        // the Flutter flag.
        BuriedPointIntercept.getInstance().init(appKey, appType, openFlutterIntercept);
    }

    /**
     * Empty: setup goes through the static init overloads.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void reportCrash(String msg) {
        // Crashes are sent immediately with no element code. The message travels as crashInfo, so
        // the call takes the special-report path.
        businessReportImmediately(BusinessNo.BusinessEventType.CRASH
                , null, new CustomParams().addParam("crashInfo"
                        , msg));
    }

    @Override
    public void reportLogin() {
        loginReport();
    }

    @Override
    public void shareReport(Map<String, String> params) {
        // Empty params send nothing; otherwise every entry is copied into CustomParams and
        // reported as a SHARE event without an element code.
        if (CollectionUtil.isMapEmpty(params)) {
            return;
        }

        CustomParams customParams = new CustomParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            customParams.addParam(entry.getKey(), entry.getValue());
        }
        businessReport(BusinessNo.BusinessEventType.SHARE, null, customParams);
    }

    /**
     * Business tag passed to init; getName returns the short code each constant was built with.
     */
    public enum BIZ {
        BIZ_CHOU("cf"), BIZ_HU_ZHU("hz"), BIZ_BAO("sdb"), BIZ_BAMBOO("bamboo"), BIZ_ZD("zd");
        private final String name;

        BIZ(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
