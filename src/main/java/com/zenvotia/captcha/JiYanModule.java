/*
 * Exposes a captcha SDK to React Native JavaScript through promise-based methods. init must run
 * first: it creates the SDK helper for the current activity and stores it in the field that
 * getOnePass and destory use. getOnePass parses a JSON object of string pairs. On the UI thread it
 * starts the SDK's challenge with the fixed start and verify endpoints and a listener that
 * supplies those pairs to both request stages. The listener resolves the promise only when the
 * verify response has code "0". It rejects when the dialog is closed, on an SDK error, and on an
 * empty or unparsable response.
 */
package com.zenvotia.captcha;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.geetest.sdk.Bind.GT3GeetestBindListener;
import com.geetest.sdk.Bind.GT3GeetestUtilsBind;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JiYanModule extends ReactContextBaseJavaModule {


    /**
     * Endpoint the SDK calls to begin a challenge; validateURL is used for the second verification
     * step.
     */
    private static final String captchaURL = "https://passport.app.example/api/useraccount/start-captcha";
    private static final String validateURL = "https://passport.app.example/api/useraccount/verify-graphic";

    public JiYanModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "JiYanModule";
    }

    /**
     * Null until init runs, and replaced on each init.
     */
    private GT3GeetestUtilsBind gt3GeetestUtils;

    @ReactMethod
    public void init(final Promise promise) {

        Activity currentActivity = getCurrentActivity();
        // Bound to the activity current at init time; getOnePass later passes whichever activity
        // is current then.
        gt3GeetestUtils = new GT3GeetestUtilsBind(currentActivity);
        promise.resolve(null);
    }

    @ReactMethod
    public void destory(Promise promise) {
        gt3GeetestUtils.cancelUtils();
        promise.resolve(null);
    }


    @ReactMethod
    public void getOnePass(String params, final Promise promise) {

        Log.e("jiyan", params);
        // The TypeToken makes Gson build a HashMap of strings, so {"phone":"123"} becomes one
        // entry.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        final HashMap<String, String> paramsMap = new Gson().fromJson(params, type);
        final Activity currentActivity = getCurrentActivity();
        // The challenge starts on the UI thread, so getOnePass returns before the promise settles.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                GT3GeetestBindListener gtBinder = new GT3GeetestBindListener() {
                    /**
                     * 不使用自定义 api1
                     */
                    @Override
                    public boolean gt3SetIsCustom() {
                        return false;
                    }

                    /**
                     * @return api1 请求参数
                     */
                    @Override
                    public Map<String, String> gt3CaptchaApi1() {
                        // The same parsed map is sent for both stages, so params must carry what
                        // either endpoint needs.
                        return paramsMap;
                    }

                    /**
                     * 关闭验证回调
                     */
                    @Override
                    public void gt3CloseDialog(int num) {
                        // Closing the dialog rejects with an empty message.
                        reject(promise);
                    }

                    /**
                     * 执行二次验证前回调
                     *
                     * @return api2 请求参数
                     */
                    @Override
                    public Map<String, String> gt3SecondResult() {
                        return paramsMap;
                    }

                    /**
                     * 一次验证完成回调。返回api1的json数据
                     *
                     * @param result api1返回的数据
                     */
                    @Override
                    public void gt3FirstResult(JSONObject result) {

                    }

                    /**
                     * 流程结束回调。
                     */
                    @Override
                    public void gt3DialogSuccessResult(String result) {
                        Log.e("jiyan", result);

                        // Default message for an empty or unparsable result; a parsed msg replaces
                        // it.
                        String messege = "发送验证码失败，请稍后重试";

                        if (TextUtils.isEmpty(result)) {
                            reject(promise, messege);
                            gt3GeetestUtils.gt3TestClose();
                        } else {
                            try {
                                JSONObject obj_res = new JSONObject(result);
                                // getString throws when code or msg is absent, which falls into
                                // the catch. A missing msg leaves the default message in place.
                                String code = obj_res.getString("code");
                                messege = obj_res.getString("msg");
                                // A numeric 0 also matches, since getString converts it to "0".
                                // {"code":"0","msg":"ok"} resolves and finishes the dialog, while
                                // {"code":"1","msg":"busy"} rejects with "busy" and closes it.
                                if ("0".equals(code)) {
                                    resolve(promise);
                                    gt3GeetestUtils.gt3TestFinish();
                                } else {
                                    //验证失败
                                    Log.e("jiyan", messege);
                                    reject(promise, messege);
                                    gt3GeetestUtils.gt3TestClose();
                                }
                            } catch (Exception e) {
                                // On a parse failure the promise is rejected and the dialog is
                                // closed.
                                reject(promise, messege);
                                gt3GeetestUtils.gt3TestClose();
                                e.printStackTrace();
                            }
                        }

                    }

                    /**
                     * 流程失败回调。
                     */
                    @Override
                    public void gt3DialogOnError(String error) {
                        Log.i("dsd", "gt3DialogOnError");
                        // The SDK's error text becomes the rejection message.
                        reject(promise, error);
                    }

                    @Override
                    public void gt3DialogReady() {
                    }

                    @Override
                    public void gt3GetDialogResult(boolean status, String result) {
                    }

                    @Override
                    public void gt3GetDialogResult(String result) {

                    }

                    @Override
                    public void gt3GeetestStatisticsJson(JSONObject jsonObject) {

                    }

                };
                // Uses the activity that was current when getOnePass ran.
                gt3GeetestUtils.getGeetest(currentActivity, captchaURL, validateURL, null, gtBinder);

            }
        });

    }

    /**
     * Settles the promise only when it is non-null. reject wraps the message in a
     * RuntimeException, which JavaScript receives as the error's message.
     */
    private void resolve(Promise promise) {
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void reject(Promise promise, String msg) {
        if (promise != null) {
            promise.reject(new RuntimeException(msg));
        }
    }

    private void reject(Promise promise) {
        // Rejects with an empty message.
        reject(promise, "");
    }

}
