/*
 * Tracks one shared loading dialog in the static field dialog and builds new dialogs on request.
 * createLoadingDialog inflates the loading layout, sets its message, makes the window full width
 * and shows it. The show overloads either close the shared dialog first or, in the activity
 * variant, reuse it when it belongs to the same activity. close and disMissDialog dismiss and
 * clear the field, so a later show builds a new dialog.
 */
package com.fendetor.sdbao.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendetor.sdbao.R;

/**
 * dialog   加载等待页面  工具类
 */
public class LoadingDialogUtil {

    /**
     * The single dialog managed by show, close and disMissDialog; dialogs held by callers are not
     * tracked here.
     */
    public static Dialog dialog;

    /**
     * Dismisses the given dialog only if it is showing and leaves the shared field untouched, so
     * it suits dialogs the caller holds itself.
     */
    public static void closeDialog(Dialog mDialogUtils) {
        if (null != mDialogUtils && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }

    /**
     * Returns a dialog that is already showing. A null or empty msg becomes the default loading
     * text; the back key cancels the dialog, but touches outside do not.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading_layout, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局

        TextView tipTextView = (TextView) v.findViewById(R.id.tv_loading);// 提示文字
        if (TextUtils.isEmpty(msg)) {
            msg = "加载中...";
        }
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用"返回键"取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

        // The window spans the screen width, wraps its height to the content, stays centered and
        // uses the pop animation style.
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);

        loadingDialog.show();

        return loadingDialog;

    }

    /**
     * Dismisses the shared dialog if it is showing and clears the field; a RuntimeException raised
     * on the way is printed rather than thrown.
     */
    public static void disMissDialog(Context mContext) {
        try {
            if (null != dialog && dialog.isShowing()) {
                 dialog.dismiss();
            }
            dialog = null;

        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Always replaces the shared dialog: the old one is closed and a new one is created, even for
     * the same context.
     */
    public static void show(Context mContext) {
        close();
        dialog = LoadingDialogUtil.createLoadingDialog(mContext, null);

        dialog.show();
    }

    public static void show(Context mContext, String title) {
        close();
        dialog = LoadingDialogUtil.createLoadingDialog(mContext, title);

        dialog.show();
    }

    /**
     * Shows a dialog only for an Activity that is not finishing; null, a non-Activity context or a
     * finishing activity returns with no dialog. A shared dialog whose base context is a different
     * activity is closed and rebuilt, otherwise it is reused, and cancelability is set again on
     * each call.
     */
    public static void show(@Nullable Context mContext, boolean mCancelable) {
        try {
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
            } else {
                return;
            }
            if (dialog != null && dialog.getContext() instanceof ContextWrapper
                    && ((ContextWrapper) dialog.getContext()).getBaseContext() != mContext) {
                close();
            }
            if (dialog == null) {
                dialog = LoadingDialogUtil.createLoadingDialog(mContext, null);
            }
            dialog.setCancelable(mCancelable);
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from dismiss is printed, and the field is cleared either way, so the next show
     * creates a new dialog.
     */
    public static void close() {
        try {
            if (null != dialog) {
                dialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;

    }
}
