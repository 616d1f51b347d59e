/*
 * Carries the result of a one-key login number lookup: phone number, operator, agreement name and
 * URL, an error code and the boolean ifNumberResult. It is Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor must handle the same six fields in
 * the same order, and Android rebuilds instances through CREATOR.
 */
package com.zenvotia.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一键登录结果实体类
 */
public class OneLoginResultBean implements Parcelable {

    private String agreementName;
    private String agreementUrl;
    private boolean ifNumberResult;
    private String numberResultErrorCode;
    private String operator;
    private String phoneNum;

    public OneLoginResultBean() {
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getNumberResultErrorCode() {
        return numberResultErrorCode;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isIfNumberResult() {
        return ifNumberResult;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setIfNumberResult(boolean ifNumberResult) {
        this.ifNumberResult = ifNumberResult;
    }

    public void setNumberResultErrorCode(String numberResultErrorCode) {
        this.numberResultErrorCode = numberResultErrorCode;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is phoneNum, flag, operator, agreement name, agreement URL, error code,
        // which differs from declaration order; the Parcel constructor must follow this exact
        // sequence or values land in the wrong fields.
        dest.writeString(this.phoneNum);
        // The flag is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.ifNumberResult ? (byte) 1 : (byte) 0);
        dest.writeString(this.operator);
        dest.writeString(this.agreementName);
        dest.writeString(this.agreementUrl);
        dest.writeString(this.numberResultErrorCode);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any nonzero flag byte becomes true.
     */
    protected OneLoginResultBean(Parcel in) {
        this.phoneNum = in.readString();
        this.ifNumberResult = in.readByte() != 0;
        this.operator = in.readString();
        this.agreementName = in.readString();
        this.agreementUrl = in.readString();
        this.numberResultErrorCode = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OneLoginResultBean> CREATOR = new Parcelable.Creator<OneLoginResultBean>() {
        @Override
        public OneLoginResultBean createFromParcel(Parcel source) {
            return new OneLoginResultBean(source);
        }

        @Override
        public OneLoginResultBean[] newArray(int size) {
            return new OneLoginResultBean[size];
        }
    };
}
