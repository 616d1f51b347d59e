/*
 * Sends the pay module's server requests and turns each reply into exactly one call on the
 * registered SDPayCallBack. The constructor builds two Retrofit services, one per host, from the
 * shared SDPayHttpUtils. Both are null if SDPayHttpUtils.init has not run, and then every request
 * method does nothing. Each request method sends its service call through SDPayHttpUtils, and each
 * reply follows the same rule: code 0 with data yields the data and an empty message. Anything
 * else yields null plus the server message or a localized fallback. With no callback registered
 * when a reply arrives, the reply is dropped.
 */
package com.zenvotia.pay.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenvotia.pay.R;
import com.zenvotia.pay.api.SDPayApiService;
import com.zenvotia.pay.api.SDPayCallBack;
import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayConfirmEntity;
import com.zenvotia.pay.entity.SDPaySignEntity;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;

/**
 * 网络请求封装入口
 */
public class SDPayUtils {

    private Context mContext;

    /**
     * Both services use the same interface: mSDPayApiService serves the signing and payment calls,
     * and mSDPayDataApiService serves only getPayData.
     */
    private SDPayApiService mSDPayApiService, mSDPayDataApiService;

    /**
     * Read inside each reply handler, not captured at send time, so whichever callback is set when
     * the reply arrives receives it.
     */
    private SDPayCallBack mSDPayCallBack;

    public SDPayUtils(Context context) {
        mContext = context;
        // Relies on SDPayHttpUtils.init having run first; otherwise createRetrofit returns null
        // here and the request methods skip sending.
        mSDPayApiService = SDPayHttpUtils.getInstance().createRetrofit("https://pay-host.example", SDPayApiService.class);
        mSDPayDataApiService = SDPayHttpUtils.getInstance().createRetrofit("https://api-host.example", SDPayApiService.class);
    }

    /**
     * 后签约支付请求
     */
    public void afterSignPayReq(HashMap<String, String> param) {
        if (mSDPayApiService != null) {
            SDPayHttpUtils.getInstance().sendRequest(mSDPayApiService.afterSignPay(param), new SDHttpCallback<SDResult<SDPaySignEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    // A transport error has no server text, so the Throwable is dropped and the
                    // localized fallback is reported instead.
                    if (mSDPayCallBack != null) {
                        mSDPayCallBack.entrustCallBack(null, mContext.getString(R.string.sd_pay_entrust_fail));
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<SDPaySignEntity> result) {
                    if (mSDPayCallBack != null) {
                        if (result != null) {
                            // Success needs both code 0 and non-null data. For example, code 0
                            // with null data falls to the else branch and reports the server
                            // message or sd_pay_entrust_fail.
                            if (result.getCode() == 0 && result.getData() != null) {
                                mSDPayCallBack.entrustCallBack(result.getData(), "");
                            } else {
                                // An empty message is passed only on success; a blank server
                                // message is replaced by the localized fallback.
                                mSDPayCallBack.entrustCallBack(null, TextUtils.isEmpty(result.getMsg()) ? mContext.getString(R.string.sd_pay_entrust_fail) : result.getMsg());
                            }
                        } else {
                            mSDPayCallBack.entrustCallBack(null, mContext.getString(R.string.sd_pay_entrust_fail));
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取支付数据
     *
     * @param orderNo    订单号
     * @param payChannel 渠道
     */
    public void getPayData(final String orderNo, final String subChannel, final String payChannel) {
        if (mSDPayDataApiService != null) {
            HashMap<String, String> params = new HashMap<>();
            // The request map is built here, not taken from the caller. payPlatform is a fixed
            // value, and the other three values are passed through as given, including null.
            params.put("orderNo", orderNo);
            params.put("payPlatform", "3");
            params.put("subChannel", subChannel);
            params.put("payChannel", payChannel);

            SDPayHttpUtils.getInstance().sendRequest(mSDPayDataApiService.getPayData(params), new SDHttpCallback<SDResult<SDCashierEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPayCallBack != null) {
                        mSDPayCallBack.getPayDataCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<SDCashierEntity> result) {
                    if (mSDPayCallBack != null) {
                        if (result != null) {
                            // Stricter than the other handlers: payInfo must also be present, so
                            // code 0 with data but no payInfo is reported as a failure.
                            if (result.getCode() == 0 && result.getData() != null && result.getData().getPayInfo() != null) {
                                mSDPayCallBack.getPayDataCallBack(result.getData(), "");
                            } else {
                                mSDPayCallBack.getPayDataCallBack(null, TextUtils.isEmpty(result.getMsg()) ? mContext.getString(R.string.sd_pay_payment_fail) : result.getMsg());
                            }
                        } else {
                            mSDPayCallBack.getPayDataCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                        }
                    }
                }
            });
        }
    }

    /**
     * 普通支付
     */
    public void normalPay(HashMap<String, String> param) {
        if (mSDPayApiService != null) {
            SDPayHttpUtils.getInstance().sendRequest(mSDPayApiService.normalPay(param), new SDHttpCallback<SDResult<SDPayConfirmEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPayCallBack != null) {
                        mSDPayCallBack.paymentCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<SDPayConfirmEntity> result) {
                    if (mSDPayCallBack != null) {
                        if (result != null) {
                            if (result.getCode() == 0 && result.getData() != null) {
                                // Only the payInfo of the confirm entity is passed on, whereas
                                // getPayData hands over the whole cashier entity.
                                mSDPayCallBack.paymentCallBack(result.getData().getPayInfo(), "");
                            } else {
                                mSDPayCallBack.paymentCallBack(null, TextUtils.isEmpty(result.getMsg()) ? mContext.getString(R.string.sd_pay_payment_fail) : result.getMsg());
                            }
                        } else {
                            mSDPayCallBack.paymentCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                        }
                    }
                }
            });
        }
    }

    /**
     * 先签后支
     *
     * @param param 请求参数
     */
    public void singingPayReq(HashMap<String, String> param) {
        if (mSDPayApiService != null) {
            // Uses the same reply handling and the same paymentCallBack target as normalPay, so
            // the callback alone cannot tell which of the two requests answered.
            SDPayHttpUtils.getInstance().sendRequest(mSDPayApiService.singingPay(param), new SDHttpCallback<SDResult<SDPayConfirmEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    if (mSDPayCallBack != null) {
                        mSDPayCallBack.paymentCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<SDPayConfirmEntity> result) {
                    if (mSDPayCallBack != null) {
                        if (result != null) {
                            if (result.getCode() == 0 && result.getData() != null) {
                                mSDPayCallBack.paymentCallBack(result.getData().getPayInfo(), "");
                            } else {
                                mSDPayCallBack.paymentCallBack(null, TextUtils.isEmpty(result.getMsg()) ? mContext.getString(R.string.sd_pay_payment_fail) : result.getMsg());
                            }
                        } else {
                            mSDPayCallBack.paymentCallBack(null, mContext.getString(R.string.sd_pay_payment_fail));
                        }
                    }
                }
            });
        }
    }

    /**
     * Can be set before or after a request is sent, because handlers read the field only when the
     * reply arrives.
     */
    public void setSDPayCallback(SDPayCallBack sdPayCallBack) {
        mSDPayCallBack = sdPayCallBack;
    }
}
