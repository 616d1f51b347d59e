/*
 * ButterKnife binding for MineFamilyGuaranteeView. It finds the info view and the insurance
 * allocation view by id in source, casts each to its class and stores it in the target's fields.
 * unbind clears both fields and can run only once.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineFamilyGuaranteeView_ViewBinding implements Unbinder {
  private MineFamilyGuaranteeView target;

  @UiThread
  public MineFamilyGuaranteeView_ViewBinding(MineFamilyGuaranteeView target) {
    this(target, target);
  }

  @UiThread
  public MineFamilyGuaranteeView_ViewBinding(MineFamilyGuaranteeView target, View source) {
    this.target = target;

    target.mineFamilyGuaranteeInfoView = Utils.findRequiredViewAsType(source, R.id.mine_family_guarantee_info_view, "field 'mineFamilyGuaranteeInfoView'", MineFamilyGuaranteeInfoView.class);
    target.mineInsuranceAllocationView = Utils.findRequiredViewAsType(source, R.id.mine_insurance_allocation_view, "field 'mineInsuranceAllocationView'", MineInsuranceAllocationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFamilyGuaranteeView target = this.target;
    // target doubles as the once-only flag: after the first unbind it is null, so a second call
    // throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineFamilyGuaranteeInfoView = null;
    target.mineInsuranceAllocationView = null;
  }
}
