/*
 * Shows one centered, long-duration toast with a custom layout, and it can be called from any
 * thread. showNormal moves onto the main thread when needed. toastProcess reuses one static Toast
 * and gives it a freshly inflated view on each call. On API 25 the toast's internal handler is
 * wrapped so that a window BadTokenException is swallowed instead of crashing.
 */
package com.zenvotia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotia.common.R;
import com.zenvotia.common.base.BaseApplication;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;

public class SdToast {


    /**
     * Shared across calls, so each new message replaces the view on the same Toast object. It is
     * created lazily, from the application context, on the first non-empty message.
     */
    private static Toast toast;

    private static final long FAST_CLICK_TIME = 1200;

    //region 反射Toast
    private static void hookToast(Toast toast) {
        try {
            Field sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            Field sField_TN_Handler = sField_TN.get(toast).getClass().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
            sField_TN_Handler.set(sField_TN.get(toast), new HandlerProxy((Handler) sField_TN_Handler.get(sField_TN.get(toast))));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public static void showNormal(String content) {
        // On the main thread the toast is shown at once; from any other thread it is posted
        // through RxAndroid's main-thread scheduler. Inflation and show are meant to run on the UI
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toastProcess(BaseApplication.getInstance().getApplicationContext(), content);
        } else {
            final Scheduler mainThread = AndroidSchedulers.mainThread();
            mainThread.scheduleDirect(() -> toastProcess(BaseApplication.getInstance().getApplicationContext(), content));

        }
    }

    @SuppressLint("InflateParams")
    private static void toastProcess(Context context, String content) {
        try {
            // Null or empty text shows nothing and leaves the current toast untouched.
            if (!TextUtils.isEmpty(content)) {
                if (null == toast) {
                    toast = new Toast(context.getApplicationContext());
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.toast, null);
                TextView messageView = v.findViewById(R.id.message);


                LinearLayout linearLayout = v.findViewById(R.id.root);
                Drawable bgDrawable = linearLayout.getBackground();
                // An alpha of 200 out of 255 makes the background roughly 78% opaque.
                bgDrawable.setAlpha(200);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 0 is Layout.BREAK_STRATEGY_SIMPLE; setBreakStrategy exists only from API 23,
                    // hence the guard.
                    messageView.setBreakStrategy(0);
                }
                messageView.setText(content);
                toast.setView(v);
                //这里对版本做一下兼容
                int androidVersion = Build.VERSION.SDK_INT;
                // Hooked only on API 25 (N_MR1). Each show on that version wraps the handler
                // currently in place again, so proxies nest around the original.
                if (androidVersion == Build.VERSION_CODES.N_MR1) {
                    hookToast(toast);
                }
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes every message to the wrapped handler and discards only BadTokenException; any other
     * exception still propagates.
     */
    private static class HandlerProxy extends Handler {
        private Handler mHandler;

        public HandlerProxy(Handler mHandler) {
            this.mHandler = mHandler;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                mHandler.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                //捕获不处理
            }
        }
    }


}
