/*
 * Binds the activity's view fields. The constructor looks up each layout id under a root view and
 * assigns the typed view to the matching field, after the base binding has bound its own fields.
 * Utils.findRequiredViewAsType fails with an exception naming the field when a view is missing or
 * of another type. unbind clears every field and then the base binding, and it may run only once.
 */
package com.fendetor.sdbao.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoNetActivity_ViewBinding;
import com.fendetor.sdbao.main.view.PolicyAnalysisView;
import com.fendetor.sdbao.view.common.CommonView;

public class PolicyDetectionActivity_ViewBinding extends SdBaoNetActivity_ViewBinding {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private PolicyDetectionActivity target;

  @UiThread
  public PolicyDetectionActivity_ViewBinding(PolicyDetectionActivity target) {
    // Without an explicit root, views are searched under the window's decor view, which holds the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetectionActivity_ViewBinding(PolicyDetectionActivity target, View source) {
    // The base binding runs first, so the parent class's fields are set before this class's own.
    super(target, source);

    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.policyAnalysisView = Utils.findRequiredViewAsType(source, R.id.policy_analysis_view, "field 'policyAnalysisView'", PolicyAnalysisView.class);
    target.policyBack = Utils.findRequiredViewAsType(source, R.id.policy_back, "field 'policyBack'", ImageView.class);
    target.policyBackLayout = Utils.findRequiredViewAsType(source, R.id.policy_back_layout, "field 'policyBackLayout'", RelativeLayout.class);
    target.policyDetailTitle = Utils.findRequiredViewAsType(source, R.id.policy_detail_title, "field 'policyDetailTitle'", TextView.class);
    target.policyDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.policy_detail_subtitle, "field 'policyDetailSubtitle'", TextView.class);
    target.policyDetailAnaImg = Utils.findRequiredViewAsType(source, R.id.policy_detail_analysisImg, "field 'policyDetailAnaImg'", ImageView.class);
    target.policyAdviceTitlePrifix = Utils.findRequiredViewAsType(source, R.id.policy_advice_titlePrifix, "field 'policyAdviceTitlePrifix'", TextView.class);
    target.policyAdviceTitleSuffix = Utils.findRequiredViewAsType(source, R.id.policy_advice_titleSuffix, "field 'policyAdviceTitleSuffix'", TextView.class);
    target.policyAdviceSubtitle = Utils.findRequiredViewAsType(source, R.id.policy_advice_subTitle, "field 'policyAdviceSubtitle'", TextView.class);
    target.policyCompareImg = Utils.findRequiredViewAsType(source, R.id.policy_advice_compareImg, "field 'policyCompareImg'", ImageView.class);
    target.policyPriorityTitle = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_title, "field 'policyPriorityTitle'", TextView.class);
    target.policyPrioritySubTitle = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_subtitle, "field 'policyPrioritySubTitle'", TextView.class);
    target.policyPriorityPricePrefix = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_pricePrefix, "field 'policyPriorityPricePrefix'", TextView.class);
    target.policyPriorityPrice = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_price, "field 'policyPriorityPrice'", TextView.class);
    target.policyPriorityPriceSuffix = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_priceSuffix, "field 'policyPriorityPriceSuffix'", TextView.class);
    target.policyPriorityBtn = Utils.findRequiredViewAsType(source, R.id.policy_priority_btn_text, "field 'policyPriorityBtn'", TextView.class);
    target.policyPriorityBottom = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_bottom, "field 'policyPriorityBottom'", RelativeLayout.class);
    target.policyPriorityCardlayout = Utils.findRequiredViewAsType(source, R.id.policy_priority_card_layout, "field 'policyPriorityCardlayout'", RelativeLayout.class);
    target.policySuggestTitle = Utils.findRequiredViewAsType(source, R.id.policy_suggest_title, "field 'policySuggestTitle'", TextView.class);
    target.commonView = Utils.findRequiredViewAsType(source, R.id.policy_common_view, "field 'commonView'", CommonView.class);
  }

  @Override
  public void unbind() {
    PolicyDetectionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be freed with the activity; the activity must not
    // touch these fields afterwards.
    target.policyAnalysisView = null;
    target.policyBack = null;
    target.policyBackLayout = null;
    target.policyDetailTitle = null;
    target.policyDetailSubtitle = null;
    target.policyDetailAnaImg = null;
    target.policyAdviceTitlePrifix = null;
    target.policyAdviceTitleSuffix = null;
    target.policyAdviceSubtitle = null;
    target.policyCompareImg = null;
    target.policyPriorityTitle = null;
    target.policyPrioritySubTitle = null;
    target.policyPriorityPricePrefix = null;
    target.policyPriorityPrice = null;
    target.policyPriorityPriceSuffix = null;
    target.policyPriorityBtn = null;
    target.policyPriorityBottom = null;
    target.policyPriorityCardlayout = null;
    target.policySuggestTitle = null;
    target.commonView = null;

    // The base class's fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
