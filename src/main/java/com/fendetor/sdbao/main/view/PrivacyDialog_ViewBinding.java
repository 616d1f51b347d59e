/*
 * Connects PrivacyDialog's three annotated TextView fields to views in the inflated layout, and
 * later clears them. The constructor looks each one up by id and assigns it. unbind nulls both the
 * fields and its own target reference.
 */
package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
    // description string names the field in that error.
    target.privacy_title = Utils.findRequiredViewAsType(source, R.id.privacy_title, "field 'privacy_title'", TextView.class);
    target.privacy_content = Utils.findRequiredViewAsType(source, R.id.privacy_content, "field 'privacy_content'", TextView.class);
    target.privacy_submit = Utils.findRequiredViewAsType(source, R.id.privacy_submit, "field 'privacy_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy_title = null;
    target.privacy_content = null;
    target.privacy_submit = null;
  }
}
