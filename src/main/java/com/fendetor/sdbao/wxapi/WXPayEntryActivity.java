/*
 * Both onCreate and onNewIntent route intents through IWXAPI.handleIntent, and the page closes
 * when an intent cannot be handled. Only pay responses are acted on: their error code is mapped to
 * one of SDPayWXUtils' success, cancel or fail types. The page then finishes after any response.
 */
package com.fendetor.sdbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvotia.pay.utils.SDPayWXUtils;

/**
 * 微信支付结果回调页（微信 opensdk 约定的 包名.wxapi.WXPayEntryActivity）：微信支付完成后由微信拉起，
 * 把支付结果交给 SDPayWXUtils.payResult，再由它通知收银台 SDPayView.onPayResult。页面本身不显示内容。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 不是微信发来的回调时没有结果可交，直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest callback when the existing instance is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests are ignored; only onResp and an unhandled intent close the page.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode：0 成功，-2 用户取消，其他为失败
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                SDPayWXUtils.getInstance().payResult(SDPayWXUtils.TYPE_SUCCESS);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                SDPayWXUtils.getInstance().payResult(SDPayWXUtils.TYPE_CANCEL);
            } else {
                // Every code other than OK and user cancel, such as a generic error or an auth
                // denial, is reported as failure.
                SDPayWXUtils.getInstance().payResult(SDPayWXUtils.TYPE_FAIL);
            }
        }
        // Also finishes on non-pay response types, without reporting anything.
        finish();
    }
}
