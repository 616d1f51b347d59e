/*
 * Carries the outcome of one payment attempt to the caller. It holds a PayResultStatus, the link
 * to open on success, a failure message, the payment method as an int and the SDCashierEntity
 * involved. It is Parcelable: the cashier entity is nested through its own Parcelable support, and
 * the status is stored as its enum ordinal.
 */
package com.zenvotia.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDPayCallBackResult implements Parcelable {

    /**
     * Crosses a parcel as its ordinal, so the position of each constant is what the writer and
     * reader must agree on: SUCCESS is 0, FAIL 1 and CANCEL 4.
     */
    public enum PayResultStatus {
        /**
         * 支付成功
         */
        SUCCESS,

        /**
         * 支付失败
         */
        FAIL,

        /**
         * 订单无效
         */
        NOT_CAN_PAY,

        /**
         * 获取支付数据失败
         */
        PAY_DATA_FAIL,

        /**
         * 手动取消支付
         */
        CANCEL,
    }

    private PayResultStatus payResultStatus;
    private String jumpUrl;//支付成功跳到的链接
    private String message; //支付失败的详细文案
    private int payType; //支付的方式
    private SDCashierEntity entity;


    public SDCashierEntity getEntity() {
        return entity;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMessage() {
        return message;
    }

    public PayResultStatus getPayResultStatus() {
        return payResultStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setEntity(SDCashierEntity entity) {
        this.entity = entity;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayResultStatus(PayResultStatus payResultStatus) {
        this.payResultStatus = payResultStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is jumpUrl, message, payType, entity, then payResultStatus. The Parcel
        // constructor must read the fields in this same order.
        dest.writeString(this.jumpUrl);
        dest.writeString(this.message);
        dest.writeInt(this.payType);
        dest.writeParcelable(this.entity, flags);
        // A null status is written as -1, so it cannot be confused with SUCCESS at ordinal 0. For
        // example, FAIL writes 1.
        dest.writeInt(this.payResultStatus == null ? -1 : this.payResultStatus.ordinal());
    }

    /**
     * Used to build a result field by field through the setters; every field starts as null or 0.
     */
    public SDPayCallBackResult() {
    }

    protected SDPayCallBackResult(Parcel in) {
        this.jumpUrl = in.readString();
        this.message = in.readString();
        this.payType = in.readInt();
        // Using SDCashierEntity's class loader lets its CREATOR be found; an entity written as
        // null reads back null.
        this.entity = in.readParcelable(SDCashierEntity.class.getClassLoader());
        int tmpPayResultStatus = in.readInt();
        // -1 maps back to null, and any other value indexes values(); for example, 2 becomes
        // NOT_CAN_PAY.
        this.payResultStatus = tmpPayResultStatus == -1 ? null : PayResultStatus.values()[tmpPayResultStatus];
    }

    public static final Parcelable.Creator<SDPayCallBackResult> CREATOR = new Parcelable.Creator<SDPayCallBackResult>() {
        @Override
        public SDPayCallBackResult createFromParcel(Parcel source) {
            return new SDPayCallBackResult(source);
        }

        @Override
        public SDPayCallBackResult[] newArray(int size) {
            return new SDPayCallBackResult[size];
        }
    };
}
