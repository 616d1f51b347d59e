// Stand-in for the Geetest GT3 captcha SDK (com.geetest.sdk.Bind, GT3GeetestUtilsBind), which no
// registry serves. The flow is the SDK's: api1 (GET, the app's parameters) gives the challenge,
// the captcha is solved, api2 (POST form: the app's parameters plus geetest_challenge,
// geetest_validate and geetest_seccode) checks it and its body goes to gt3DialogSuccessResult.
// No captcha dialog is shown: there is nobody to slide it, so it counts as solved at once, with a
// new validate code. Requests go through OkHttp (and the host setting); callbacks come on the main
// thread, and none after cancelUtils.
package com.geetest.sdk.Bind;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvotia.sdhttp.okhttp.SDOkHttp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GT3GeetestUtilsBind {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    /** the running captcha; a new one, cancelUtils, gt3TestClose and gt3TestFinish end the one before */
    private volatile int flow;

    public GT3GeetestUtilsBind(Context context) {
        client = SDOkHttp.toHost(new OkHttpClient.Builder()).build();
    }

    public void getGeetest(Activity activity, String api1, final String api2, String lang, final GT3GeetestBindListener listener) {
        final int id = ++flow;
        listener.gt3SetIsCustom();
        HttpUrl base = HttpUrl.parse(api1);
        if (base == null) {
            deliver(id, () -> listener.gt3DialogOnError("api1 地址无效: " + api1));
            return;
        }
        HttpUrl.Builder url = base.newBuilder().addQueryParameter("t", String.valueOf(System.currentTimeMillis()));
        Map<String, String> params = listener.gt3CaptchaApi1();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(id, () -> listener.gt3DialogOnError("api1: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject result;
                try {
                    result = new JSONObject(body);
                } catch (JSONException e) {
                    deliver(id, () -> listener.gt3DialogOnError("api1: " + body));
                    return;
                }
                if (!response.isSuccessful() || result.optInt("success") != 1 || result.optString("challenge").isEmpty()) {
                    deliver(id, () -> listener.gt3DialogOnError("api1: " + body));
                    return;
                }
                deliver(id, () -> {
                    listener.gt3FirstResult(result);
                    listener.gt3DialogReady();
                    solved(id, result.optString("challenge"), api2, listener);
                });
            }
        });
    }

    /** The captcha counts as solved: the dialog's result, then api2 with it. */
    private void solved(final int id, String challenge, String api2, final GT3GeetestBindListener listener) {
        String validate = UUID.randomUUID().toString().replace("-", "");
        JSONObject captcha = new JSONObject();
        try {
            captcha.put("geetest_challenge", challenge);
            captcha.put("geetest_validate", validate);
            captcha.put("geetest_seccode", validate + "|jordan");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.gt3GetDialogResult(true, captcha.toString());
        FormBody.Builder form = new FormBody.Builder();
        Map<String, String> params = listener.gt3SecondResult();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        form.add("geetest_challenge", challenge).add("geetest_validate", validate).add("geetest_seccode", validate + "|jordan");
        Request request;
        try {
            request = new Request.Builder().url(api2).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            listener.gt3DialogOnError("api2 地址无效: " + api2);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(id, () -> listener.gt3DialogOnError("api2: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    deliver(id, () -> listener.gt3DialogOnError("api2: HTTP " + response.code()));
                    return;
                }
                deliver(id, () -> listener.gt3DialogSuccessResult(body));
            }
        });
    }

    private void deliver(final int id, final Runnable callback) {
        mainHandler.post(() -> {
            if (id == flow) {
                callback.run();
            }
        });
    }

    /** Stops the running captcha: no more callbacks from it. */
    public void cancelUtils() {
        flow++;
    }

    /** The app closes the dialog after a failed check. */
    public void gt3TestClose() {
        flow++;
    }

    /** The app closes the dialog after a passed check. */
    public void gt3TestFinish() {
        flow++;
    }
}
