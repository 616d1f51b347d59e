package com.zenvotia.business.api;

/**
 * business 模块的接口定义（BusinessRetro 创建的 Retrofit 服务）。
 */
public interface BusinessService {
}
