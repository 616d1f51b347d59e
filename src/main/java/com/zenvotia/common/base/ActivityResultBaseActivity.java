/*
 * Lets callers start an activity with a callback instead of overriding onActivityResult. Each
 * launch gets a fresh request code and stores a holder under it. The overridden onActivityResult
 * looks that code up and calls the stored handler.
 */
package com.zenvotia.common.base;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带回调的 startActivityForResult：结果按 request code 分发给注册时传入的 ResultHandler。
 */
public abstract class ActivityResultBaseActivity extends FragmentActivity {

    /**
     * Keyed by the generated request code; each entry holds either a general handler or a
     * success-only handler.
     */
    private Map<Integer, HandlerHolder> resultHandlers = new HashMap<>();

    public interface ResultHandler {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public interface SuccessResultHandler {
        void onResult(Intent data);
    }

    /**
     * Holds either a general handler, or a success handler together with the result code that
     * counts as success.
     */
    protected class HandlerHolder {
        private ResultHandler resultHandler;
        private SuccessResultHandler successHandler;
        private Integer successResultCode;

        public HandlerHolder(Integer successResultCode, SuccessResultHandler successHandler) {
            this.successResultCode = successResultCode;
            this.successHandler = successHandler;
        }

        public HandlerHolder(ResultHandler resultHandler) {
            this.resultHandler = resultHandler;
        }
    }

    /**
     * An instance field, so the codes start again at 1 in each new activity instance.
     */
    private final AtomicInteger sNextGeneratedId = new AtomicInteger();

    private int getNewRequestCode() {
        // Increments before returning, starting from 0: the first launch uses 1, the second uses
        // 2.
        return sNextGeneratedId.incrementAndGet();
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HandlerHolder holder = this.resultHandlers.get(requestCode);
        if (holder != null) {
            if (holder.successHandler != null) {
                // A success holder fires only when resultCode equals successResultCode; for any
                // other code no handler is called.
                if (resultCode == holder.successResultCode.intValue()) {
                    holder.successHandler.onResult(data);
                    return;
                }
                return;
            }
            ResultHandler handler = holder.resultHandler;
            if (handler != null) {
                handler.onResult(requestCode, resultCode, data);
            }
        }
    }

    public void startActivityForResult(Intent intent, ResultHandler resultHandler) {
        // The holder is stored before the launch, so it is found when the result comes back.
        int adapterViewId = getNewRequestCode();
        this.resultHandlers.put(adapterViewId, new HandlerHolder(resultHandler));
        startActivityForResult(intent, adapterViewId);
    }
}
