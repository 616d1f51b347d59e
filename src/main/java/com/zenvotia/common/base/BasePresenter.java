/*
 * Holds its view only through a WeakReference, so the presenter never keeps the view from being
 * collected. getView returns null and isViewAttached returns false after detachView or collection.
 */
package com.zenvotia.common.base;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseViewContract> implements IBasePresenter<V> {
  private Reference<V> viewRef = null;

  @Override
  public void attachView(@Nullable V view) {
    viewRef = new WeakReference<V>(view);
  }

  @Override
  public void detachView() {
    if (viewRef == null) {
      return;
    }
    viewRef.clear();
    viewRef = null;
  }

  @Nullable
  @Override
  public V getView() {
    return viewRef != null ? viewRef.get() : null;
  }

  @Override
  public boolean isViewAttached() {
    return viewRef != null && viewRef.get() != null;
  }
}
