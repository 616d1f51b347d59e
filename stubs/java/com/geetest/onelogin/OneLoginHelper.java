// Stand-in for the carrier one-tap login SDK (Geetest OneLogin, com.geetest.onelogin), which no
// registry serves. Carrier sign-in is not rebuilt: the "carrier" is the device itself.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Pre-fetch (preGetToken) reads the device's own line number and SIM operator from
 * TelephonyManager and answers the masked number, the operator code and its terms; without a
 * readable number it answers an error status. requestToken then answers a token for the
 * pre-fetched number: in this stand-in the token carries the number (Base64), so the backend
 * stand-in can tell which number signed in. Results are delivered on the main thread.
 */
public class OneLoginHelper {

    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_NO_NUMBER = -20202;
    public static final int STATUS_NOT_PRE_GET = -20301;

    private static OneLoginHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String number;
    private String processId;

    public static synchronized OneLoginHelper with() {
        if (instance == null) {
            instance = new OneLoginHelper();
        }
        return instance;
    }

    public OneLoginHelper init(Context context, String appId) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void preGetToken(String appId, int timeout, AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        String line = lineNumber();
        try {
            if (line == null) {
                number = null;
                result.put("status", STATUS_NO_NUMBER);
                result.put("errorCode", String.valueOf(STATUS_NO_NUMBER));
                result.put("msg", "未检测到可用的 SIM 卡号码");
            } else {
                number = line;
                processId = UUID.randomUUID().toString();
                String operator = operator();
                result.put("status", STATUS_SUCCESS);
                result.put("process_id", processId);
                result.put("number", line.substring(0, 3) + "****" + line.substring(7));
                result.put("operator", operator);
                result.put("privacy_name", privacyName(operator));
                result.put("privacy_url", TextUtils.isEmpty(operator) ? "" : "https://onelogin.example/terms/" + operator);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(listener, result);
    }

    public void requestToken(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            if (number == null) {
                result.put("status", STATUS_NOT_PRE_GET);
                result.put("errorCode", String.valueOf(STATUS_NOT_PRE_GET));
                result.put("msg", "未获取到本机号码，请使用其他方式登录");
            } else {
                result.put("status", STATUS_SUCCESS);
                result.put("process_id", processId);
                result.put("token", Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                result.put("authcode", UUID.randomUUID().toString().replace("-", ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(listener, result);
    }

    private void deliver(AbstractOneLoginListener listener, JSONObject result) {
        if (listener != null) {
            mainHandler.post(() -> listener.onResult(result));
        }
    }

    /**
     * The device's 11-digit number (a leading +86 removed), or null.
     */
    private String lineNumber() {
        if (context == null) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String line = tm == null ? null : tm.getLine1Number();
            if (line == null) {
                return null;
            }
            line = line.replace(" ", "");
            if (line.startsWith("+86")) {
                line = line.substring(3);
            }
            return line.matches("1\\d{10}") ? line : null;
        } catch (SecurityException noPermission) {
            return null;
        }
    }

    /**
     * CM (China Mobile), CU (China Unicom), CT (China Telecom) by the SIM's MCC+MNC, else "".
     */
    private String operator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm == null ? null : tm.getSimOperator();
        if (simOperator == null) {
            return "";
        }
        switch (simOperator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CM";
            case "46001": case "46006": case "46009":
                return "CU";
            case "46003": case "46005": case "46011":
                return "CT";
            default:
                return "";
        }
    }

    private String privacyName(String operator) {
        switch (operator) {
            case "CM":
                return "中国移动认证服务条款";
            case "CU":
                return "联通统一认证服务条款";
            case "CT":
                return "天翼账号服务与隐私协议";
            default:
                return "";
        }
    }
}
