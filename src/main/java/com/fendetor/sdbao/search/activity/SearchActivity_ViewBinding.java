/*
 * Binds SearchActivity's views and clicks. The constructor looks up each required view by id and
 * stores it in the activity's field. It also attaches a debouncing click listener that forwards to
 * SearchActivity.onClick for the back, delete, search and kefu ids. References to those four
 * clickable views are kept here so unbind can detach their listeners; unbind clears the activity's
 * fields and then calls the base class.
 */
package com.fendetor.sdbao.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.search.view.SearchModuleListView;

public class SearchActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private SearchActivity target;

  private View searchBackView;

  private View searchBtnView;

  private View searchKefuView;

  private View searchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, naming the field or method in the
    // message.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    // The delete view is both a field and a click target, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'mSearchDelete' and method 'onClick'");
    target.mSearchDelete = Utils.castView(view, R.id.search_delete, "field 'mSearchDelete'", ImageView.class);
    searchDeleteView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mResultListView'", RecyclerView.class);
    target.mAssociationListView = Utils.findRequiredViewAsType(source, R.id.search_association_list, "field 'mAssociationListView'", RecyclerView.class);
    target.mSearchModuleListView = Utils.findRequiredViewAsType(source, R.id.search_module_list, "field 'mSearchModuleListView'", SearchModuleListView.class);
    target.mSearchNoText = Utils.findRequiredViewAsType(source, R.id.search_no_result_text, "field 'mSearchNoText'", TextView.class);
    target.mSearchServiceLayout = Utils.findRequiredViewAsType(source, R.id.search_kefu_layout, "field 'mSearchServiceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onClick'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_kefu, "method 'onClick'");
    searchKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchDelete = null;
    target.mResultListView = null;
    target.mAssociationListView = null;
    target.mSearchModuleListView = null;
    target.mSearchNoText = null;
    target.mSearchServiceLayout = null;

    // Listeners are removed so the views no longer hold the released activity through the
    // forwarding callbacks.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    searchKefuView.setOnClickListener(null);
    searchKefuView = null;

    super.unbind();
  }
}
