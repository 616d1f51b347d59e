// Stand-in for the Alipay SDK's OpenAuthTask (com.alipay.sdk:alipaysdk-android), which no
// registry serves. Authorisation (here: signing a deduction agreement) needs the Alipay app, which
// is absent, so every request is answered as the SDK answers then: NOT_INSTALLED (4001), nothing
// signed. The answer is delivered on the main thread, as the SDK does. Only the members the
// project calls.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    /** Alipay's answer when the Alipay app is not installed. */
    public static final int NOT_INSTALLED = 4001;

    /** The business an authorisation is for. */
    public enum BizType {
        Invoice, AccountAuth, Deduct
    }

    /** Receives the answer of execute: the result code, a memo and the data Alipay returned. */
    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks Alipay to authorise the given business and answers through the callback.
     *
     * @param scheme   the app's URL scheme Alipay returns to
     * @param bizType  the business to authorise
     * @param params   its parameters (for Deduct: sign_params)
     * @param callback receives the answer
     * @param isShowLoading whether the SDK shows its own loading view (none here)
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(NOT_INSTALLED, "支付宝未安装", new Bundle());
            }
        });
    }
}
