/*
 * Wires LoginProtocalView's annotated fields to children found by id and nulls them on unbind.
 * Every lookup is required, so a layout missing any of the six ids fails at bind time.
 */
package com.fendetor.sdbao.login.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class LoginProtocalView_ViewBinding implements Unbinder {
  private LoginProtocalView target;

  @UiThread
  public LoginProtocalView_ViewBinding(LoginProtocalView target) {
    // Searches from the view itself, which holds the inflated layout.
    this(target, target);
  }

  @UiThread
  public LoginProtocalView_ViewBinding(LoginProtocalView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not the declared type.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.protocal_img, "field 'mImgView'", ImageView.class);
    target.flProtocalImg = Utils.findRequiredViewAsType(source, R.id.fl_protocal_img, "field 'flProtocalImg'", FrameLayout.class);
    target.mTxtProtocalVip = Utils.findRequiredViewAsType(source, R.id.protocal_vip, "field 'mTxtProtocalVip'", TextView.class);
    target.mTxtPrivate = Utils.findRequiredViewAsType(source, R.id.protocal_private, "field 'mTxtPrivate'", TextView.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, R.id.login_agreement_operator, "field 'operatorLayout'", LinearLayout.class);
    target.thirdAgreeUrlPrivate = Utils.findRequiredViewAsType(source, R.id.third_agree_url_private, "field 'thirdAgreeUrlPrivate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginProtocalView target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgView = null;
    target.flProtocalImg = null;
    target.mTxtProtocalVip = null;
    target.mTxtPrivate = null;
    // Only the fields are nulled; the click listeners set in init stay attached to the child
    // views.
    target.operatorLayout = null;
    target.thirdAgreeUrlPrivate = null;
  }
}
