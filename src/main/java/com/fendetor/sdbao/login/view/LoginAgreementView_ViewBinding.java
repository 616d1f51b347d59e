/*
 * Binds each annotated field of LoginAgreementView to the child view with the matching id, and
 * clears those fields again on unbind. The constructor must run after the layout is inflated,
 * because every lookup is required to succeed.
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

public class LoginAgreementView_ViewBinding implements Unbinder {
  private LoginAgreementView target;

  @UiThread
  public LoginAgreementView_ViewBinding(LoginAgreementView target) {
    // The view itself is the search root because the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public LoginAgreementView_ViewBinding(LoginAgreementView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.protocal_img, "field 'mImgView'", ImageView.class);
    target.flProtocalImg = Utils.findRequiredViewAsType(source, R.id.fl_protocal_img, "field 'flProtocalImg'", FrameLayout.class);
    target.mTxtProtocalVip = Utils.findRequiredViewAsType(source, R.id.protocal_vip, "field 'mTxtProtocalVip'", TextView.class);
    target.mTxtPrivate = Utils.findRequiredViewAsType(source, R.id.protocal_private, "field 'mTxtPrivate'", TextView.class);
    target.thirdAgreeUrlPrivate = Utils.findRequiredViewAsType(source, R.id.third_agree_url_private, "field 'thirdAgreeUrlPrivate'", TextView.class);
    target.tvLoginTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_login_title_1, "field 'tvLoginTitle1'", TextView.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, R.id.login_agreement_operator, "field 'operatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAgreementView target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.mImgView = null;
    target.flProtocalImg = null;
    target.mTxtProtocalVip = null;
    target.mTxtPrivate = null;
    target.thirdAgreeUrlPrivate = null;
    target.tvLoginTitle1 = null;
    target.operatorLayout = null;
  }
}
