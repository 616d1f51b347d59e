package com.zenvotia.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pay data the pay service returns for one payment (payInfo of normalPay and singingPay). WeChat
 * Pay reads the seven PayReq fields, Alipay reads orderString.
 */
public class SDPayInfoEntity implements Parcelable {

    private String appId;        //微信开放平台 appId
    private String partnerId;    //商户号
    private String prepayId;     //预支付交易会话 id
    private String nonceStr;     //随机串
    private String timeStamp;    //时间戳
    private String packageValue; //扩展字段，固定为 Sign=WXPay
    private String sign;         //签名
    private String orderString;  //支付宝订单串

    public static final Creator<SDPayInfoEntity> CREATOR = new Creator<SDPayInfoEntity>() {
        @Override
        public SDPayInfoEntity createFromParcel(Parcel source) {
            return new SDPayInfoEntity(source);
        }

        @Override
        public SDPayInfoEntity[] newArray(int size) {
            return new SDPayInfoEntity[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderString() {
        return orderString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        dest.writeString(this.appId);
        dest.writeString(this.partnerId);
        dest.writeString(this.prepayId);
        dest.writeString(this.nonceStr);
        dest.writeString(this.timeStamp);
        dest.writeString(this.packageValue);
        dest.writeString(this.sign);
        dest.writeString(this.orderString);
    }

    protected SDPayInfoEntity(Parcel in) {
        this.appId = in.readString();
        this.partnerId = in.readString();
        this.prepayId = in.readString();
        this.nonceStr = in.readString();
        this.timeStamp = in.readString();
        this.packageValue = in.readString();
        this.sign = in.readString();
        this.orderString = in.readString();
    }
}
