/*
 * Binds PhoneLoginActivity's views and clicks. The constructor looks up each required view in the
 * source hierarchy and stores it in the activity's fields. Clicks on the auth-code button, the
 * wechat icon and the back row all go to the activity's single onClick through debouncing
 * listeners. unbind reverses this: it clears the fields, detaches the listeners, then lets the
 * base class unbind. It may run only once.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.login.view.CustomEditText;
import com.fendetor.sdbao.login.view.LoginProtocalView;

public class PhoneLoginActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which then uses null as its "already unbound" marker.
   */
  private PhoneLoginActivity target;

  private View btnGetAuthCodeView;

  private View wechatBtnView;

  private View backView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    // The base class binds its own views first, before any of this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the description string only names
    // the field in that error message.
    target.mLoginProtoView = Utils.findRequiredViewAsType(source, R.id.login_proto_view, "field 'mLoginProtoView'", LoginProtocalView.class);
    target.mLoginWelfare = Utils.findRequiredViewAsType(source, R.id.login_phone_new_user_welfare, "field 'mLoginWelfare'", ImageView.class);
    target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.PhoneInputView, "field 'mPhoneInputView'", CustomEditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode' and method 'onClick'");
    target.mBtnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode'", TextView.class);
    btnGetAuthCodeView = view;
    // The debouncing listener drops rapid repeat taps so onClick does not fire twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all three views; v tells it which one was tapped.
        target.onClick(v);
      }
    });
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.login_phone_ad, "field 'mAdImg'", ImageView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.login_phone_logo, "field 'mLogo'", ImageView.class);
    // This view has no activity field; the reference is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_wechat_btn, "method 'onClick'");
    wechatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any later call fails the check above.
    this.target = null;

    target.mLoginProtoView = null;
    target.mLoginWelfare = null;
    target.mPhoneInputView = null;
    target.mBtnGetAuthCode = null;
    target.mAdImg = null;
    target.mLogo = null;

    // Removing the listeners drops the anonymous listeners that hold the activity.
    btnGetAuthCodeView.setOnClickListener(null);
    btnGetAuthCodeView = null;
    wechatBtnView.setOnClickListener(null);
    wechatBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
