/*
 * Finds MineServiceView's list and title fields by id in a source view and nulls them on unbind,
 * which may be called only once.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineServiceView_ViewBinding implements Unbinder {
  private MineServiceView target;

  @UiThread
  public MineServiceView_ViewBinding(MineServiceView target) {
    this(target, target);
  }

  @UiThread
  public MineServiceView_ViewBinding(MineServiceView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the quoted name
    // appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_service_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mine_service_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineServiceView target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
  }
}
