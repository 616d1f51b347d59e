/*
 * Binds the views of a payment-success screen onto fields of PaySuccessActivity and wires five
 * clickable views to its single onClick method, using ButterKnife helpers. The two-argument
 * constructor does every lookup against a source view after the parent binding has run, and the
 * one-argument form uses the activity window's decor view as that source. The five view fields
 * keep the clickable views so that unbind can detach their listeners. unbind may be called only
 * once, and afterwards the activity's bound fields are null.
 */
package com.fendetor.sdbao.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * released.
   */
  private PaySuccessActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners set in the constructor, and
   * each is non-null from construction until unbind.
   */
  private View view7f0a056c;

  private View view7f0a0579;

  private View view7f0a0562;

  private View view7f0a0578;

  private View view7f0a075e;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Passes the whole window's decor view as the search root, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    // The parent binding runs first, with the same target and source.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted string names the field in that error message.
    target.mSign = Utils.findRequiredViewAsType(source, R.id.pay_success_sign, "field 'mSign'", ImageView.class);
    target.mSignText = Utils.findRequiredViewAsType(source, R.id.pay_success_sign_text, "field 'mSignText'", TextView.class);
    target.mSuccessPage = Utils.findRequiredViewAsType(source, R.id.pay_success_page, "field 'mSuccessPage'", LinearLayout.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.pay_success_product_name, "field 'mProductName'", TextView.class);
    target.mPremium = Utils.findRequiredViewAsType(source, R.id.pay_success_premium, "field 'mPremium'", TextView.class);
    target.mInsured = Utils.findRequiredViewAsType(source, R.id.pay_success_insured, "field 'mInsured'", TextView.class);
    target.mGuaranteePeriod = Utils.findRequiredViewAsType(source, R.id.pay_success_guarantee_period, "field 'mGuaranteePeriod'", TextView.class);
    target.mConfirmTipLayout = Utils.findRequiredViewAsType(source, R.id.pay_success_ok_tip_layout, "field 'mConfirmTipLayout'", RelativeLayout.class);
    // The view is looked up once and then cast, so one View serves both the field and the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.pay_success_back_main, "field 'mBackMain' and method 'onClick'");
    target.mBackMain = Utils.castView(view, R.id.pay_success_back_main, "field 'mBackMain'", TextView.class);
    view7f0a056c = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the clicked view,
    // which is the only thing that tells apart the five sources sharing target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_view_policy, "field 'mViewPolicy' and method 'onClick'");
    target.mViewPolicy = Utils.castView(view, R.id.pay_success_view_policy, "field 'mViewPolicy'", TextView.class);
    view7f0a0579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_to_confirm, "field 'mToConfirm' and method 'onClick'");
    target.mToConfirm = Utils.castView(view, R.id.pay_success_to_confirm, "field 'mToConfirm'", TextView.class);
    view7f0a0578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.pay_success_loading, "field 'mLoading'", FrameLayout.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.pay_success_error, "field 'mErrorPage'", ImageView.class);
    target.mAdRoot = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_root, "field 'mAdRoot'", LinearLayout.class);
    target.mAdTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_title, "field 'mAdTitle'", TextView.class);
    target.mAdContent = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_content, "field 'mAdContent'", TextView.class);
    target.mAdImg = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_img, "field 'mAdImg'", ImageView.class);
    target.mAdButton = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_text2, "field 'mAdButton'", TextView.class);
    target.mAdText3 = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_text3, "field 'mAdText3'", TextView.class);
    target.mAdHead1 = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_head1, "field 'mAdHead1'", ImageView.class);
    target.mAdHead2 = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_head2, "field 'mAdHead2'", ImageView.class);
    target.mAdHead3 = Utils.findRequiredViewAsType(source, R.id.pay_success_ad_head3, "field 'mAdHead3'", ImageView.class);
    // This view is bound only for its click handler, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_layout_left, "method 'onClick'");
    view7f0a075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As above, the pay_success_ad view is bound for clicks only and kept in view7f0a0562 so
    // unbind can clear it.
    view = Utils.findRequiredView(source, R.id.pay_success_ad, "method 'onClick'");
    view7f0a0562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled at once, so a second call sees null and throws instead
    // of clearing twice.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor so the activity keeps no references to the
    // unbound views.
    target.mSign = null;
    target.mSignText = null;
    target.mSuccessPage = null;
    target.mProductName = null;
    target.mPremium = null;
    target.mInsured = null;
    target.mGuaranteePeriod = null;
    target.mConfirmTipLayout = null;
    target.mBackMain = null;
    target.mViewPolicy = null;
    target.mToConfirm = null;
    target.mLoading = null;
    target.mErrorPage = null;
    target.mAdRoot = null;
    target.mAdTitle = null;
    target.mAdContent = null;
    target.mAdImg = null;
    target.mAdButton = null;
    target.mAdText3 = null;
    target.mAdHead1 = null;
    target.mAdHead2 = null;
    target.mAdHead3 = null;

    // Each listener is removed before its reference is dropped, because the listeners capture
    // target and would otherwise keep the activity reachable from its views.
    view7f0a056c.setOnClickListener(null);
    view7f0a056c = null;
    view7f0a0579.setOnClickListener(null);
    view7f0a0579 = null;
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
    view7f0a075e.setOnClickListener(null);
    view7f0a075e = null;
    view7f0a0562.setOnClickListener(null);
    view7f0a0562 = null;

    // Parent cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
