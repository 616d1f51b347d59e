/*
 * Finds the six view fields of MineMyGuaranteeViewV2 by id inside a source view and stores them,
 * then clears them again on unbind. A binding holds its target until unbind, which may run at most
 * once; after that the target's fields are null.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetor.sdbao.R;

public class MineMyGuaranteeViewV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MineMyGuaranteeViewV2 target;

  @UiThread
  public MineMyGuaranteeViewV2_ViewBinding(MineMyGuaranteeViewV2 target) {
    // The view is its own lookup root, so every id must sit in the layout this view inflated.
    this(target, target);
  }

  @UiThread
  public MineMyGuaranteeViewV2_ViewBinding(MineMyGuaranteeViewV2 target, View source) {
    this.target = target;

    target.myGuaranteeV1 = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v1, "field 'myGuaranteeV1'", LinearLayout.class);
    // This id is cast to FrameLayout here, while the MineMyGuaranteeView binding casts it to
    // LinearLayout, so the layout must declare a matching type or the lookup throws.
    target.myGuaranteeV2 = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2, "field 'myGuaranteeV2'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2_tab, "field 'mTabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_v2_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.mine_my_guarantee_see, "field 'mSeeMore'", LinearLayout.class);
    target.mFamilyEdit = Utils.findRequiredViewAsType(source, R.id.tv_family_edit, "field 'mFamilyEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMyGuaranteeViewV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGuaranteeV1 = null;
    target.myGuaranteeV2 = null;
    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mSeeMore = null;
    target.mFamilyEdit = null;
  }
}
