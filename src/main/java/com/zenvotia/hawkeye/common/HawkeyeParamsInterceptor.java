/*
 * Adds a fixed set of parameters to every outgoing request and passes them to the parent's
 * applyParams. These are the Android ID, platform "app", the report biz name and a fixed SDK
 * version. systemInfo is sent as a JSON string with app version, OS, brand, model, device kind,
 * network type and screen size. extInfo is sent as a JSON string with the current token.
 */
package com.zenvotia.hawkeye.common;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.interceptor.ParamsInterceptor;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.hawkeye.bean.no.HawkeyeNo;
import com.zenvotia.hawkeye.bean.no.SystemInfo;
import com.zenvotia.report.ReportUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 描述:人智眼-参数拦截器
 */
public class HawkeyeParamsInterceptor extends ParamsInterceptor {
    @Override
    public Request handlerRequest(Request request) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("selfTag", DeviceUtils.getAndroidId());
        paramsMap.put("platform", "app");
        paramsMap.put("biz", ReportUtils.biz.getName());
        paramsMap.put("sdkVersion", "2.1.1");
        //系统相关信息
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.app_v = PackageInfoUtils.getVersionName();
        systemInfo.os = "Android";
        systemInfo.os_v = DeviceUtils.getOSVersion();
        systemInfo.d_i = DeviceUtils.getBrand();
        systemInfo.d_m = DeviceUtils.getModel();
        // Tablets are sent as "ipad" and all other devices as "mobile", whatever the OS.
        systemInfo.d_t = DeviceUtils.isPad() ? "ipad" : "mobile";
        systemInfo.n = NetworkInfoUtils.getAPNType().getName();
        // Width and height come from the application instance, not the current activity.
        systemInfo.s_w = DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenWidth();
        systemInfo.s_h = DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenHeight();
        paramsMap.put("systemInfo", JsonUtils.Gson2String(systemInfo));
        //拓展数据
        HawkeyeNo.ExtInfo extInfo = new HawkeyeNo.ExtInfo();
        // The token is read again on each request, so a refreshed token is sent without rebuilding
        // the client.
        extInfo.authorizationV2 = TokenManager.getInstance().getToken();
        paramsMap.put("extInfo", JsonUtils.Gson2String(extInfo));
        return applyParams(request, request.newBuilder(), paramsMap);
    }
}
