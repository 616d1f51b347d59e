/*
 * Binds the child views of a HomeHeadView to its fields and later releases them. The constructor
 * looks up each view by resource id inside a source view, casts it to the field's type and stores
 * it on the target. The lookup fails with an exception as soon as any id is missing or has the
 * wrong type, so a half-built binding is never returned. unbind() sets every one of those fields
 * back to null and can run only once per binding, because the stored target reference is the only
 * state and it is cleared on the first call.
 */
package com.fendetor.sdbao.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.QuestionnaireFragment;

/**
 * Holds the one piece of state shared by the constructor and unbind(): the view whose fields were
 * filled. The Unbinder interface lets a caller release the bindings without knowing the concrete
 * view type.
 */
public class HomeHeadView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() call, and null afterwards; unbind() reads
   * this null value as the sign that the bindings were already cleared.
   */
  private HomeHeadView target;

  @UiThread
  public HomeHeadView_ViewBinding(HomeHeadView target) {
    // Uses the target itself as the root of every lookup, so the head view's layout must already
    // be inflated into it before this runs; otherwise the first required lookup throws.
    this(target, target);
  }

  /**
   * Splits the object that receives the fields from the view that is searched. That lets the
   * search root be a different view that contains the same ids.
   */
  @UiThread
  public HomeHeadView_ViewBinding(HomeHeadView target, View source) {
    // Stored before any lookup, so unbind() has a target to clear even though only a fully
    // finished constructor hands this binding back.
    this.target = target;

    // Each assignment finds the id in source's hierarchy and casts it to the class given. A
    // missing id or an incompatible view type throws IllegalStateException, and the quoted text
    // naming the field is the label used in that message. Example: if home_head_bg is not in the
    // layout, construction stops here and none of the later fields are set.
    target.headBg = Utils.findRequiredViewAsType(source, R.id.home_head_bg, "field 'headBg'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.home_head_layout, "field 'headLayout'", LinearLayout.class);
    target.familySecurityNew = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_new, "field 'familySecurityNew'", LinearLayout.class);
    target.familySecurityNewTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_new_title, "field 'familySecurityNewTitle'", TextView.class);
    target.familySecurityNewPortrait = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_new_portrait, "field 'familySecurityNewPortrait'", ImageView.class);
    target.familySecurityNewSubTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_new_subtitle, "field 'familySecurityNewSubTitle'", TextView.class);
    target.familySecurityNewJump = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_new_jump, "field 'familySecurityNewJump'", TextView.class);
    target.giftInsurance = Utils.findRequiredViewAsType(source, R.id.home_head_gift_insurance, "field 'giftInsurance'", LinearLayout.class);
    target.giftInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.home_head_gift_insurance_title, "field 'giftInsuranceTitle'", TextView.class);
    target.giftInsuranceSubTitle = Utils.findRequiredViewAsType(source, R.id.home_head_gift_insurance_subtitle, "field 'giftInsuranceSubTitle'", TextView.class);
    target.giftInsuranceList = Utils.findRequiredViewAsType(source, R.id.home_head_gift_insurance_list, "field 'giftInsuranceList'", RecyclerView.class);
    target.mShortcutsLayout = Utils.findRequiredViewAsType(source, R.id.home_shortcuts_layout, "field 'mShortcutsLayout'", LinearLayout.class);
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    // findRequiredView skips the cast and returns a plain View. The field therefore only needs the
    // View type, and any widget the layout places at this id is accepted.
    target.scrollBarBg = Utils.findRequiredView(source, R.id.home_shortcuts_scroll_first, "field 'scrollBarBg'");
    target.scrollBarSeek = Utils.findRequiredView(source, R.id.home_shortcuts_scroll_second, "field 'scrollBarSeek'");
    target.homeHeadMyPolicy = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy, "field 'homeHeadMyPolicy'", LinearLayout.class);
    target.homeHeadMyPolicyTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_title_layout, "field 'homeHeadMyPolicyTitleLayout'", LinearLayout.class);
    target.homeHeadMyPolicyTitleLayoutLine = Utils.findRequiredView(source, R.id.home_head_my_policy_title_layout_line, "field 'homeHeadMyPolicyTitleLayoutLine'");
    target.homeHeadMyPolicyTitle = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_title, "field 'homeHeadMyPolicyTitle'", TextView.class);
    target.homeHeadMyPolicyPortrait = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_portrait, "field 'homeHeadMyPolicyPortrait'", ImageView.class);
    target.homeHeadMyPolicySubTitle = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_subtitle, "field 'homeHeadMyPolicySubTitle'", TextView.class);
    target.homeHeadMyPolicyJump = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_jump, "field 'homeHeadMyPolicyJump'", TextView.class);
    target.homeHeadMyPolicyInsurance = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance, "field 'homeHeadMyPolicyInsurance'", LinearLayout.class);
    target.homeHeadMyPolicyInsuranceTitle = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_title, "field 'homeHeadMyPolicyInsuranceTitle'", TextView.class);
    // The class argument may be a project view type rather than a framework widget. The layout
    // must then declare that exact custom view, or a subclass of it, at this id for the cast to
    // pass.
    target.homeHeadMyPolicyInsuranceProduct = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_product, "field 'homeHeadMyPolicyInsuranceProduct'", HomeHeadMyPolicyInsurance.class);
    target.homeHeadMyPolicyInsuranceBtn = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_btn, "field 'homeHeadMyPolicyInsuranceBtn'", TextView.class);
    target.homeHeadMyPolicyInsuranceBottom = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom, "field 'homeHeadMyPolicyInsuranceBottom'", RelativeLayout.class);
    target.homeHeadMyPolicyInsuranceBottomImg = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom_img, "field 'homeHeadMyPolicyInsuranceBottomImg'", ImageView.class);
    target.homeHeadMyPolicyInsuranceBottomTipOne = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom_tip_one, "field 'homeHeadMyPolicyInsuranceBottomTipOne'", TextView.class);
    target.homeHeadMyPolicyInsuranceBottomTipTwo = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom_tip_two, "field 'homeHeadMyPolicyInsuranceBottomTipTwo'", TextView.class);
    target.homeHeadMyPolicyInsuranceBottomTipThree = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom_tip_three, "field 'homeHeadMyPolicyInsuranceBottomTipThree'", TextView.class);
    target.homeHeadMyPolicyInsuranceBottomBtn = Utils.findRequiredViewAsType(source, R.id.home_head_my_policy_insurance_bottom_btn, "field 'homeHeadMyPolicyInsuranceBottomBtn'", TextView.class);
    // The family security block is looked up as a ConstraintLayout. Changing the root tag of that
    // block in the layout to another container type makes this cast fail at construction.
    target.mHomeHeadFamilySecurity = Utils.findRequiredViewAsType(source, R.id.home_head_family_security, "field 'mHomeHeadFamilySecurity'", ConstraintLayout.class);
    target.mHomeHeadFamilySecurityTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_title, "field 'mHomeHeadFamilySecurityTitle'", TextView.class);
    target.mHomeHeadFamilySecurityHeadOneLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_one_layout, "field 'mHomeHeadFamilySecurityHeadOneLayout'", FrameLayout.class);
    target.mHomeHeadFamilySecurityHeadTwoLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_two_layout, "field 'mHomeHeadFamilySecurityHeadTwoLayout'", FrameLayout.class);
    target.mHomeHeadFamilySecurityHeadThreeLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_three_layout, "field 'mHomeHeadFamilySecurityHeadThreeLayout'", FrameLayout.class);
    target.mHomeHeadFamilySecurityHeadOne = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_one, "field 'mHomeHeadFamilySecurityHeadOne'", ImageView.class);
    target.mHomeHeadFamilySecurityHeadTwo = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_two, "field 'mHomeHeadFamilySecurityHeadTwo'", ImageView.class);
    target.mHomeHeadFamilySecurityHeadThree = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_head_three, "field 'mHomeHeadFamilySecurityHeadThree'", ImageView.class);
    target.mHomeHeadFamilySecurityPeopleLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_people_layout, "field 'mHomeHeadFamilySecurityPeopleLayout'", LinearLayout.class);
    target.mHomeHeadFamilySecurityPeopleNoLogin = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_people_no_login, "field 'mHomeHeadFamilySecurityPeopleNoLogin'", TextView.class);
    target.mHomeHeadFamilySecurityPeopleLoginLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_people_login_layout, "field 'mHomeHeadFamilySecurityPeopleLoginLayout'", LinearLayout.class);
    target.mHomeHeadFamilySecurityPeopleNum = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_people_num, "field 'mHomeHeadFamilySecurityPeopleNum'", TextView.class);
    target.mHomeHeadFamilySecurityPeopleDesc = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_people_desc, "field 'mHomeHeadFamilySecurityPeopleDesc'", TextView.class);
    target.mHomeHeadFamilySecurityPolicyLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_policy_layout, "field 'mHomeHeadFamilySecurityPolicyLayout'", LinearLayout.class);
    target.mHomeHeadFamilySecurityPolicyNoLogin = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_policy_no_login, "field 'mHomeHeadFamilySecurityPolicyNoLogin'", TextView.class);
    target.mHomeHeadFamilySecurityPolicyLoginLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_policy_login_layout, "field 'mHomeHeadFamilySecurityPolicyLoginLayout'", LinearLayout.class);
    target.mHomeHeadFamilySecurityPolicyNum = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_policy_num, "field 'mHomeHeadFamilySecurityPolicyNum'", TextView.class);
    target.mHomeHeadFamilySecurityPolicyDesc = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_policy_desc, "field 'mHomeHeadFamilySecurityPolicyDesc'", TextView.class);
    // The porcelain, new product and risk analysis sections are bound as whole custom views. Their
    // own inner children are not reached by this binding and are left to those classes.
    target.mHomePorcelainView = Utils.findRequiredViewAsType(source, R.id.home_porcelain_view, "field 'mHomePorcelainView'", HomePorcelainView.class);
    target.mHomeNewProductView = Utils.findRequiredViewAsType(source, R.id.home_new_product_view, "field 'mHomeNewProductView'", HomeNewProductView.class);
    target.mHomeRiskAnalysisView = Utils.findRequiredViewAsType(source, R.id.home_risk_view, "field 'mHomeRiskAnalysisView'", HomeRiskAnalysisView.class);
    target.mHelpCompensateLayout = Utils.findRequiredViewAsType(source, R.id.home_help_compensate_layout, "field 'mHelpCompensateLayout'", LinearLayout.class);
    // The lookup runs by id across the whole source tree, not just inside the help compensate
    // layout bound above. The view found is whichever view with the generic tv_title id the
    // hierarchy search meets first.
    target.mHelpCompensateTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mHelpCompensateTitle'", TextView.class);
    target.rvHelpCompensate = Utils.findRequiredViewAsType(source, R.id.rv_help_compensate, "field 'rvHelpCompensate'", RecyclerView.class);
    // These two scroll views, like the shortcut ones above, are bound as plain View, so only View
    // methods are available on them without a further cast.
    target.mScrollFirst = Utils.findRequiredView(source, R.id.home_help_compensate_scroll_first, "field 'mScrollFirst'");
    target.mScrollSecond = Utils.findRequiredView(source, R.id.home_help_compensate_scroll_second, "field 'mScrollSecond'");
    target.mRlHelpCompensateLayout = Utils.findRequiredViewAsType(source, R.id.rl_help_compensate_layout, "field 'mRlHelpCompensateLayout'", LinearLayout.class);
    // The cast targets QuestionnaireFragment, so the view inflated at this id must be an instance
    // of that class. The two questionnaire ids are bound independently, and each must be present.
    target.home_question_view1 = Utils.findRequiredViewAsType(source, R.id.home_question_view1, "field 'home_question_view1'", QuestionnaireFragment.class);
    target.home_question_view2 = Utils.findRequiredViewAsType(source, R.id.home_question_view2, "field 'home_question_view2'", QuestionnaireFragment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-field work while the nulling
    // still has a reference to act on.
    HomeHeadView target = this.target;
    // A second call, or a call after clearing, reaches this with null and throws instead of
    // silently doing nothing, so duplicate release is reported to the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind() call is caught by the check above, even if it comes
    // while the field reset below is still running.
    this.target = null;

    // Each field is reset to null in the same order the constructor filled them. After this the
    // target no longer holds references to these child views, and code in HomeHeadView that reads
    // them must check for null.
    target.headBg = null;
    target.headLayout = null;
    target.familySecurityNew = null;
    target.familySecurityNewTitle = null;
    target.familySecurityNewPortrait = null;
    target.familySecurityNewSubTitle = null;
    target.familySecurityNewJump = null;
    target.giftInsurance = null;
    target.giftInsuranceTitle = null;
    target.giftInsuranceSubTitle = null;
    target.giftInsuranceList = null;
    target.mShortcutsLayout = null;
    target.mRvLabel = null;
    target.scrollBarBg = null;
    target.scrollBarSeek = null;
    target.homeHeadMyPolicy = null;
    target.homeHeadMyPolicyTitleLayout = null;
    target.homeHeadMyPolicyTitleLayoutLine = null;
    target.homeHeadMyPolicyTitle = null;
    target.homeHeadMyPolicyPortrait = null;
    target.homeHeadMyPolicySubTitle = null;
    target.homeHeadMyPolicyJump = null;
    target.homeHeadMyPolicyInsurance = null;
    target.homeHeadMyPolicyInsuranceTitle = null;
    // The custom policy insurance view is cleared like the plain widgets. Only the target's
    // reference is dropped, and the view object itself is not touched.
    target.homeHeadMyPolicyInsuranceProduct = null;
    target.homeHeadMyPolicyInsuranceBtn = null;
    target.homeHeadMyPolicyInsuranceBottom = null;
    target.homeHeadMyPolicyInsuranceBottomImg = null;
    target.homeHeadMyPolicyInsuranceBottomTipOne = null;
    target.homeHeadMyPolicyInsuranceBottomTipTwo = null;
    target.homeHeadMyPolicyInsuranceBottomTipThree = null;
    target.homeHeadMyPolicyInsuranceBottomBtn = null;
    target.mHomeHeadFamilySecurity = null;
    target.mHomeHeadFamilySecurityTitle = null;
    target.mHomeHeadFamilySecurityHeadOneLayout = null;
    target.mHomeHeadFamilySecurityHeadTwoLayout = null;
    target.mHomeHeadFamilySecurityHeadThreeLayout = null;
    target.mHomeHeadFamilySecurityHeadOne = null;
    target.mHomeHeadFamilySecurityHeadTwo = null;
    target.mHomeHeadFamilySecurityHeadThree = null;
    target.mHomeHeadFamilySecurityPeopleLayout = null;
    target.mHomeHeadFamilySecurityPeopleNoLogin = null;
    target.mHomeHeadFamilySecurityPeopleLoginLayout = null;
    target.mHomeHeadFamilySecurityPeopleNum = null;
    target.mHomeHeadFamilySecurityPeopleDesc = null;
    target.mHomeHeadFamilySecurityPolicyLayout = null;
    target.mHomeHeadFamilySecurityPolicyNoLogin = null;
    target.mHomeHeadFamilySecurityPolicyLoginLayout = null;
    target.mHomeHeadFamilySecurityPolicyNum = null;
    target.mHomeHeadFamilySecurityPolicyDesc = null;
    // The three custom section views lose only the target's reference here; nothing is called on
    // them while they are released.
    target.mHomePorcelainView = null;
    target.mHomeNewProductView = null;
    target.mHomeRiskAnalysisView = null;
    target.mHelpCompensateLayout = null;
    target.mHelpCompensateTitle = null;
    target.rvHelpCompensate = null;
    // The plain View fields are reset the same way as the cast ones, since all of them are
    // ordinary reference fields on the target.
    target.mScrollFirst = null;
    target.mScrollSecond = null;
    target.mRlHelpCompensateLayout = null;
    // The last two resets mirror the last two lookups, so every field the constructor set is
    // cleared before unbind() returns.
    target.home_question_view1 = null;
    target.home_question_view2 = null;
  }
}
