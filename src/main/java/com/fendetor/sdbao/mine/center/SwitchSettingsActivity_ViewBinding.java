/*
 * Binds the permission-settings screen. It finds the title text and the four toggle images under a
 * root view, stores them in the activity's fields, and gives each toggle a debouncing click
 * listener that forwards to the activity's onClick(View). The one-argument constructor uses the
 * window's decor view as that root. unbind() clears the fields and listeners once and throws if
 * called again.
 */
package com.fendetor.sdbao.mine.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class SwitchSettingsActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private SwitchSettingsActivity target;

  /**
   * Kept only so unbind() can remove each toggle's listener.
   */
  private View viewSwitch1;

  private View viewSwitch2;

  private View viewSwitch3;

  private View viewSwitch4;

  @UiThread
  public SwitchSettingsActivity_ViewBinding(SwitchSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSettingsActivity_ViewBinding(final SwitchSettingsActivity target, View source) {
    // The base binding runs first. Each lookup below throws if its id is missing, and castView
    // throws if the view is not of the expected type.
    super(target, source);

    this.target = target;

    View view;
    // The title has no listener, so no reference is kept for it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch1, "field 'tv_switch1' and method 'onClick'");
    target.tv_switch1 = Utils.castView(view, R.id.tv_switch1, "field 'tv_switch1'", ImageView.class);
    viewSwitch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch2, "field 'tv_switch2' and method 'onClick'");
    target.tv_switch2 = Utils.castView(view, R.id.tv_switch2, "field 'tv_switch2'", ImageView.class);
    viewSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch3, "field 'tv_switch3' and method 'onClick'");
    target.tv_switch3 = Utils.castView(view, R.id.tv_switch3, "field 'tv_switch3'", ImageView.class);
    viewSwitch3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch4, "field 'tv_switch4' and method 'onClick'");
    target.tv_switch4 = Utils.castView(view, R.id.tv_switch4, "field 'tv_switch4'", ImageView.class);
    viewSwitch4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call fails at the null check. It then nulls the
   * activity's fields, detaches the four listeners and lets the base binding finish last.
   */
  @Override
  public void unbind() {
    SwitchSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_switch1 = null;
    target.tv_switch2 = null;
    target.tv_switch3 = null;
    target.tv_switch4 = null;

    viewSwitch1.setOnClickListener(null);
    viewSwitch1 = null;
    viewSwitch2.setOnClickListener(null);
    viewSwitch2 = null;
    viewSwitch3.setOnClickListener(null);
    viewSwitch3 = null;
    viewSwitch4.setOnClickListener(null);
    viewSwitch4 = null;

    super.unbind();
  }
}
