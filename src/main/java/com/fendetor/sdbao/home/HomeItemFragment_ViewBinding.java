/*
 * Fills HomeItemFragment's refresh layout, list and common view from the inflated root and clears
 * them on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails
 * construction with an exception naming the field. A second unbind throws IllegalStateException,
 * because the first one cleared target.
 */
package com.fendetor.sdbao.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.view.common.CommonView;

public class HomeItemFragment_ViewBinding implements Unbinder {
  private HomeItemFragment target;

  @UiThread
  public HomeItemFragment_ViewBinding(HomeItemFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.item_fragment_home_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_fragment_home_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonView = Utils.findRequiredViewAsType(source, R.id.item_fragment_home_common, "field 'mCommonView'", CommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's own null checks on mRecyclerView, such as in setData's delayed
    // scroll, skip work on the released view.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCommonView = null;
  }
}
