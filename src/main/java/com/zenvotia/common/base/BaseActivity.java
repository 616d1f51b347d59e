/*
 * Base Activity for MVP screens. onCreate gets the subclass's presenter and attaches this activity
 * to it, then passes the intent and any saved state to hooks and runs init. Next it inflates the
 * layout, binds ButterKnife and wires optional sub-views and shared presenters, and finally calls
 * initView and afterInitViews. onDestroy cancels the loading dialog, unbinds the views and
 * detaches every presenter. Subclasses supply getPresenter and getLayoutId and override the empty
 * hooks; handleIntent runs again for each new intent.
 */
package com.zenvotia.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.common.view.dialog.LoadingDialog;

public abstract class BaseActivity<P extends BasePresenter> extends ActivityResultBaseActivity implements BaseViewContract {
  private Unbinder unbinder;

  public P presenter;
  protected String className;
  /**
   * This is filled from addSubViews only when a layout is set. Each non-null entry gets this
   * activity as its context and its own presenter attached.
   */
  protected BaseView[] subViews;   //子视图
  protected BasePresenter[] commonPresenters; //自定义公共presenter

  /**
   * 获取页面名称
   */
  public String pageName() {
    return null;
  }

  /**
   * 获取presenter
   *
   * @return presenter
   */
  public abstract P getPresenter();

  /**
   * 获取页面布局id
   *
   * @return layout id
   */
  protected abstract int getLayoutId();

  /**
   * 将部分数据进行初始化，在inflate view之前被执行
   */
  protected void init() {

  }


  protected void initView() {

  }

  /**
   * 还原被系统将Activity回收之前保存的状态
   *
   * @param savedInstanceState 保存的状态
   */
  @Nullable
  protected void restoreState(@Nullable Bundle savedInstanceState) {

  }

  /**
   * 处理从其他地方传过来的intent
   *
   * @param intent 意图
   */
  @Nullable
  protected void handleIntent(Intent intent) {

  }

  /**
   * 点击屏幕，关闭软键盘
   */
  protected void setupTouchCloseKeyboard() {
    final Activity activity = this;
    // 由于View的onTouchEvent返回true，所以基本上控件都触发不了Activity的onTouchEvent
    // 辛好参考触摸分发原理：是否返回true，dispatchTouchEvent还是被调用了，所以可以在外层
    // 获取touch事件
    ((FrameLayout) getWindow().getDecorView()).setOnTouchListener(
        new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            VirtualKeyUtils.closeKeyBord(activity);
            // Returning false leaves the touch unconsumed, so it still reaches the views inside
            // the window.
            return false;
          }
        }
    );
  }

  /**
   * 设置状态栏的颜色
   */
  protected void setStatusBarColor(int color) {
    // The argument is a color resource id, resolved here to the actual color before it is applied.
    StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(color));
  }

  public BaseView[] addSubViews() {
    return null;
  }

  public BasePresenter[] addCommonPresenter() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    className = getClass().getSimpleName();
    // 创建presenter
    presenter = getPresenter();
    // 绑定视图
    if (presenter != null) {
      // The presenter is attached before handleIntent, restoreState and init run, so those hooks
      // can already use it.
      presenter.attachView(this);
    }
    // 处理intent
    handleIntent(getIntent());
    // 还原数据
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }
    // 初始化
    init();

    // 渲染视图
    int layoutId = getLayoutId();
    // A layout id of 0 skips inflation, ButterKnife binding and all sub-view setup; common
    // presenters, initView and the keyboard handler still run.
    if (layoutId != 0) {
      setContentView(layoutId);
      afterSetContentView();
      // Binding must come after setContentView, because ButterKnife looks the annotated views up
      // in the content that was just set.
      unbinder = ButterKnife.bind(this);
      subViews = addSubViews();
      if (!CollectionUtil.isArrayEmpty(subViews)) {
        for (BaseView baseView : subViews) {
          // BaseView always implements BaseViewContract, so in practice this test only filters out
          // null entries.
          if (baseView instanceof BaseViewContract) {
            baseView.setContext(this);
            BasePresenter basePresenter = baseView.getPresenter();
            if (basePresenter != null) {
              // attachPresenter binds the sub-view's views and runs its init hooks, which is why
              // its context is set before this call.
              baseView.attachPresenter(basePresenter);
              basePresenter.attachView(baseView);
            }
          }
        }
      }

    }

    commonPresenters = addCommonPresenter();
    if (!CollectionUtil.isArrayEmpty(commonPresenters)) {
      for (BasePresenter presenter : commonPresenters) {
        if (presenter != null) presenter.attachView(this);
      }

    }

    initView();
    setupTouchCloseKeyboard();
    afterInitViews();
  }

  protected void afterSetContentView() {

  }

  protected void afterInitViews() {

  }

  @Override
  protected void onDestroy() {
    // Cleanup runs in this order: dialog, view bindings, main presenter, shared presenters, then
    // sub-views. Each detachPresenter detaches the sub-view's presenter and unbinds its views.
    super.onDestroy();
    cancelLoadingDialog();
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }
    if (!CollectionUtil.isArrayEmpty(commonPresenters)) {
      for (BasePresenter presenter : commonPresenters) {
        if (presenter != null) presenter.detachView();
      }
      commonPresenters = null;
    }

    if (!CollectionUtil.isArrayEmpty(subViews)) {
      for (BaseView view : subViews) {
        if (view != null) view.detachPresenter();
      }
      subViews = null;
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // 屏蔽menu键
    if (keyCode == KeyEvent.KEYCODE_MENU) {
      // Returning false for the menu key bypasses the superclass handling, so the menu key does
      // nothing on these screens.
      return false;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // A null intent keeps the current one, and handleIntent is then called again with that older
      // intent.
      setIntent(intent);
    }
    handleIntent(getIntent());
  }

  private LoadingDialog loadingDialog;

  public void showLoadingDialog(Class<Dialog> dialogClass) {
    // Any dialog already held is cancelled before a new one is made, so at most one loading dialog
    // is referenced at a time.
    if (loadingDialog != null) {
      loadingDialog.cancel();
      loadingDialog = null;
    }
    loadingDialog = new LoadingDialog(this, dialogClass);
    loadingDialog.show();
  }

  public void cancelLoadingDialog() {
    // The reference is kept after cancelling; the next showLoadingDialog call replaces it.
    if (loadingDialog != null) loadingDialog.cancel();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
