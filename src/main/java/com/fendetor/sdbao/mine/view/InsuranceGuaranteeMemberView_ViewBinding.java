/*
 * Fills the annotated view fields of InsuranceGuaranteeMemberView by looking up each view by its
 * ID in a source view, and clears them again on unbind. The constructor binds every field in one
 * step. unbind may be called only once per binding.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class InsuranceGuaranteeMemberView_ViewBinding implements Unbinder {
  private InsuranceGuaranteeMemberView target;

  @UiThread
  public InsuranceGuaranteeMemberView_ViewBinding(InsuranceGuaranteeMemberView target) {
    // The target view is also its own source, because its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public InsuranceGuaranteeMemberView_ViewBinding(InsuranceGuaranteeMemberView target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or the view has a different type, so the layout must
    // contain all five views.
    target.recyclerInsuranceGuaranteeView = Utils.findRequiredViewAsType(source, R.id.recycler_insurance_guarantee_view, "field 'recyclerInsuranceGuaranteeView'", RecyclerView.class);
    target.ivInsuranceHeaderPlusIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_insurance_guarantee_plus_icon, "field 'ivInsuranceHeaderPlusIcon'", ImageView.class);
    target.ivZengXianTopRight = Utils.findRequiredViewAsType(source, R.id.iv_zeng_xian_top_right, "field 'ivZengXianTopRight'", ImageView.class);
    target.rlInsuranceHeaderPlusIcon = Utils.findRequiredViewAsType(source, R.id.rl_insurance_header_plus_icon, "field 'rlInsuranceHeaderPlusIcon'", RelativeLayout.class);
    target.tvInsuranceMember = Utils.findRequiredViewAsType(source, R.id.tv_insurance_member, "field 'tvInsuranceMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceGuaranteeMemberView target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the child views be released. The target must not touch them after
    // this point.
    target.recyclerInsuranceGuaranteeView = null;
    target.ivInsuranceHeaderPlusIcon = null;
    target.ivZengXianTopRight = null;
    target.rlInsuranceHeaderPlusIcon = null;
    target.tvInsuranceMember = null;
  }
}
