package com.zenvotia.performance;

/**
 * Event numbers sent with each report so every kind of measurement keeps its own code.
 */
public class PointConstant {
    //网络监控埋点
    public static final String MONITOR_NETWORK = "121301";
    //启动监控埋点
    public static final String MONITOR_APP_START = "121302";
    //业务 APP 启动埋点
    public static final String MONITOR_APP_START_BUSINESS = "122725";
    //anr 卡顿监控埋点
    public static final String MONITOR_ANR = "121303";
    //cpu 占用埋点
    public static final String MONITOR_CPU = "121304";
    //内存 占用埋点
    public static final String MONITOR_MEMORY = "121305";
    //首页加载效率埋点
    public static final String MONITOR_HOME_PAGE = "121306";
}
