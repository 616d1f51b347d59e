/*
 * Listener with one method per request kind; each receives the parsed entity and an error message
 * string.
 */
package com.zenvotia.pay.api;

import com.zenvotia.pay.entity.SDCashierEntity;
import com.zenvotia.pay.entity.SDPayInfoEntity;
import com.zenvotia.pay.entity.SDPaySignEntity;

public interface SDPayCallBack {

    void paymentCallBack(SDPayInfoEntity entity, String errorMsg); //一般支付的请求结果

    void entrustCallBack(SDPaySignEntity entity, String errorMsg); //签约后支付的请求结果

    void getPayDataCallBack(SDCashierEntity entity, String errorMsg);
}
