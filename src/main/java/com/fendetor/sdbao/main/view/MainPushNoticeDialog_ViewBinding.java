/*
 * ButterKnife binding for MainPushNoticeDialog: the constructor assigns the close icon and the
 * main button found under the source view to the dialog's fields, throwing if either id is missing
 * or holds another type. unbind nulls both fields once and throws if called again.
 */
package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MainPushNoticeDialog_ViewBinding implements Unbinder {
  private MainPushNoticeDialog target;

  @UiThread
  public MainPushNoticeDialog_ViewBinding(MainPushNoticeDialog target, View source) {
    this.target = target;

    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.dialog_image_close, "field 'dialogClose'", ImageView.class);
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPushNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogClose = null;
    target.dialogButton = null;
  }
}
