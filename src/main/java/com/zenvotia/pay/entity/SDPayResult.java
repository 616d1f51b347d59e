/*
 * Copies the resultStatus and result entries out of the map PayTask.payV2 returns, ignoring every
 * other key; a null map or an absent key leaves that getter returning null, so callers must
 * null-check before comparing codes.
 */
package com.zenvotia.pay.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 的返回结果：resultStatus 为结果码（9000 成功，6001 取消，其他失败），
 * result 为支付宝返回的结果串。
 */
public class SDPayResult {

    private String resultStatus;
    private String result;

    public SDPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
