/*
 * A centered dialog fragment with refuse and allow buttons that report the user's choice to one
 * listener. It takes 80% of the screen width, ignores touches outside and swallows the back key,
 * so only the two buttons close it. Each button calls its listener method first and then dismisses
 * the dialog. Dismissal goes through onDismiss, so onDialogDismiss follows either choice.
 */
package com.fendetor.sdbao.main.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zenvotia.business.view.BaseDialogFragment;
import com.fendetor.sdbao.R;

/**
 * 安装详情提示Dialog
 */
public class InstallDetailsNoticeDialog extends BaseDialogFragment {
    private Dialog dialog;
    public setOnClickListener listener;

    @BindView(R.id.tv_refuse_auth_notice)
    TextView tvRefuseAuthNotice;
    @BindView(R.id.tv_allow_auth_notice)
    TextView tvAllowAuthNotice;


    @Override
    public GravityEnum getGravity() {
        return GravityEnum.CENTER;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_install_details_notice;
    }

    @Override
    public void initData() {
        // The listener is called before dismissing, so onRefuseNotice reaches it before
        // onDialogDismiss.
        tvRefuseAuthNotice.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onRefuseNotice();
            }
            dismissAllowingStateLoss();
        });

        tvAllowAuthNotice.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onAllowNotice();
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is kept in a field because setInterceptBack needs it.
        dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = window.getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(dm);
            // Width is 80% of the screen, e.g. 1080 px gives 864 px; height wraps the content.
            window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Back-key blocking is only installed when a window exists.
            setInterceptBack();
        }
    }

    // 拦截返回键
    private void setInterceptBack() {
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Consumes both down and up events of the back key; every other key returns false and
            // is handled normally.
            return event.getKeyCode() == KeyEvent.KEYCODE_BACK ? true : false;
        });
    }

    public void setOnClickListener(setOnClickListener listener) {
        this.listener = listener;
    }

    public interface setOnClickListener {

        void onRefuseNotice();

        void onAllowNotice();

        void onDialogDismiss();

    }
}
