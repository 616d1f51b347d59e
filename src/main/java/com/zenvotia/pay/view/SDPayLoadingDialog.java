/*
 * Shows a full-width, centered loading dialog with a message, held in one static slot so callers
 * can open and close it without keeping a reference. show() first closes whatever the slot holds,
 * builds a new dialog through createLoadingDialog and stores it, and close() dismisses and clears
 * the slot. closeDialog acts only on the dialog passed in and leaves the slot untouched.
 */
package com.zenvotia.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotia.pay.R;

/**
 * 自定义进度条
 */

public class SDPayLoadingDialog {

    /**
     * One shared slot. show() dismisses the previous dialog before replacing it, so close()
     * reaches the latest one.
     */
    public static Dialog dialog;

    public static void close() {
        // Any exception from dismiss is printed and swallowed. The slot is cleared only after a
        // dismiss that returns normally.
        try {
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.sd_pay_dialog_loading_layout, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局

        TextView tvLoading = v.findViewById(R.id.tv_loading);
        // 提示文字
        if (TextUtils.isEmpty(msg)) {
            // A null or empty msg gets a built-in default text, so the label is never empty.
            msg = "\u52a0\u8f7d\u4e2d...";
        }
        tvLoading.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.SDPayMyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Touches outside the dialog are ignored, so only the back key can cancel it.
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));// 设置布局

        final Window dialogWindow = loadingDialog.getWindow();
        // Width fills the screen and height follows the content. The changed attributes are
        // applied by the setAttributes call below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.FILL_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);

        // The dialog is returned already showing.
        loadingDialog.show();
        return loadingDialog;
    }

    public static void show(Context context) {
        // Without this close, the replaced dialog would stay on screen and close() could no longer
        // reach it.
        close();
        // Empty text selects the default message in createLoadingDialog.
        dialog = createLoadingDialog(context, "");
        dialog.show();
    }

    public static void show(Context context, String msg) {
        close();
        dialog = createLoadingDialog(context, msg);
        dialog.show();
    }
}
