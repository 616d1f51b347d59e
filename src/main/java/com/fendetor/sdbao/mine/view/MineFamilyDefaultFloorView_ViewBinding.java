/*
 * Binds the four annotated view fields of MineFamilyDefaultFloorView from a source view by
 * resource ID, and sets them back to null on unbind. The target is released on unbind, so a
 * binding can be cleared only once.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineFamilyDefaultFloorView_ViewBinding implements Unbinder {
  private MineFamilyDefaultFloorView target;

  @UiThread
  public MineFamilyDefaultFloorView_ViewBinding(MineFamilyDefaultFloorView target) {
    // The view itself serves as the source, because its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public MineFamilyDefaultFloorView_ViewBinding(MineFamilyDefaultFloorView target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes binding fail, so the layout must provide all
    // four views.
    target.ivDefaultMinePlan = Utils.findRequiredViewAsType(source, R.id.iv_default_mine_plan, "field 'ivDefaultMinePlan'", ImageView.class);
    target.tvDefaultMinePlanTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_default_mine_plan_title_1, "field 'tvDefaultMinePlanTitle1'", TextView.class);
    target.tvDefaultMinePlanTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_default_mine_plan_title_2, "field 'tvDefaultMinePlanTitle2'", TextView.class);
    target.rlMineDefaultPlantLayout = Utils.findRequiredViewAsType(source, R.id.rl_mine_default_plant_layout, "field 'rlMineDefaultPlantLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFamilyDefaultFloorView target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultMinePlan = null;
    target.tvDefaultMinePlanTitle1 = null;
    target.tvDefaultMinePlanTitle2 = null;
    target.rlMineDefaultPlantLayout = null;
  }
}
