/*
 * Receives one experiment value delivered asynchronously by the data methods.
 */
package com.zenvotia.hawkeye.biz;

/**
 * @desc 描述:普通的获取实验回调接口
 */
public interface HawkeyeCallback<T> {

	void returnValue(T value);

}
