/*
 * ButterKnife binding that fills the ten view fields of FlutterDemoHideActivity from a root view
 * and clears them again. The one-argument constructor takes the window's decor view as the root
 * and delegates to the two-argument one, which looks up each field by id. unbind nulls every field
 * and drops the target, so each binding can be unbound only once.
 */
package com.fendetor.sdbao.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class FlutterDemoHideActivity_ViewBinding implements Unbinder {
  private FlutterDemoHideActivity target;

  @UiThread
  public FlutterDemoHideActivity_ViewBinding(FlutterDemoHideActivity target) {
    // The decor view is the window's top-level view, so lookups reach every view of the content
    // layout; the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlutterDemoHideActivity_ViewBinding(FlutterDemoHideActivity target, View source) {
    // The target is stored so unbind can reach the activity later and detect a second call.
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type. A layout change that drops one of these ids therefore fails here at
    // bind time, not later at first use.
    target.btn_flutter_invite = Utils.findRequiredViewAsType(source, R.id.btn_flutter_invite, "field 'btn_flutter_invite'", Button.class);
    target.btn_flutter_authority = Utils.findRequiredViewAsType(source, R.id.btn_flutter_authority, "field 'btn_flutter_authority'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.btn_flutter_action = Utils.findRequiredViewAsType(source, R.id.btn_flutter_action, "field 'btn_flutter_action'", Button.class);
    target.btn_flutter_A_envelope = Utils.findRequiredViewAsType(source, R.id.btn_flutter_A_envelope, "field 'btn_flutter_A_envelope'", Button.class);
    target.btn_flutter_B_libao = Utils.findRequiredViewAsType(source, R.id.btn_flutter_B_libao, "field 'btn_flutter_B_libao'", Button.class);
    target.btn_gongzhonghao = Utils.findRequiredViewAsType(source, R.id.btn_gongzhonghao, "field 'btn_gongzhonghao'", Button.class);
    target.btn_msg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btn_msg'", Button.class);
    target.btn_anquan = Utils.findRequiredViewAsType(source, R.id.btn_anquan, "field 'btn_anquan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlutterDemoHideActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity and a repeat
    // call hits the check above.
    this.target = null;

    // Nulling the fields releases the views, so a finished activity does not keep its view tree
    // alive through them.
    target.btn_flutter_invite = null;
    target.btn_flutter_authority = null;
    target.tv_title = null;
    target.iv_back = null;
    target.btn_flutter_action = null;
    target.btn_flutter_A_envelope = null;
    target.btn_flutter_B_libao = null;
    target.btn_gongzhonghao = null;
    target.btn_msg = null;
    target.btn_anquan = null;
  }
}
