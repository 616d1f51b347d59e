/*
 * Binds the six annotated view fields of MineFamilyGuaranteeInfoView from a source view by
 * resource ID, and sets them back to null on unbind. The constructor looks up every view at once.
 * unbind releases the target, so it can run only once.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineFamilyGuaranteeInfoView_ViewBinding implements Unbinder {
  private MineFamilyGuaranteeInfoView target;

  @UiThread
  public MineFamilyGuaranteeInfoView_ViewBinding(MineFamilyGuaranteeInfoView target) {
    // The target is used as its own source, because its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public MineFamilyGuaranteeInfoView_ViewBinding(MineFamilyGuaranteeInfoView target, View source) {
    this.target = target;

    // Each lookup fails on a missing ID or wrong view type. rl_guarantee_info_layout must be a
    // LinearLayout, even though the field name suggests a RelativeLayout.
    target.tvGuaranteeTitle = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_title, "field 'tvGuaranteeTitle'", TextView.class);
    target.tvGuaranteeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_title_1, "field 'tvGuaranteeTitle1'", TextView.class);
    target.tvGuaranteeGotoPerfect = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_goto_perfect, "field 'tvGuaranteeGotoPerfect'", TextView.class);
    target.tvGuaranteeTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_title_2, "field 'tvGuaranteeTitle2'", TextView.class);
    target.ivGuaranteeIconBottom = Utils.findRequiredViewAsType(source, R.id.iv_home_guarantee_icon_bottom, "field 'ivGuaranteeIconBottom'", ImageView.class);
    target.rlGuaranteeInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_guarantee_info_layout, "field 'rlGuaranteeInfoLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFamilyGuaranteeInfoView target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuaranteeTitle = null;
    target.tvGuaranteeTitle1 = null;
    target.tvGuaranteeGotoPerfect = null;
    target.tvGuaranteeTitle2 = null;
    target.ivGuaranteeIconBottom = null;
    target.rlGuaranteeInfoLayout = null;
  }
}
