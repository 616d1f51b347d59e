/*
 * Wraps a full-screen loading dialog that is built by reflection from a caller-supplied Dialog
 * subclass and given the default loading style. The wrapped dialog stays null unless the context
 * is an Activity that is not finishing and the reflective construction succeeds; in that case
 * cancel, isShowing and show do nothing. show registers the dialog with DialogManager under the
 * activity's local class name, and the dismiss listener set at construction removes that single
 * record again.
 */
package com.zenvotia.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.zenvotia.common.R;
import com.zenvotia.common.utils.LogUtils;

import java.lang.reflect.Constructor;

/**
 * 加载中dialog提示
 */
public class LoadingDialog {

    private Dialog loadingDialog;

    /**
     * Key captured at construction; show and the dismiss listener both read it, so the add and the
     * remove name the same key.
     */
    private String dialogBelongActivityName;

    public LoadingDialog(Context context, Class<Dialog> dialogClass) {
        initView(context, dialogClass);
    }

    private void initView(Context context, Class<Dialog> dialogClass) {
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;

        if (activity.isFinishing()) {
            return;
        }

        dialogBelongActivityName = activity.getLocalClassName();
        loadingDialog = newInstanceByConstructor(context, dialogClass);
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        // A dismissal drops only this dialog's record, so SdDialogs registered under the same
        // activity name are still dismissed with the activity.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DialogManager.get().remove(dialogBelongActivityName, loadingDialog);
            }
        });

        // The dismiss listener is already attached here; a destroyed activity only skips the
        // full-screen window sizing below.
        if (activity.isDestroyed()) {
            LogUtils.errorMemory(null, "loadingDialog准备show时activity不存在");
            return;
        }

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private Dialog newInstanceByConstructor(Context context, Class<Dialog> dialogClass) {
        try {
            // Needs a (Context, int) constructor of any visibility, since setAccessible is called;
            // any failure, a missing constructor included, is printed and yields null.
            Constructor<Dialog> dialogConstructor = dialogClass.getDeclaredConstructor(Context.class, int.class);
            dialogConstructor.setAccessible(true);
            return dialogConstructor.newInstance(context, R.style.DefaultLoadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void cancel() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void show() {
        if (loadingDialog == null) {
            return;
        }
        Context context = loadingDialog.getContext();
        // Unwraps ContextWrapper layers until an Activity turns up, because a themed dialog's
        // context can be a wrapper around the activity rather than the activity itself.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (!(context instanceof Activity)) {
            return;
        }

        if (((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog.show();

        // Registered only after show has been called, so a dialog that was refused above is never
        // tracked.
        DialogManager.get().add(dialogBelongActivityName, loadingDialog);
    }
}
