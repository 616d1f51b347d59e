/*
 * Wires SdBaoNetActivity's no-network overlay and its retry button. The parent binding runs first
 * for the title bar, then this one looks up both views as required. unbind clears them before
 * handing over to the parent's unbind.
 */
package com.fendetor.sdbao.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

/**
 * Binds the no-network overlay that SdBaoNetActivity adds above the page, and its retry button,
 * on top of the common title bar bound by SdBaoBaseActivity_ViewBinding.
 */
public class SdBaoNetActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Kept separately from the parent's target with the subclass type, so the overlay field and
   * retry method can be reached without a cast.
   */
  private SdBaoNetActivity target;

  private View retryView;

  @UiThread
  public SdBaoNetActivity_ViewBinding(SdBaoNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdBaoNetActivity_ViewBinding(final SdBaoNetActivity target, View source) {
    // Title bar bindings are made first, so they exist before the overlay views are looked up.
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is absent. SdBaoNetActivity's afterSetContentView inflates
    // the overlay beforehand so the lookup finds it.
    target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.base_no_network_layout, "field 'mNoNetworkLayout'");
    View view = Utils.findRequiredView(source, R.id.base_no_network_retry, "method 'onNoNetworkRetryClick'");
    retryView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one already handled, so
    // quick taps call retry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNetworkRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SdBaoNetActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoNetworkLayout = null;

    // retryView cannot be null here, since the constructor found it as a required view.
    retryView.setOnClickListener(null);
    retryView = null;

    // The parent runs last and clears the title bar fields.
    super.unbind();
  }
}
