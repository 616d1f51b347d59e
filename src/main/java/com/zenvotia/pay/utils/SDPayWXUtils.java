/*
 * Holds one WeChat API handle for the app and uses it to launch WeChat payments and
 * withholding-contract signing, then relays the payment outcome to a single listener. init must be
 * called with a non-empty app id before entrust or wxPay, because both go through the api handle
 * it creates. The result arrives separately: code that receives WeChat's response calls payResult
 * with one of the TYPE constants, and it is forwarded to the callback set through
 * setSDPayWXCallBack.
 */
package com.zenvotia.pay.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.pay.R;
import com.zenvotia.pay.api.SDPayWXCallBack;
import com.zenvotia.pay.entity.SDPayInfoEntity;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信支付与代扣签约工具类
 */

public class SDPayWXUtils {

    /**
     * Result codes handed to the listener through payResult; the listener sees only these ints.
     */
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;
    public static final int TYPE_CANCEL = 3;

    private Context mContext;
    private SDPayWXCallBack mSDPayWXCallBack;

    private static SDPayWXUtils mSDPayWXUtils;

    private IWXAPI api;

    private SDPayWXUtils() {
    }

    public static SDPayWXUtils getInstance() {
        if (mSDPayWXUtils == null) {
            mSDPayWXUtils = new SDPayWXUtils();
        }
        return mSDPayWXUtils;
    }

    public void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            // A null or empty appId fails fast with an unchecked exception, before any context or
            // api state is stored.
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }

        mContext = context;
        // The third argument asks the SDK to check the app signature; registerApp then makes the
        // app known to WeChat under this appId.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public boolean wxInstalled() {
        // Also acts as a guard: whenever it returns false it shows a toast to the user as a side
        // effect, so callers need not show their own.
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(mContext, mContext.getString(R.string.sd_pay_social_wx_uninstall), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 代扣 签约
     */
    public void entrust(String preEntrustId) {
        if (wxInstalled()) {
            WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
            req.businessType = 12;
            HashMap<String, String> map = new HashMap<>();
            // The server-issued pre-entrust id is the only business data the request carries,
            // under the pre_entrustweb_id key in queryInfo.
            map.put("pre_entrustweb_id", preEntrustId);
            req.queryInfo = map;
            api.sendReq(req);
        }
    }

    /**
     * 微信 支付
     */
    public void wxPay(SDPayInfoEntity resp) {
        if (wxInstalled()) {
            PayReq payRequest = new PayReq();
            // All seven fields are copied unchanged from the server entity. The sign value was
            // computed over them, so changing any of them here would break the signature check.
            payRequest.appId = resp.getAppId();
            payRequest.partnerId = resp.getPartnerId();
            payRequest.prepayId = resp.getPrepayId();
            payRequest.nonceStr = resp.getNonceStr();
            payRequest.timeStamp = resp.getTimeStamp();
            payRequest.packageValue = resp.getPackageValue();
            payRequest.sign = resp.getSign();
            api.sendReq(payRequest);
        }
    }

    public void payResult(int type) {
        // With no listener set, the result is silently dropped.
        if (mSDPayWXCallBack != null) {
            mSDPayWXCallBack.onPayResult(type);
        }
    }

    public void setSDPayWXCallBack(SDPayWXCallBack sdPayWXCallBack) {
        mSDPayWXCallBack = sdPayWXCallBack;
    }
}
