/*
 * Fragment base that adds MVP wiring on top of BaseFragmentParent's inflation and init hooks.
 * onActivityCreated binds ButterKnife to the root view, creates sub-views with their presenters
 * and attaches the fragment and shared presenters. Only then does it call the parent, so initViews
 * runs with everything attached. onViewStateRestored, which follows onActivityCreated, attaches
 * this fragment to the presenter again and wires any sub-view still lacking a presenter.
 * onDestroyView detaches it all.
 */
package com.zenvotia.common.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseFragmentParent {
  private Unbinder unbinder;

  //view数组
  protected BaseView[] subViews;
  //自定义公共presenter
  protected BasePresenter[] commonPresenters;

  protected P presenter;

  /**
   * 获取页面名称
   */
  public String pageName() {
    return null;
  }

  public abstract P getPresenter();

  public void init() {

  }

  public void preInitView() {

  }

  public BaseView[] addSubViews() {
    return null;
  }

  public BasePresenter[] addCommonPresenter() {
    return null;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The presenter is fetched only when missing but attached every time; each attach replaces the
    // presenter's earlier weak reference.
    if (presenter == null) {
      presenter = getPresenter();
    }
    if (presenter != null) {
      presenter.attachView(this);
    }
    if (subViews == null) {
      subViews = addSubViews();
    }
    if (subViews != null) {
      for (BaseView baseView : subViews) {
        // Sub-views that already hold a presenter are skipped, so the wiring done in
        // onActivityCreated is not repeated.
        if (baseView instanceof BaseViewContract && baseView.presenter == null) {
          BasePresenter basePresenter = baseView.getPresenter();
          baseView.setContext(getActivity());
          if (basePresenter != null) {
            baseView.attachPresenter(basePresenter);
            basePresenter.attachView(baseView);
          }
        }
      }
    }

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // Without an inflated root view, binding and sub-view setup are skipped, but the presenters
    // are still attached.
    if (rootView != null) {
      preInitView();

      unbinder = ButterKnife.bind(this, rootView);
      // A new set of sub-views is created each time the view is created, replacing any from an
      // earlier view.
      subViews = addSubViews();
      if (subViews != null) {
        for (BaseView baseView : subViews) {
          if (baseView instanceof BaseViewContract) {
            BasePresenter basePresenter = baseView.getPresenter();
            baseView.setContext(getActivity());
            if (basePresenter != null) {
              baseView.attachPresenter(basePresenter);
              basePresenter.attachView(baseView);
            }
          }
        }
      }
    }
    presenter = getPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }

    commonPresenters = addCommonPresenter();
    if (commonPresenters != null) {
      for (BasePresenter presenter : commonPresenters) {
        if (presenter != null) presenter.attachView(this);
      }
    }

    // The parent is called last so its initViews, initEvent and initData hooks see bound views and
    // attached presenters.
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (presenter != null) {
      presenter.detachView();
      presenter = null;
    }

    if (commonPresenters != null) {
      for (BasePresenter presenter : commonPresenters) {
        if (presenter != null) {
          presenter.detachView();
        }
      }
      commonPresenters = null;
    }


    // Unlike commonPresenters, the subViews array is not cleared; detachPresenter only nulls each
    // entry's presenter.
    if (subViews != null) {
      for (BaseView view : subViews) {
        if (view != null) {
          view.detachPresenter();
        }
      }
    }
  }
}
