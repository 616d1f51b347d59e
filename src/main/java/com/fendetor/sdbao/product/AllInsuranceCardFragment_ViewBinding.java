/*
 * Connects the eight TextView fields of AllInsuranceCardFragment to views in an inflated layout,
 * and later clears them. The constructor looks up each view by id under the given root and stores
 * it in the matching field. unbind sets every field to null and may be called only once; after
 * that, fragment code touching these views gets null.
 */
package com.fendetor.sdbao.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class AllInsuranceCardFragment_ViewBinding implements Unbinder {
  private AllInsuranceCardFragment target;

  @UiThread
  public AllInsuranceCardFragment_ViewBinding(AllInsuranceCardFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent under source or is not a
    // TextView.
    target.tvInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.tv_insurance_title, "field 'tvInsuranceTitle'", TextView.class);
    target.tvMaxCoverage = Utils.findRequiredViewAsType(source, R.id.tv_max_coverage, "field 'tvMaxCoverage'", TextView.class);
    target.tvMaxCoverageTitle = Utils.findRequiredViewAsType(source, R.id.tv_max_coverage_title, "field 'tvMaxCoverageTitle'", TextView.class);
    target.tvCostPerformance = Utils.findRequiredViewAsType(source, R.id.tv_cost_performance, "field 'tvCostPerformance'", TextView.class);
    target.tvCostPerformanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_performance_title, "field 'tvCostPerformanceTitle'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDiseaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_disease_title, "field 'tvDiseaseTitle'", TextView.class);
    target.tvGotoInsurance = Utils.findRequiredViewAsType(source, R.id.tv_goto_insurance, "field 'tvGotoInsurance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInsuranceCardFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInsuranceTitle = null;
    target.tvMaxCoverage = null;
    target.tvMaxCoverageTitle = null;
    target.tvCostPerformance = null;
    target.tvCostPerformanceTitle = null;
    target.tvDisease = null;
    target.tvDiseaseTitle = null;
    target.tvGotoInsurance = null;
  }
}
