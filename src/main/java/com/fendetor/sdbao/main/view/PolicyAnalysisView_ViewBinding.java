package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvotia.common.view.CircleImageView;
import com.fendetor.sdbao.R;

public class PolicyAnalysisView_ViewBinding implements Unbinder {
  private PolicyAnalysisView target;

  @UiThread
  public PolicyAnalysisView_ViewBinding(PolicyAnalysisView target) {
    this(target, target);
  }

  @UiThread
  public PolicyAnalysisView_ViewBinding(PolicyAnalysisView target, View source) {
    this.target = target;

    target.policyLevelImg = Utils.findRequiredViewAsType(source, R.id.policy_level_img, "field 'policyLevelImg'", ImageView.class);
    target.policyLevelText = Utils.findRequiredViewAsType(source, R.id.policy_level_text, "field 'policyLevelText'", TextView.class);
    target.policyUsername = Utils.findRequiredViewAsType(source, R.id.policy_username_id, "field 'policyUsername'", TextView.class);
    target.policyGALayout = Utils.findRequiredViewAsType(source, R.id.policy_gender_age_layout, "field 'policyGALayout'", LinearLayout.class);
    target.policyGender = Utils.findRequiredViewAsType(source, R.id.policy_gender, "field 'policyGender'", TextView.class);
    target.policyTip = Utils.findRequiredViewAsType(source, R.id.policy_gender_age_tip, "field 'policyTip'", TextView.class);
    target.policyAge = Utils.findRequiredViewAsType(source, R.id.policy_age, "field 'policyAge'", TextView.class);
    target.policyCircle = Utils.findRequiredViewAsType(source, R.id.policy_circle, "field 'policyCircle'", CircleImageView.class);
    target.policyMySafeguard = Utils.findRequiredViewAsType(source, R.id.policy_my_safeguard, "field 'policyMySafeguard'", TextView.class);
    target.policyRiskContent = Utils.findRequiredViewAsType(source, R.id.policy_risk_content, "field 'policyRiskContent'", TextView.class);
    target.policyRiskLevel = Utils.findRequiredViewAsType(source, R.id.policy_risk_level, "field 'policyRiskLevel'", TextView.class);
    target.policySuggestTitle = Utils.findRequiredViewAsType(source, R.id.policy_card_suggest_title, "field 'policySuggestTitle'", TextView.class);
    target.policyCardTitle = Utils.findRequiredViewAsType(source, R.id.policy_card_title, "field 'policyCardTitle'", TextView.class);
    target.policyCardItemTitle = Utils.findRequiredViewAsType(source, R.id.policy_card_item_title, "field 'policyCardItemTitle'", TextView.class);
    target.policyCardItemCity = Utils.findRequiredViewAsType(source, R.id.policy_item_city, "field 'policyCardItemCity'", TextView.class);
    target.policyCardItemNum = Utils.findRequiredViewAsType(source, R.id.policy_item_cityNum, "field 'policyCardItemNum'", TextView.class);
    target.policyCardItemDesc = Utils.findRequiredViewAsType(source, R.id.policy_item_cityDesc, "field 'policyCardItemDesc'", TextView.class);
    target.policyItemAmount = Utils.findRequiredViewAsType(source, R.id.policy_item_amount_id, "field 'policyItemAmount'", TextView.class);
    target.policyItemAmountText = Utils.findRequiredViewAsType(source, R.id.policy_item_amount_text, "field 'policyItemAmountText'", TextView.class);
    target.policyItemPrice = Utils.findRequiredViewAsType(source, R.id.policy_item_price, "field 'policyItemPrice'", TextView.class);
    target.policyItemPriceUnit = Utils.findRequiredViewAsType(source, R.id.policy_item_price_unit, "field 'policyItemPriceUnit'", TextView.class);
    target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", TextView.class);
    target.policyItemBtn = Utils.findRequiredViewAsType(source, R.id.policy_card_auto_renew, "field 'policyItemBtn'", TextView.class);
    target.policyItemBtnLayout = Utils.findRequiredViewAsType(source, R.id.policy_card_auto_layout, "field 'policyItemBtnLayout'", RelativeLayout.class);
    target.policyCardContent = Utils.findRequiredViewAsType(source, R.id.policy_card_content, "field 'policyCardContent'", RelativeLayout.class);
    target.policyAmountTip = Utils.findRequiredViewAsType(source, R.id.policy_item_amount_tip, "field 'policyAmountTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyAnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyLevelImg = null;
    target.policyLevelText = null;
    target.policyUsername = null;
    target.policyGALayout = null;
    target.policyGender = null;
    target.policyTip = null;
    target.policyAge = null;
    target.policyCircle = null;
    target.policyMySafeguard = null;
    target.policyRiskContent = null;
    target.policyRiskLevel = null;
    target.policySuggestTitle = null;
    target.policyCardTitle = null;
    target.policyCardItemTitle = null;
    target.policyCardItemCity = null;
    target.policyCardItemNum = null;
    target.policyCardItemDesc = null;
    target.policyItemAmount = null;
    target.policyItemAmountText = null;
    target.policyItemPrice = null;
    target.policyItemPriceUnit = null;
    target.reasonText = null;
    target.policyItemBtn = null;
    target.policyItemBtnLayout = null;
    target.policyCardContent = null;
    target.policyAmountTip = null;
  }
}
