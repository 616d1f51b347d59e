/*
 * Holds the pending-order triple of order id, product type and signature, and sits inside
 * SDCashierEntity as its payInfo. It is Parcelable with three values. The parent writes it through
 * writeParcelable and rebuilds it through CREATOR, so the write order here and the read order in
 * the constructor must match.
 */
package com.zenvotia.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDStayPayInfoEntity implements Parcelable{

    private String payServiceOrderId; //* 签名前的订单号
    private int unifiedOrderType; //* 商品类型
    private String signature;  //* 加密sign


    /**
     * SDCashierEntity's readParcelable uses this to rebuild the nested payInfo.
     */
    public static final Creator<SDStayPayInfoEntity> CREATOR = new Creator<SDStayPayInfoEntity>() {
        @Override
        public SDStayPayInfoEntity createFromParcel(Parcel source) {
            return new SDStayPayInfoEntity(source);
        }

        @Override
        public SDStayPayInfoEntity[] newArray(int size) {
            return new SDStayPayInfoEntity[size];
        }
    };

    public String getPayServiceOrderId() {
        return payServiceOrderId;
    }

    public String getSignature() {
        return signature;
    }

    public int getUnifiedOrderType() {
        return unifiedOrderType;
    }

    public void setPayServiceOrderId(String payServiceOrderId) {
        this.payServiceOrderId = payServiceOrderId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUnifiedOrderType(int unifiedOrderType) {
        this.unifiedOrderType = unifiedOrderType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as string, int, string; unifiedOrderType sits between the two strings.
        dest.writeString(this.payServiceOrderId);
        dest.writeInt(this.unifiedOrderType);
        dest.writeString(this.signature);
    }

    protected SDStayPayInfoEntity(Parcel in) {
        this.payServiceOrderId = in.readString();
        // Reads the int in the same middle slot that writeToParcel filled, between the two
        // strings.
        this.unifiedOrderType = in.readInt();
        this.signature = in.readString();
    }
}
