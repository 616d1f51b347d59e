/*
 * Collects string fields describing an order and its policy, together with a list of
 * InsuredUserInfoEntity records, and moves them through a Parcel. writeToParcel writes ten strings
 * and then the list, and the Parcel constructor reads them back in that order. It uses
 * InsuredUserInfoEntity.CREATOR for each element, so both classes' field orders must stay in step.
 * Unlike the other entities here, this class also has a public no-argument constructor.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaySuccessEntity implements Parcelable {

    private String insuredUserName;    // 投保人或被保人（多人代表一家人）
    private String insuranceProductName; // 商品名称
    private String premium;
    private String effectTime;
    private String invalidTime;
    private String detailUrl;
    private String receiptUrl;
    private String orderNo;
    private String policyNo;
    private String baseProductNo;
    /**
     * This may be null. A null list is written to the Parcel as a length of -1 and comes back as
     * null, not as an empty list.
     */
    private List<InsuredUserInfoEntity> insuredUserInfoList;

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public String getInsuranceProductName() {
        return insuranceProductName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public List<InsuredUserInfoEntity> getInsuredUserInfoList() {
        return insuredUserInfoList;
    }

    public String getInsuredUserName() {
        return insuredUserName;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPremium() {
        return premium;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setInsuranceProductName(String insuranceProductName) {
        this.insuranceProductName = insuranceProductName;
    }

    public void setInsuredUserInfoList(List<InsuredUserInfoEntity> insuredUserInfoList) {
        this.insuredUserInfoList = insuredUserInfoList;
    }

    public void setInsuredUserName(String insuredUserName) {
        this.insuredUserName = insuredUserName;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insuredUserName);
        dest.writeString(this.insuranceProductName);
        dest.writeString(this.premium);
        dest.writeString(this.effectTime);
        dest.writeString(this.invalidTime);
        dest.writeString(this.detailUrl);
        dest.writeString(this.receiptUrl);
        dest.writeString(this.orderNo);
        dest.writeString(this.policyNo);
        dest.writeString(this.baseProductNo);
        // Writes the list size first, then each element through its own writeToParcel, preceded by
        // a marker saying whether it is null. For example, two insured users become the int 2
        // followed by two marked records of five strings each.
        dest.writeTypedList(this.insuredUserInfoList);
    }

    /**
     * Lets the entity be created empty and filled with setters before it is parceled.
     */
    public PaySuccessEntity() {
    }

    protected PaySuccessEntity(Parcel in) {
        this.insuredUserName = in.readString();
        this.insuranceProductName = in.readString();
        this.premium = in.readString();
        this.effectTime = in.readString();
        this.invalidTime = in.readString();
        this.detailUrl = in.readString();
        this.receiptUrl = in.readString();
        this.orderNo = in.readString();
        this.policyNo = in.readString();
        this.baseProductNo = in.readString();
        // This must come last, matching writeToParcel. It builds an ArrayList with
        // InsuredUserInfoEntity.CREATOR, or returns null when -1 was written.
        this.insuredUserInfoList = in.createTypedArrayList(InsuredUserInfoEntity.CREATOR);
    }

    /**
     * Declaring this after the constructors is allowed, because the platform finds it by the
     * static field name CREATOR wherever it sits.
     */
    public static final Parcelable.Creator<PaySuccessEntity> CREATOR = new Parcelable.Creator<PaySuccessEntity>() {
        @Override
        public PaySuccessEntity createFromParcel(Parcel source) {
            return new PaySuccessEntity(source);
        }

        @Override
        public PaySuccessEntity[] newArray(int size) {
            return new PaySuccessEntity[size];
        }
    };
}
