/*
 * Looks up ProductItemFragment's tab row, refresh layout, recycler and common state view in the
 * given root view and assigns them to its fields. unbind later nulls those fields and the stored
 * target.
 */
package com.fendetor.sdbao.product.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.view.CustomSmartRefreshLayout;
import com.fendetor.sdbao.view.common.CommonView;

public class ProductItemFragment_ViewBinding implements Unbinder {
  private ProductItemFragment target;

  @UiThread
  public ProductItemFragment_ViewBinding(ProductItemFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all four ids.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.product_item_tab, "field 'mTabLayout'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_item_refresh, "field 'mRefreshLayout'", CustomSmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_item_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonView = Utils.findRequiredViewAsType(source, R.id.product_item_common, "field 'mCommonView'", CommonView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCommonView = null;
  }
}
