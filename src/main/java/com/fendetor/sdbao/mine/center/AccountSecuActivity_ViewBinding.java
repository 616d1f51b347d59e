/*
 * Connects the account screen's layout to its fields. The constructor finds the mobile label and
 * the two bind entries in the given root view, stores them on the activity, and attaches
 * debouncing click listeners that forward to AccountSecuActivity.onClick. unbind reverses this and
 * may run only once.
 */
package com.fendetor.sdbao.mine.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class AccountSecuActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Becomes null in unbind, which serves as the marker that the bindings are already cleared.
   */
  private AccountSecuActivity target;

  /**
   * Kept so that unbind can remove the click listener; bindWxView serves the same purpose.
   */
  private View bindPhoneView;

  private View bindWxView;

  @UiThread
  public AccountSecuActivity_ViewBinding(AccountSecuActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecuActivity_ViewBinding(final AccountSecuActivity target, View source) {
    // The base binding runs first, so the base activity's own fields are bound before this
    // screen's fields.
    super(target, source);

    this.target = target;

    // A view that is missing from the layout makes this lookup throw instead of leaving the field
    // null.
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'mTvBindPhone' and method 'onClick'");
    target.mTvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'mTvBindPhone'", TextView.class);
    bindPhoneView = view;
    // ButterKnife's debouncing listener filters rapid taps before calling onClick, which then
    // applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'mTvBindWx' and method 'onClick'");
    target.mTvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'mTvBindWx'", TextView.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecuActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMobile = null;
    target.mTvBindPhone = null;
    target.mTvBindWx = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;

    // The base bindings are cleared last, after this screen's own fields.
    super.unbind();
  }
}
