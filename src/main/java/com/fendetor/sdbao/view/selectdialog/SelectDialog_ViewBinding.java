/*
 * Finds the dialog's views in a source view and assigns them to the SelectDialog fields. Clicks on
 * the cancel and confirm views are sent to onItemClick through debouncing listeners. The
 * one-argument constructor searches the window's decor view. unbind clears the fields and detaches
 * both listeners. It works once; a second call throws IllegalStateException.
 */
package com.fendetor.sdbao.view.selectdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.view.selectdialog.wheelview.WheelView;

/**
 * SelectDialog 绑定
 */
public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View cancleView;
  private View cfgView;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent from the source layout.
    view = Utils.findRequiredView(source, R.id.auth_dialog_cancle, "field 'mTxtCancle' and method 'onItemClick'");
      target.mTxtCancle = Utils.castView(view, R.id.auth_dialog_cancle, "field 'mTxtCancle'", TextView.class);
    cancleView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onItemClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_dialog_cfg, "field 'mTxtComplete' and method 'onItemClick'");
      target.mTxtComplete = Utils.castView(view, R.id.auth_dialog_cfg, "field 'mTxtComplete'", TextView.class);
    cfgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.auth_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target. mWheelView = Utils.findRequiredViewAsType(source, R.id.auth_age_wheelview, "field 'mWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCancle = null;
    target.mTxtComplete = null;
    target.tvDialogTitle = null;
    target.mWheelView = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    cfgView.setOnClickListener(null);
    cfgView= null;
  }
}
