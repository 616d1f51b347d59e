/*
 * Binds the views of SearchModuleListView by id and releases them again, serving the
 * ButterKnife.bind(this) call in its init. The constructor fills each @BindView field of the
 * target from the source view. unbind sets the same fields back to null and drops the target, so
 * it can succeed only once.
 */
package com.fendetor.sdbao.search.view;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.search.flow.FlowListView;

public class SearchModuleListView_ViewBinding implements Unbinder {
  private SearchModuleListView target;

  @UiThread
  public SearchModuleListView_ViewBinding(SearchModuleListView target) {
    // A custom view is its own source, so every lookup searches the target's own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public SearchModuleListView_ViewBinding(SearchModuleListView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or, for the typed lookups, if the
    // view has a different class; the two background views are plain Views and get no type check.
    target.mHistoryDelete = Utils.findRequiredViewAsType(source, R.id.iv_history_delete, "field 'mHistoryDelete'", ImageView.class);
    target.mHistoryViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_history_layout, "field 'mHistoryViewLayout'", FlowListView.class);
    target.mSearchHotViewLayout = Utils.findRequiredViewAsType(source, R.id.fl_hot_layout, "field 'mSearchHotViewLayout'", FlowListView.class);
    target.mHotOrderList = Utils.findRequiredViewAsType(source, R.id.rv_hot_order, "field 'mHotOrderList'", RecyclerView.class);
    target.mHotOrderInsuredList = Utils.findRequiredViewAsType(source, R.id.rv_hot_insured, "field 'mHotOrderInsuredList'", RecyclerView.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", LinearLayout.class);
    target.mSearchHotLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_layout, "field 'mSearchHotLayout'", LinearLayout.class);
    target.mSearchHotOrderLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_order_layout, "field 'mSearchHotOrderLayout'", RelativeLayout.class);
    target.mSearchInsuredLayout = Utils.findRequiredViewAsType(source, R.id.search_insured_layout, "field 'mSearchInsuredLayout'", RelativeLayout.class);
    target.mSearchInsuranceBg = Utils.findRequiredView(source, R.id.item_search_hot_order_insurance_bg, "field 'mSearchInsuranceBg'");
    target.mSearchHotBg = Utils.findRequiredView(source, R.id.item_search_hot_order_bg, "field 'mSearchHotBg'");
    target.mSearchHorizontalScrollLayout = Utils.findRequiredViewAsType(source, R.id.search_horizontal_scroll, "field 'mSearchHorizontalScrollLayout'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchModuleListView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; the adapters, lists, context and listeners set up in
    // init stay on the target.
    target.mHistoryDelete = null;
    target.mHistoryViewLayout = null;
    target.mSearchHotViewLayout = null;
    target.mHotOrderList = null;
    target.mHotOrderInsuredList = null;
    target.mSearchHistoryLayout = null;
    target.mSearchHotLayout = null;
    target.mSearchHotOrderLayout = null;
    target.mSearchInsuredLayout = null;
    target.mSearchInsuranceBg = null;
    target.mSearchHotBg = null;
    target.mSearchHorizontalScrollLayout = null;
  }
}
