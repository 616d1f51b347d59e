/*
 * View component with its own presenter, used inside an activity or fragment. The owner sets its
 * context, then attachPresenter binds ButterKnife to getView, stores the presenter and runs
 * initBaseView, onPreInit and onPostInit in that order. detachPresenter reverses this.
 */
package com.zenvotia.common.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 视图基类
 */
public abstract class BaseView<P extends BasePresenter> implements BaseViewContract {
  private Context context;

  private Unbinder unbinder;

  public P presenter;

  public abstract P getPresenter();

  public abstract View getView();

  public abstract void initBaseView();

  protected void onPreInit() {

  }

  public void attachPresenter(P presenter) {
    // getView must already return the inflated view here, since binding happens before any init
    // hook runs.
    unbinder = ButterKnife.bind(this, getView());
    this.presenter = presenter;
    initBaseView();
    onPreInit();
    onPostInit();
  }

  protected void onPostInit() {

  }

  public void detachPresenter() {
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
  }


  @Override
  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }
}
