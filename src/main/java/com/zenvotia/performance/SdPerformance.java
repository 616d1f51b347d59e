/*
 * Entry point for performance reporting: a lazily created shared instance whose init wires up
 * network and memory monitoring, plus report methods that each send one event. Each report builds
 * CustomParams, logs them and sends them immediately as an API business event under a
 * PointConstant code. init sets the network listener, builds a MonitorUtils with the given
 * started-activity count and starts its remote-config request. Calling init again sets the
 * listener again and replaces the MonitorUtils reference.
 */
package com.zenvotia.performance;

import android.app.Application;

import com.zenvotia.common.http.interceptor.NetWorkMonitorUtil;
import com.zenvotia.performance.utils.PerformanceLogUtils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import java.util.Map;

public class SdPerformance {

    private static SdPerformance sdPerformance;
    private MonitorUtils monitorUtils;

    public static SdPerformance getInstance() {
        // Created on the first call; later calls return the same object.
        if (sdPerformance == null) {
            sdPerformance = new SdPerformance();
        }
        return sdPerformance;
    }

    /**
     * 初始化网络采集工具
     */
    private void initNetWork() {
        NetWorkMonitorUtil.setNetWorkListener(new NetWorkMonitorUtil.NetWorkListener() {
            @Override
            public void callBack(Map<String, String> responseParams) {
                CustomParams networkParams = new CustomParams();
                // Each entry of the response map is logged and copied as a parameter, so the event
                // carries exactly the keys the network layer supplied.
                for (String key : responseParams.keySet()) {
                    PerformanceLogUtils.info("perf", key + "=====" + responseParams.get(key));
                    networkParams.addParam(key, responseParams.get(key));
                }
                ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_NETWORK, networkParams);
            }
        });
    }

    /**
     * Same as init(context, 0): the front/back tracker starts with a started-activity count of 0.
     */
    public void init(Application context) {
        initNetWork();
        monitorUtils = new MonitorUtils(context, 0);
        // startTask sends the config request whose callbacks may schedule memory sampling.
        monitorUtils.startTask();
    }

    /**
     * anr的上报
     */
    public void reportAnr() {
        CustomParams anrParams = new CustomParams();
        // The duration is fixed at 5 whatever the actual stall length.
        anrParams.addParam("duration", "5");
        PerformanceLogUtils.info("perf", "reportAnr" + anrParams.toString());
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_ANR, anrParams);
    }

    /**
     * app启动各阶段的上报
     */
    public void reportAppStart(long time) {
        CustomParams appStartParams = new CustomParams();
        appStartParams.addParam("duration", String.valueOf(time));
        PerformanceLogUtils.info("perf", "reportAppStart" + appStartParams.toString());
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_APP_START, appStartParams);
    }

    /**
     * 业务app启动各阶段的上报
     */
    public void reportAppStartForBusiness(long time) {
        CustomParams appStartParams = new CustomParams();
        appStartParams.addParam("duration", String.valueOf(time));
        PerformanceLogUtils.info("perf", "reportAppStartForBusiness" + appStartParams.toString());
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_APP_START_BUSINESS, appStartParams);
    }

    /**
     * 首页加载效率的上报
     */
    public void reportHomepage(long t1, long t2, long t3) {
        CustomParams homepageParams = new CustomParams();
        homepageParams.addParam("t1", String.valueOf(t1));
        homepageParams.addParam("t2", String.valueOf(t2));
        homepageParams.addParam("t3", String.valueOf(t3));
        // The duration is the sum of the three stages: 120, 300 and 80 report a duration of 500.
        homepageParams.addParam("duration", String.valueOf(t1 + t2 + t3));
        PerformanceLogUtils.info("perf", "reportHomepage" + homepageParams.toString());
        ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API, PointConstant.MONITOR_HOME_PAGE, homepageParams);
    }

    /**
     * The count is passed to MonitorUtils to seed its foreground tracker; init(context) passes 0
     * instead.
     */
    public void init(Application context, int startedActivityCount) {
        initNetWork();
        monitorUtils = new MonitorUtils(context, startedActivityCount);
        monitorUtils.startTask();
    }
}
