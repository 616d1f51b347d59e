/*
 * ButterKnife binding that finds the root layout and the three category tiles of
 * MineInsuranceAllocationView by id, typed as LinearLayout or RelativeLayout, and stores them in
 * its fields; unbind clears them again.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineInsuranceAllocationView_ViewBinding implements Unbinder {
  private MineInsuranceAllocationView target;

  @UiThread
  public MineInsuranceAllocationView_ViewBinding(MineInsuranceAllocationView target) {
    this(target, target);
  }

  @UiThread
  public MineInsuranceAllocationView_ViewBinding(MineInsuranceAllocationView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.rlMineInsuranceRoot = Utils.findRequiredViewAsType(source, R.id.rl_mine_insurance_root, "field 'rlMineInsuranceRoot'", LinearLayout.class);
    target.rlMineInsuranceFirst = Utils.findRequiredViewAsType(source, R.id.rl_mine_insurance_first, "field 'rlMineInsuranceFirst'", RelativeLayout.class);
    target.rlMineInsuranceSecond = Utils.findRequiredViewAsType(source, R.id.rl_mine_insurance_second, "field 'rlMineInsuranceSecond'", RelativeLayout.class);
    target.rlMineInsuranceThird = Utils.findRequiredViewAsType(source, R.id.rl_mine_insurance_third, "field 'rlMineInsuranceThird'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInsuranceAllocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.rlMineInsuranceRoot = null;
    target.rlMineInsuranceFirst = null;
    target.rlMineInsuranceSecond = null;
    target.rlMineInsuranceThird = null;
  }
}
