// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which no registry
// serves. There is no Alipay app and no Alipay cashier here, so every order string ends as the SDK
// reports a payment the user left: resultStatus 6001 (cancelled), nothing paid. Only the members
// the project calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's code for a payment the user cancelled. */
    private static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment of the order string and answers with Alipay's result map (resultStatus,
     * result, memo). Called off the main thread, as the real SDK requires.
     *
     * @param orderInfo  the signed order string from the pay service
     * @param showLoading whether the SDK shows its own loading view (none here)
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "用户中途取消");
        return result;
    }
}
