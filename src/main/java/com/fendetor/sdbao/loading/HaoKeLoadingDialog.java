/*
 * Shows the dialog_loading layout, inflated with no parent, as the content of a Dialog built with
 * the caller's theme.
 */
package com.fendetor.sdbao.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.fendetor.sdbao.R;

public class HaoKeLoadingDialog extends Dialog {

    public HaoKeLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(context, R.layout.dialog_loading, null);
        setContentView(contentView);
    }
}
