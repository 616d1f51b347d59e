/*
 * Looks up eight views by id inside a MineMyGuaranteeView, casts each to its declared widget type
 * and stores it in the view's fields; unbind later nulls the same fields. Every field is filled
 * before the constructor returns, and each lookup throws if the id is absent or the view has
 * another type, with the quoted field name in the error.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetor.sdbao.R;

public class MineMyGuaranteeView_ViewBinding implements Unbinder {
  private MineMyGuaranteeView target;

  @UiThread
  public MineMyGuaranteeView_ViewBinding(MineMyGuaranteeView target) {
    // Passing the target twice makes the custom view search its own subtree for the ids.
    this(target, target);
  }

  @UiThread
  public MineMyGuaranteeView_ViewBinding(MineMyGuaranteeView target, View source) {
    this.target = target;

    target.mHeadOne = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_head_one, "field 'mHeadOne'", ImageView.class);
    target.mHeadTwo = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_head_two, "field 'mHeadTwo'", ImageView.class);
    target.mHeadThree = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_head_three, "field 'mHeadThree'", ImageView.class);
    target.myGuaranteeV1 = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v1, "field 'myGuaranteeV1'", LinearLayout.class);
    // Here mine_my_guarantee_v2 is a LinearLayout, while the V2 binding casts the same id to
    // FrameLayout.
    target.myGuaranteeV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2, "field 'myGuaranteeV2'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2_tab, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_see, "field 'mSeeMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyGuaranteeView target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind fail at the check
    // above.
    this.target = null;

    target.mHeadOne = null;
    target.mHeadTwo = null;
    target.mHeadThree = null;
    target.myGuaranteeV1 = null;
    target.myGuaranteeV2 = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mSeeMore = null;
  }
}
