/*
 * Connects MineFragment's fields to views looked up by id under a root view, and wires five of
 * those views to the fragment's single onClick handler. The constructor does every lookup at once,
 * failing fast if an id is missing or has the wrong type, and keeps its own references to the
 * clickable views. unbind reverses this: it marks the binding cleared, nulls each fragment field,
 * then detaches the click listeners, which would otherwise still hold the fragment. The
 * constructor runs before unbind, and unbind may run only once.
 */
package com.fendetor.sdbao.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.mine.view.MineFootView;
import com.fendetor.sdbao.mine.view.MineMyGuaranteeViewV2;
import com.fendetor.sdbao.mine.view.MineServiceView;
import com.fendetor.sdbao.questionnaire.QuestionnaireFragment;
import com.fendetor.sdbao.view.CustomSmartRefreshLayout;
import com.fendetor.sdbao.view.common.CommonView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Kept beside the fragment's own field so unbind can remove this view's click listener after the
   * fragment fields are nulled; the same holds for the four other view fields below.
   */
  private View mineHeadView;

  private View mineNickNameView;

  private View mineTitleFamilyNumView;

  private View mineTitleFamilyInsuranceView;

  private View mineTitleFamilyBillView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.target = fragment;

    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, so a layout missing any of these views fails here rather than later with a null
    // field.
    fragment.mCommonView = Utils.findRequiredViewAsType(source, R.id.mine_common_view, "field 'mCommonView'", CommonView.class);
    View view;
    // For a clickable view, the view is found once as a plain View and then cast to the field
    // type, so the same instance gets both the field and the listener; a wrong type makes the cast
    // throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.mine_head, "field 'mHead' and method 'onClick'");
    fragment.mHead = Utils.castView(view, R.id.mine_head, "field 'mHead'", ImageView.class);
    mineHeadView = view;
    // The listener captures the fragment directly and forwards the clicked view, so onClick must
    // tell the five sources apart by the view it receives; ButterKnife's debouncing base drops a
    // click that arrives before its reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        fragment.onClick(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_nick_name, "field 'mNickName' and method 'onClick'");
    fragment.mNickName = Utils.castView(view, R.id.mine_nick_name, "field 'mNickName'", TextView.class);
    mineNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        fragment.onClick(doClick);
      }
    });
    fragment.mainTitleLayout = Utils.findRequiredViewAsType(source, R.id.mine_main_title, "field 'mainTitleLayout'", MainTitleLayout.class);
    fragment.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refreshLayout, "field 'mineRefreshLayout'", CustomSmartRefreshLayout.class);
    // Both questionnaire fields are cast to QuestionnaireFragment, so the views at these ids must
    // be instances of that class or the cast throws.
    fragment.mine_question_view = Utils.findRequiredViewAsType(source, R.id.mine_question_view, "field 'mine_question_view'", QuestionnaireFragment.class);
    fragment.mine_question_view2 = Utils.findRequiredViewAsType(source, R.id.mine_question_view2, "field 'mine_question_view2'", QuestionnaireFragment.class);
    fragment.newMineMyGuaranteeView = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_new, "field 'newMineMyGuaranteeView'", MineMyGuaranteeViewV2.class);
    fragment.mineServiceView = Utils.findRequiredViewAsType(source, R.id.mine_service, "field 'mineServiceView'", MineServiceView.class);
    fragment.mineFootView = Utils.findRequiredViewAsType(source, R.id.mine_foot_view, "field 'mineFootView'", MineFootView.class);
    fragment.mineMyPolicyLayoutV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_policy_layout_v2, "field 'mineMyPolicyLayoutV2'", LinearLayout.class);
    fragment.mineMyPolicyV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_policy_v2, "field 'mineMyPolicyV2'", LinearLayout.class);
    fragment.mineMyPolicyTitleV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_policy_title_v2, "field 'mineMyPolicyTitleV2'", TextView.class);
    fragment.mineMyPolicySubV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_policy_sub_v2, "field 'mineMyPolicySubV2'", TextView.class);
    fragment.mineMyPolicyIconV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_policy_icon_v2, "field 'mineMyPolicyIconV2'", ImageView.class);
    fragment.mineSettlementServiceV2 = Utils.findRequiredViewAsType(source, R.id.mine_settlement_service_v2, "field 'mineSettlementServiceV2'", LinearLayout.class);
    fragment.mineSettlementServiceTitleV2 = Utils.findRequiredViewAsType(source, R.id.mine_settlement_service_title_v2, "field 'mineSettlementServiceTitleV2'", TextView.class);
    fragment.mineSettlementServiceSubV2 = Utils.findRequiredViewAsType(source, R.id.mine_settlement_service_sub_v2, "field 'mineSettlementServiceSubV2'", TextView.class);
    fragment.mineSettlementServiceIconV2 = Utils.findRequiredViewAsType(source, R.id.mine_settlement_service_icon_v2, "field 'mineSettlementServiceIconV2'", ImageView.class);
    fragment.mineImageBg = Utils.findRequiredViewAsType(source, R.id.mine_image_bg, "field 'mineImageBg'", ImageView.class);
    fragment.mineTitleFamilyLayout = Utils.findRequiredViewAsType(source, R.id.mine_title_family_layout, "field 'mineTitleFamilyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_title_family_num, "field 'mineTitleFamilyNum' and method 'onClick'");
    fragment.mineTitleFamilyNum = Utils.castView(view, R.id.mine_title_family_num, "field 'mineTitleFamilyNum'", TextView.class);
    mineTitleFamilyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        fragment.onClick(doClick);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_title_family_insurance, "field 'mineTitleFamilyInsurance' and method 'onClick'");
    fragment.mineTitleFamilyInsurance = Utils.castView(view, R.id.mine_title_family_insurance, "field 'mineTitleFamilyInsurance'", TextView.class);
    mineTitleFamilyInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        fragment.onClick(doClick);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    fragment.mineTitleFamilyInsuranceRadius = Utils.findRequiredView(source, R.id.mine_title_family_insurance_radius, "field 'mineTitleFamilyInsuranceRadius'");
    view = Utils.findRequiredView(source, R.id.mine_title_family_bill, "field 'mineTitleFamilyBill' and method 'onClick'");
    fragment.mineTitleFamilyBill = Utils.castView(view, R.id.mine_title_family_bill, "field 'mineTitleFamilyBill'", TextView.class);
    mineTitleFamilyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        fragment.onClick(doClick);
      }
    });
    fragment.mineHeadLayout = Utils.findRequiredViewAsType(source, R.id.mine_head_layout, "field 'mineHeadLayout'", LinearLayout.class);
    fragment.mBottomBannerLayout = Utils.findRequiredViewAsType(source, R.id.mine_bottom_banner_layout, "field 'mBottomBannerLayout'", BottomBannerLayout.class);
    fragment.floatWindowView = Utils.findRequiredViewAsType(source, R.id.view_float_window, "field 'floatWindowView'", FloatWindowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading target into a local and checking it first makes a second unbind throw instead of
    // running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.mCommonView = null;
    target.mHead = null;
    target.mNickName = null;
    target.mainTitleLayout = null;
    target.mineRefreshLayout = null;
    target.mine_question_view = null;
    target.mine_question_view2 = null;
    target.newMineMyGuaranteeView = null;
    target.mineServiceView = null;
    target.mineFootView = null;
    target.mineMyPolicyLayoutV2 = null;
    target.mineMyPolicyV2 = null;
    target.mineMyPolicyTitleV2 = null;
    target.mineMyPolicySubV2 = null;
    target.mineMyPolicyIconV2 = null;
    target.mineSettlementServiceV2 = null;
    target.mineSettlementServiceTitleV2 = null;
    target.mineSettlementServiceSubV2 = null;
    target.mineSettlementServiceIconV2 = null;
    target.mineImageBg = null;
    target.mineTitleFamilyLayout = null;
    target.mineTitleFamilyNum = null;
    target.mineTitleFamilyInsurance = null;
    target.mineTitleFamilyInsuranceRadius = null;
    target.mineTitleFamilyBill = null;
    target.mineHeadLayout = null;
    target.mBottomBannerLayout = null;
    target.floatWindowView = null;

    // Each listener holds the fragment through its captured reference, so setting it to null lets
    // the fragment be released while the views live on; these five views are the only ones given
    // listeners.
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    mineNickNameView.setOnClickListener(null);
    mineNickNameView = null;
    mineTitleFamilyNumView.setOnClickListener(null);
    mineTitleFamilyNumView = null;
    mineTitleFamilyInsuranceView.setOnClickListener(null);
    mineTitleFamilyInsuranceView = null;
    mineTitleFamilyBillView.setOnClickListener(null);
    mineTitleFamilyBillView = null;
  }
}
