/*
 * Holds the result of an afterSignPay request: a signing link, an agreement id, an integer type
 * and an order string. Unlike the other entities here, it does not implement Parcelable, so it
 * cannot be written to a Parcel the way they are.
 */
package com.zenvotia.pay.entity;

public class SDPaySignEntity {

    private String applyUrl; //签约链接
    private String preEntrustwebId; //授权协议号

    private int entrustType; //授权类型
    private String orderString; //支付宝回调的字符串


    public String getApplyUrl() {
        return applyUrl;
    }

    public String getPreEntrustwebId() {
        return preEntrustwebId;
    }

    public int getEntrustType() {
        return entrustType;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setPreEntrustwebId(String preEntrustwebId) {
        this.preEntrustwebId = preEntrustwebId;
    }

    public void setEntrustType(int entrustType) {
        this.entrustType = entrustType;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
