/*
 * Holds the result of looking up the device's phone number for one-click login: the number, a
 * lookup-result flag, operator details, an agreement name and link, and error code and text. It is
 * a plain mutable bean. It implements Parcelable so it can travel in an Intent or Bundle; fields
 * are written in a fixed order and read back in that same order.
 */
package com.zenvotia.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDOneLoginPhoneBean implements Parcelable {
    private String phoneNum;
    private boolean ifNumberResult;
    private String operatorType;
    private String operator;
    private String agreementName;
    private String agreementUrl;
    private String numberResultErrorCode;
    private String numberResultErrorInfo;
    private String oneLoginTokenErrorInfo;

    /**
     * Leaves every String field null and ifNumberResult false until the setters fill them in.
     */
    public SDOneLoginPhoneBean() {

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

    public String getNumberResultErrorInfo() {
        return numberResultErrorInfo;
    }

    public String getOneLoginTokenErrorInfo() {
        return oneLoginTokenErrorInfo;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorType() {
        return operatorType;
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

    public void setNumberResultErrorInfo(String numberResultErrorInfo) {
        this.numberResultErrorInfo = numberResultErrorInfo;
    }

    public void setOneLoginTokenErrorInfo(String oneLoginTokenErrorInfo) {
        this.oneLoginTokenErrorInfo = oneLoginTokenErrorInfo;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public int describeContents() {
        // Returning zero declares that the bean holds no file descriptors or other special
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly. Adding,
        // removing or reordering a field on only one side shifts every later value. For example,
        // swapping operatorType and operator here would give each field the other's string when
        // the bean is read back.
        dest.writeString(this.phoneNum);
        dest.writeByte(this.ifNumberResult ? (byte) 1 : (byte) 0);
        dest.writeString(this.operatorType);
        dest.writeString(this.operator);
        dest.writeString(this.agreementName);
        dest.writeString(this.agreementUrl);
        dest.writeString(this.numberResultErrorCode);
        dest.writeString(this.numberResultErrorInfo);
        dest.writeString(this.oneLoginTokenErrorInfo);
    }

    protected SDOneLoginPhoneBean(Parcel in) {
        this.phoneNum = in.readString();
        // The boolean travels as one byte. Any nonzero byte reads back as true, so the 1 written
        // for true and the 0 written for false both round-trip unchanged.
        this.ifNumberResult = in.readByte() != 0;
        this.operatorType = in.readString();
        this.operator = in.readString();
        this.agreementName = in.readString();
        this.agreementUrl = in.readString();
        this.numberResultErrorCode = in.readString();
        this.numberResultErrorInfo = in.readString();
        this.oneLoginTokenErrorInfo = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild the bean from a Parcel.
     * createFromParcel delegates to the protected constructor above.
     */
    public static final Parcelable.Creator<SDOneLoginPhoneBean> CREATOR = new Parcelable.Creator<SDOneLoginPhoneBean>() {
        @Override
        public SDOneLoginPhoneBean createFromParcel(Parcel source) {
            return new SDOneLoginPhoneBean(source);
        }

        @Override
        public SDOneLoginPhoneBean[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Parcelable array
            // contract expects.
            return new SDOneLoginPhoneBean[size];
        }
    };
}
