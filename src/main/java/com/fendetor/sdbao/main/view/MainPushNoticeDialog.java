/*
 * Centered notice dialog built on BaseDialogFragment with a close icon and a main button; each
 * click first calls the matching listener method and then dismisses. In onStart the window is
 * sized to 80% of the screen width with wrapped height, and back key events are consumed, so with
 * outside touches also disabled the user can leave only through the two controls.
 * setOnClickListener has to be called before either control is tapped, because the click handlers
 * call the listener directly.
 */
package com.fendetor.sdbao.main.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvotia.business.view.BaseDialogFragment;
import com.fendetor.sdbao.R;

public class MainPushNoticeDialog extends BaseDialogFragment {
    @BindView(R.id.dialog_image_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_button)
    TextView dialogButton;
    /**
     * Taken from getDialog in onStart; setInterceptBack does nothing until then.
     */
    private Dialog dialog;

    /**
     * Consumes every back key event, press and release alike, so back never closes the dialog;
     * other keys get default handling.
     */
    private void setInterceptBack() {
        if (null == dialog) {
            return;
        }
        DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;  //默认返回 false,无法拦截
            }
        };
        dialog.setOnKeyListener(onKeyListener);
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public GravityEnum getGravity() {
        return GravityEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push_notice;
    }

    @Override
    public void initData() {
        // The listener runs before dismiss, while the dialog is still showing.
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick();
                dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick();
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is used right away, so onStart assumes getDialog returns one.
        dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a display 1080 pixels wide gives a width of 864 pixels.
            int width = (int) (dm.widthPixels * 0.8);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Installed only when a window exists.
            setInterceptBack();
        }
    }

    /**
     * Receives the two clicks; it is public and can also be set through the setter below.
     */
    public setOnClickListener listener;

    public void setOnClickListener(setOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the two controls; each method runs just before the dialog dismisses.
     */
    public interface setOnClickListener {
        void onCloseClick();

        void onButtonClick();
    }
}
