/*
 * Binds the activity's refRecycleContainer field to the view with that layout id, and clears it
 * again on unbind. It hands the rest of the binding to the SdBaoNetActivity binding through super.
 */
package com.fendetor.sdbao.message.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoNetActivity_ViewBinding;

public class MsgCenterNewActivity_ViewBinding extends SdBaoNetActivity_ViewBinding {
  private MsgCenterNewActivity target;

  @UiThread
  public MsgCenterNewActivity_ViewBinding(MsgCenterNewActivity target) {
    // The window's decor view serves as the root that the id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterNewActivity_ViewBinding(MsgCenterNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no view with this id.
    target.refRecycleContainer = Utils.findRequiredView(source, R.id.ref_recycle_container, "field 'refRecycleContainer'");
  }

  @Override
  public void unbind() {
    MsgCenterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is reset, so a second unbind call hits the exception
    // above.
    this.target = null;

    target.refRecycleContainer = null;

    super.unbind();
  }
}
