package com.zenvotia.common.base;

/**
 * MVP presenter 契约：绑定、解绑和读取视图
 *
 * @param <V> 视图类型
 */
public interface IBasePresenter<V> {

  void attachView(V view);

  void detachView();

  V getView();

  boolean isViewAttached();
}
