/*
 * Holds one insurance entry for a family member as plain fields with getters and setters, and lets
 * Android flatten it into a Parcel and rebuild it. writeToParcel and the protected Parcel
 * constructor form a pair. The constructor reads the sixteen values (three ints and thirteen
 * strings) in exactly the order they were written, so the two methods must change together.
 * CREATOR is what Parcel readers, including the list reading in MineFamilyItemEntityV2, call to
 * rebuild instances.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineFamilyInsuranceItemEntityV2 implements Parcelable{
    /**
     * Built through the no-argument constructor, the string fields start as null and the int
     * fields as 0. They keep those values until a setter or the Parcel constructor fills them.
     */
    private String pointProductName;
    private int pointProductType;
    private String productName;
    private String riskLabel;
    private String riskLinkUrl;
    private String buttonUrl;
    private int riskLinkType;
    private int safeStatus;
    private String safeStatusDesc;
    private String cardDesc;
    private String cardLinkUrl;
    private String cardDescHighlight;
    private String firstButtonDesc;
    private String paySuccessDate;
    private String safeDeadline;
    private String linkUrl;


    /**
     * The class also declares a Parcel constructor, so Java adds no implicit one. This constructor
     * is what allows an empty instance to be filled through setters.
     */
    public MineFamilyInsuranceItemEntityV2() {
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardDescHighlight() {
        return cardDescHighlight;
    }

    public String getCardLinkUrl() {
        return cardLinkUrl;
    }

    public String getFirstButtonDesc() {
        return firstButtonDesc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPaySuccessDate() {
        return paySuccessDate;
    }

    public String getPointProductName() {
        return pointProductName;
    }

    public int getPointProductType() {
        return pointProductType;
    }

    public String getProductName() {
        return productName;
    }

    public String getRiskLabel() {
        return riskLabel;
    }

    public int getRiskLinkType() {
        return riskLinkType;
    }

    public String getRiskLinkUrl() {
        return riskLinkUrl;
    }

    public String getSafeDeadline() {
        return safeDeadline;
    }

    public int getSafeStatus() {
        return safeStatus;
    }

    public String getSafeStatusDesc() {
        return safeStatusDesc;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardDescHighlight(String cardDescHighlight) {
        this.cardDescHighlight = cardDescHighlight;
    }

    public void setCardLinkUrl(String cardLinkUrl) {
        this.cardLinkUrl = cardLinkUrl;
    }

    public void setFirstButtonDesc(String firstButtonDesc) {
        this.firstButtonDesc = firstButtonDesc;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPaySuccessDate(String paySuccessDate) {
        this.paySuccessDate = paySuccessDate;
    }

    public void setPointProductName(String pointProductName) {
        this.pointProductName = pointProductName;
    }

    public void setPointProductType(int pointProductType) {
        this.pointProductType = pointProductType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRiskLabel(String riskLabel) {
        this.riskLabel = riskLabel;
    }

    public void setRiskLinkType(int riskLinkType) {
        this.riskLinkType = riskLinkType;
    }

    public void setRiskLinkUrl(String riskLinkUrl) {
        this.riskLinkUrl = riskLinkUrl;
    }

    public void setSafeDeadline(String safeDeadline) {
        this.safeDeadline = safeDeadline;
    }

    public void setSafeStatus(int safeStatus) {
        this.safeStatus = safeStatus;
    }

    public void setSafeStatusDesc(String safeStatusDesc) {
        this.safeStatusDesc = safeStatusDesc;
    }


    /**
     * Android finds this public static field by the exact name CREATOR when rebuilding the object
     * from a Parcel. createFromParcel delegates to the protected constructor, so the read order is
     * kept in one place.
     */
    public static final Creator<MineFamilyInsuranceItemEntityV2> CREATOR = new Creator<MineFamilyInsuranceItemEntityV2>() {
        @Override
        public MineFamilyInsuranceItemEntityV2 createFromParcel(Parcel source) {
            return new MineFamilyInsuranceItemEntityV2(source);
        }

        @Override
        public MineFamilyInsuranceItemEntityV2[] newArray(int size) {
            // Every slot of the returned array starts as null.
            return new MineFamilyInsuranceItemEntityV2[size];
        }
    };

    /**
     * Zero means the flattened data holds no file descriptors, which fits because only ints and
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is part of the format. riskLinkUrl goes before riskLabel, and cardLinkUrl
        // before cardDesc, unlike the field declarations. If two strings such as cardDesc and
        // cardLinkUrl were swapped on one side only, reading would not fail, but each would
        // receive the other's text. Moving an int among the strings would shift every later read.
        dest.writeString(this.pointProductName);
        dest.writeInt(this.pointProductType);
        dest.writeString(this.productName);
        dest.writeString(this.riskLinkUrl);
        dest.writeInt(this.riskLinkType);
        dest.writeInt(this.safeStatus);
        dest.writeString(this.safeStatusDesc);
        dest.writeString(this.riskLabel);
        dest.writeString(this.cardLinkUrl);
        dest.writeString(this.cardDesc);
        dest.writeString(this.firstButtonDesc);
        dest.writeString(this.paySuccessDate);
        dest.writeString(this.cardDescHighlight);
        dest.writeString(this.buttonUrl);
        dest.writeString(this.linkUrl);
        dest.writeString(this.safeDeadline);
    }

    /**
     * Reads in the same sequence that writeToParcel writes. A null string written by writeString
     * comes back as null, so unset fields survive the round trip.
     */
    protected MineFamilyInsuranceItemEntityV2(Parcel in) {
        this.pointProductName = in.readString();
        this.pointProductType = in.readInt();
        this.productName = in.readString();
        this.riskLinkUrl = in.readString();
        this.riskLinkType = in.readInt();
        this.safeStatus = in.readInt();
        this.safeStatusDesc = in.readString();
        this.riskLabel = in.readString();
        this.cardLinkUrl = in.readString();
        this.cardDesc = in.readString();
        this.firstButtonDesc = in.readString();
        this.paySuccessDate = in.readString();
        this.cardDescHighlight = in.readString();
        this.buttonUrl = in.readString();
        this.linkUrl = in.readString();
        // safeDeadline is the last value on both sides. Adding a field means appending it after
        // this read and after the matching writeString, so the two sequences stay identical.
        this.safeDeadline = in.readString();
    }
}
