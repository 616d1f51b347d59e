/*
 * Receives a request's outcome: the parsed value on success, or the failure's Throwable.
 */
package com.zenvotia.sdhttp.callback;

/**
 * 请求回调，在主线程回调。
 * 是抽象类而不是接口：SDHttp 从子类的泛型父类读取 T，用于解析响应（须以具体类型创建子类，如匿名类）。
 */
public abstract class SDHttpCallback<T> {

    public abstract void onSDHttpSuccess(T t);

    public abstract void onSDHttpError(Throwable e);
}
