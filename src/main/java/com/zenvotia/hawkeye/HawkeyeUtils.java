/*
 * Static entry points for the experiment feature, so callers never hold an instance. Most calls go
 * through the HawkeyeInstance singleton, while getDataReportAsync and getDataSync read straight
 * from Hawkeyer. getHawkeyeParams assembles a string map of common fields: device tag, platform,
 * business name, SDK version, JSON-encoded system info and JSON-encoded extension info carrying
 * the token.
 */
package com.zenvotia.hawkeye;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.hawkeye.bean.no.HawkeyeNo;
import com.zenvotia.hawkeye.bean.no.SystemInfo;
import com.zenvotia.hawkeye.biz.HawkeyeCallback;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.MultipurposeParams;
import com.zenvotia.sdhawkeye.Hawkeyer;
import com.zenvotia.sdhawkeye.callback.HawkeyeDataCallback;

import java.util.HashMap;

/**
 * @desc 描述:渲染事件公用的方法
 */
public class HawkeyeUtils {

	/**
	 * 通过CustomParam异步请求服务端获取新的试验配置缓存到本地
	 */
	public static void experiment(CustomParams customParams) {
		HawkeyeInstance.getInstance().experiment(customParams);
	}

	/**
	 * 异步获取试验该试验下配置的数据
	 *
	 * @param key       从服务器获取到的试验下配置数据的获取标识
	 * @param callback  本地试验读取到的内容
	 */
	public static <T> void getDataAsync(String key, HawkeyeCallback<T> callback) {
		HawkeyeInstance.getInstance().getDataAsync(key, callback);
	}

	/**
	 * 异步获取试验该试验下配置的数据
	 *
	 * @param biz_key      从服务器获取到的试验下配置数据的获取标识
	 * @param callback     本地试验读取到的内容
	 */
	public static <T> void getDataReportAsync(String biz_key, final HawkeyeCallback<T> callback) {
		// The anonymous adapter turns Hawkeyer's data callback into a HawkeyeCallback and drops
		// the value when the caller passed a null callback, so a null callback is accepted.
		Hawkeyer.getData(biz_key, new HawkeyeDataCallback<T>() {
			@Override
			public void hawkeyeDataCallback(T hawkeyeValue) {
				if (callback != null) {
					callback.returnValue(hawkeyeValue);
				}
			}
		});
	}

	/**
	 * 同步获取实验该试验下配置的数据
	 *
	 * @param biz_key      从服务器获取到的试验下配置数据的获取标识
	 * @return 本地试验读取到的内容
	 */
	public static <T> T getDataReportSync(String biz_key) {
		return HawkeyeInstance.getInstance().getDataReportSync(biz_key);
	}

	/**
	 * 同步获取试验该试验下配置的数据
	 *
	 * @param key       从服务器获取到的试验下配置数据的获取标识
	 * @return 本地试验读取到的内容
	 */
	public static <T> T getDataSync(String key) {
		// Unlike getDataReportSync, this reads straight from Hawkeyer rather than through the
		// singleton's presenter.
		return Hawkeyer.getData(key);
	}

	/**
	 * 构造需要渲染接口的公共数据
	 */
	public static HashMap<String, String> getHawkeyeParams() {
		HashMap<String, String> params = new HashMap<>();
		params.put("selfTag", DeviceUtils.getAndroidId());
		params.put("platform", "app");
		params.put("biz", ReportUtils.biz.getName());
		params.put("sdkVersion", "2.1.1");
		// System info is nested as one JSON string under the systemInfo key rather than as
		// separate map entries.
		SystemInfo systemInfo = new SystemInfo();
		systemInfo.app_v = PackageInfoUtils.getVersionName();
		systemInfo.os = "Android";
		systemInfo.os_v = DeviceUtils.getOSVersion();
		systemInfo.d_i = DeviceUtils.getBrand();
		systemInfo.d_m = DeviceUtils.getModel();
		systemInfo.d_t = DeviceUtils.isPad() ? "ipad" : "mobile";
		systemInfo.n = NetworkInfoUtils.getAPNType().getName();
		systemInfo.s_w = DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenWidth();
		systemInfo.s_h = DisplayUtils.getInstance(BaseApplication.getInstance()).getScreenHeight();
		params.put("systemInfo", JsonUtils.Gson2String(systemInfo));
		HawkeyeNo.ExtInfo mExtInfo = new HawkeyeNo.ExtInfo();
		// The current token is carried inside the JSON extInfo value, so the returned map includes
		// it.
		mExtInfo.authorizationV2 = TokenManager.getInstance().getToken();
		params.put("extInfo", JsonUtils.Gson2String(mExtInfo));
		return params;
	}

	/**
	 * 校验初始化条件:reportLibrary须已初始化且projectId须大于0
	 */
	public static void init(int projectId, boolean isOpenDebug) {
		// Checks run in order, so an uninitialised report library is reported first; for example,
		// init(0, true) throws the projectId error only once ReportUtils.isInit() is true.
		if (!ReportUtils.isInit()) {
			throw new IllegalStateException("使用hawkeyeLibrary必须先初始化reportLibrary");
		}
		if (projectId <= 0) {
			throw new IllegalStateException("projectId不可以设置为无意义的数字");
		}
	}

	public static void putDataFinish() {
	}

	public static void putDefaultData(MultipurposeParams multipurposeParams) {
		// Returns nothing, so the chaining offered by HawkeyeInstance.putDefaultData is not passed
		// on to callers.
		HawkeyeInstance.getInstance().putDefaultData(multipurposeParams);
	}

	/**
	 * 释放试验接口
	 */
	public static void release() {
		HawkeyeInstance.getInstance().release();
	}

	public static void reportHawkeye(String key) {
		HawkeyeInstance.getInstance().reportHawkeye(key);
	}

}
