/*
 * Binds CommonView's eleven status-panel fields to views found by id under a source view and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * or the view has the wrong type, and names the field in the message. The one-argument constructor
 * uses the target itself as the source, which fits CommonView because its layout is inflated into
 * the view.
 */
package com.fendetor.sdbao.view.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class CommonView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CommonView target;

  @UiThread
  public CommonView_ViewBinding(CommonView target) {
    this(target, target);
  }

  @UiThread
  public CommonView_ViewBinding(CommonView target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.iv_empty_icon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'iv_empty_icon'", ImageView.class);
    target.tv_empty_message = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tv_empty_message'", TextView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.iv_error_icon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'iv_error_icon'", ImageView.class);
    target.tv_error_message = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tv_error_message'", TextView.class);
    target.tv_error_retry = Utils.findRequiredViewAsType(source, R.id.tv_error_retry, "field 'tv_error_retry'", TextView.class);
    target.mNoNetworkLayout = Utils.findRequiredViewAsType(source, R.id.nonetwork_layout, "field 'mNoNetworkLayout'", LinearLayout.class);
    target.iv_nonetwork_icon = Utils.findRequiredViewAsType(source, R.id.iv_nonetwork_icon, "field 'iv_nonetwork_icon'", ImageView.class);
    target.tv_nonetwork_message = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_message, "field 'tv_nonetwork_message'", TextView.class);
    target.tv_nonetwork_retry = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_retry, "field 'tv_nonetwork_retry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonView target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references, so the CommonView no longer holds its panels
    // after unbind.
    target.mEmptyLayout = null;
    target.iv_empty_icon = null;
    target.tv_empty_message = null;
    target.mErrorLayout = null;
    target.iv_error_icon = null;
    target.tv_error_message = null;
    target.tv_error_retry = null;
    target.mNoNetworkLayout = null;
    target.iv_nonetwork_icon = null;
    target.tv_nonetwork_message = null;
    target.tv_nonetwork_retry = null;
  }
}
