/*
 * Listener for the cashier flow. It receives button clicks, page display, entry into a third-party
 * SDK and WeChat-specific outcomes. It also receives the close of the signing page and the final
 * SDPayCallBackResult.
 */
package com.zenvotia.pay.api;

import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayCallBackResult;

public interface SDPayViewCallBack {

    void clickButton(int type, SDCashierEntity entity);

    void payResultCallBack(SDPayCallBackResult result);

    void wxUnInstallFail(SDCashierEntity entity);//新用户未安装微信的支付失败回调

    void wxNewPureSign(String payServiceOrderId);//新用户纯签约的支付成功跳转回调

    void payEnterThirdSDK(int payType);

    void payBeforeThirdSDKCallBack(SDPayCallBackResult result);

    void payPageShow(int payType, SDCashierEntity body);

    void onBack(); //签名页关闭的通知

    void payStart(int clickType, SDCashierEntity entity);

}
