package com.zenvotia.hawkeye.api;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.http.interceptor.cache.CacheConfig;
import com.zenvotia.hawkeye.bean.po.HawkeyeEyePo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @desc 描述:接口配置
 */
public interface HawkeyeApi {

	/**
	 * 查询试验配置
	 */
	@Headers("cache:true")
	@CacheConfig(expiredTime = -2L, filterParams = "systemInfo")
	@POST("/api/hawkeye/experiment/query")
	@FormUrlEncoded
	Observable<ResEntity<HawkeyeEyePo>> requestHawkeye(@FieldMap Map<String, Object> params);

}
