/*
 * View holder that also keeps the Dialog it belongs to, set through setDialog.
 */
package com.zenvotia.common.base;

import android.app.Dialog;

public class DialogViewHolder extends SDBaseViewHolder {
  protected Dialog dialog;

  public void setDialog(Dialog dialog) {
    this.dialog = dialog;
  }
}
