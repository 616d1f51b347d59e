package com.fendetor.sdbao.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendetor.sdbao.R;

/**
 * 权限使用说明
 * A panel at the top of the screen that tells the user why a permission is asked for. Callers show
 * it right after requesting the permission, so it stands above the system prompt, and dismiss it
 * in onRequestPermissionsResult. Only one panel shows at a time.
 */
public class PermissionView {

    /** 存储权限:选择图片、视频 */
    public static final int TYPE_STORAGE = 2;
    /** 相机权限:拍照、拍视频 */
    public static final int TYPE_CAMERA = 3;

    private static Dialog sDialog;

    /**
     * Shows the explanation for type (TYPE_STORAGE or TYPE_CAMERA; any other type gets a general
     * text), replacing a panel already shown.
     */
    public static void showPermissionDialog(Activity activity, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissPermissionDialog();

        View view = LayoutInflater.from(activity).inflate(R.layout.view_permission_dialog, null);
        TextView tvTitle = view.findViewById(R.id.tv_permission_title);
        TextView tvContent = view.findViewById(R.id.tv_permission_content);
        switch (type) {
            case TYPE_STORAGE:
                tvTitle.setText(R.string.permission_storage_title);
                tvContent.setText(R.string.permission_storage_content);
                break;
            case TYPE_CAMERA:
                tvTitle.setText(R.string.permission_camera_title);
                tvContent.setText(R.string.permission_camera_content);
                break;
            default:
                tvTitle.setText(R.string.permission_default_title);
                tvContent.setText(R.string.permission_default_content);
                break;
        }

        Dialog dialog = new Dialog(activity, R.style.PermissionTipDialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The panel only informs: touches outside it reach the activity, and it takes no focus.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnDismissListener(d -> {
            if (sDialog == d) {
                sDialog = null;
            }
        });
        sDialog = dialog;
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The activity's window is already gone.
            sDialog = null;
        }
    }

    /**
     * Closes the panel if one is showing; safe to call when none is.
     */
    public static void dismissPermissionDialog() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window was already removed together with its activity.
        }
    }
}
