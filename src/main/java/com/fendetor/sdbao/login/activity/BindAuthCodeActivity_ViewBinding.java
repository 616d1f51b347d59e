/*
 * Binds the views of BindAuthCodeActivity after the base binding. The constructor looks up the
 * confirm button, resend text, code field and phone text by id in source and stores them in the
 * activity's fields. It also gives the two tappable views debounced listeners that forward to
 * target.onClick, so rapid repeat taps are dropped. unbind reverses this, nulling the fields and
 * listeners before the base unbind, and throws if called a second time.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class BindAuthCodeActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private BindAuthCodeActivity target;

  /**
   * Kept so that unbind can detach the listener set here.
   */
  private View viewBtnConfirm;

  private View viewTvSecond;

  @UiThread
  public BindAuthCodeActivity_ViewBinding(BindAuthCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAuthCodeActivity_ViewBinding(final BindAuthCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.bind_auth_code_btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.bind_auth_code_btn_confirm, "field 'mBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_auth_code_tv_second, "field 'mTvSecond' and method 'onClick'");
    target.mTvSecond = Utils.castView(view, R.id.bind_auth_code_tv_second, "field 'mTvSecond'", TextView.class);
    viewTvSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.bind_auth_code_et_code, "field 'mEtCode'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.bind_auth_code_tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    BindAuthCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mBtnConfirm = null;
    target.mTvSecond = null;
    target.mEtCode = null;
    target.mTvPhone = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewTvSecond.setOnClickListener(null);
    viewTvSecond = null;

    super.unbind();
  }
}
