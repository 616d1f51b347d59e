/*
 * Provides the two static steps of request signing. generateNormalizedString turns a parameter map
 * into a sorted key=value string, and generateSignature computes an HMAC over the caller's content
 * plus the device, app and time fields. load must have succeeded once before any signature is
 * produced, because generateSignature checks the shared sLoaded flag first. A failed load is only
 * logged and leaves the flag false, so load can be called again.
 */
package com.fendetor.sec;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fendetor.sdbao.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口签名。参数先规范化（按键名排序的 key=value&...），签名内容是 url 路径加规范化参数，
 * 与设备号、appId、请求时间逐行拼接后用 HmacSHA256（密钥为资源 api_sign_secret）计算，输出十六进制。
 * 签名器未加载、缺设备号 / appId / 时间或没有密钥时签不出，返回 ""。
 */
public final class ApiSignUtils {

    private static final String TAG = "ApiSignUtils";
    private static final String ALGORITHM = "HmacSHA256";

    /**
     * volatile, so a flag set by load on one thread is seen by generateSignature on other threads
     * without taking the lock.
     */
    private static volatile boolean sLoaded;

    private ApiSignUtils() {
    }

    /**
     * 加载签名器（只加载一次）
     */
    public static synchronized void load() {
        if (sLoaded) {
            return;
        }
        try {
            // The instance is discarded; this only confirms that a provider offers HmacSHA256, and
            // generateSignature creates a fresh Mac for each signature.
            Mac.getInstance(ALGORITHM);
            sLoaded = true;
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "签名器加载失败", e);
        }
    }

    /**
     * 参数规范化：按键名排序，key=value 以 & 连接；值为 null 的键不参与。JS 的数字到这里是 double，
     * 整数值去掉小数部分，与请求里发出的值一致。
     */
    public static String generateNormalizedString(Map params) {
        // Null and empty maps both give ""; a map whose values are all null also yields "" through
        // the empty builder.
        if (params == null || params.isEmpty()) {
            return "";
        }
        // Keys are sorted by their String.valueOf form, so two raw keys with the same string form,
        // such as 1 and "1", collapse to one entry.
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Object entry : params.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getKey() != null && e.getValue() != null) {
                sorted.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            // The separator goes only between pairs, e.g. {b=2.0, a=x} gives a=x&b=2.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(e.getKey()).append('=').append(valueString(e.getValue()));
        }
        return builder.toString();
    }

    /**
     * @return 十六进制签名，签不出时为 ""
     */
    public static String generateSignature(Context context, String content, String deviceId, String appId, String appTime) {
        // When a field is missing, no resource is read and nothing is logged; the caller just gets
        // "".
        if (!sLoaded || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appTime)) {
            return "";
        }
        String secret = context.getString(R.string.api_sign_secret);
        if (TextUtils.isEmpty(secret)) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), ALGORITHM));
            // Fields are joined by newlines in this fixed order, and null content counts as empty,
            // e.g. content "/p" gives "/p\nD\nA\nT" for device D, app A and time T.
            String text = (content == null ? "" : content) + "\n" + deviceId + "\n" + appId + "\n" + appTime;
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first; the 0xF mask
                // drops sign extension, e.g. byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "签名失败", e);
            return "";
        }
    }

    private static String valueString(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            // Only whole, finite doubles below 1e15 in magnitude lose the fraction: 3.0 gives "3",
            // 2.5 stays "2.5", NaN fails the rint equality, and 1e20 keeps Double's "1.0E20".
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }
}
