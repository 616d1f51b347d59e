/*
 * Describes one insurance product entry: a product name and type code, a risk link, a status code
 * with description text, and a general link. It travels as a Parcelable. writeToParcel writes four
 * strings and two ints, and the Parcel constructor reads them back in the same mixed order. Unlike
 * most types here, it also has a public no-argument constructor, so code can create an empty item
 * and fill it through the setters.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineFamilyInsuranceItemEntityV1 implements Parcelable {
    private String pointProductName;
    /**
     * A numeric product type code. It is 0 when never set.
     */
    private int pointProductType;
    private String riskLinkUrl;
    /**
     * A status code paired with safeStatusDesc, which holds its display text. Both are stored as
     * given with no mapping between them.
     */
    private int safeStatus;
    private String safeStatusDesc;
    private String linkUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPointProductName() {
        return pointProductName;
    }

    public int getPointProductType() {
        return pointProductType;
    }

    public String getRiskLinkUrl() {
        return riskLinkUrl;
    }

    public int getSafeStatus() {
        return safeStatus;
    }

    public String getSafeStatusDesc() {
        return safeStatusDesc;
    }

    /**
     * The parameter is capitalized, so the plain assignment targets the field without needing
     * this.
     */
    public void setLinkUrl(String LinkUrl) {
        linkUrl = LinkUrl;
    }

    public void setPointProductName(String pointProductName) {
        this.pointProductName = pointProductName;
    }

    public void setPointProductType(int pointProductType) {
        this.pointProductType = pointProductType;
    }

    public void setRiskLinkUrl(String riskLinkUrl) {
        this.riskLinkUrl = riskLinkUrl;
    }

    public void setSafeStatus(int safeStatus) {
        this.safeStatus = safeStatus;
    }

    public void setSafeStatusDesc(String safeStatusDesc) {
        this.safeStatusDesc = safeStatusDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, int, string, string. Each readInt or readString in the
        // constructor must match this order position by position.
        dest.writeString(this.pointProductName);
        dest.writeInt(this.pointProductType);
        dest.writeString(this.riskLinkUrl);
        dest.writeInt(this.safeStatus);
        dest.writeString(this.safeStatusDesc);
        dest.writeString(this.linkUrl);
    }

    /**
     * Leaves both ints at 0 and all strings null until the setters run.
     */
    public MineFamilyInsuranceItemEntityV1() {
    }

    /**
     * Mirrors writeToParcel: for example, safeStatus is the fourth value and is read with readInt,
     * because it was written with writeInt.
     */
    protected MineFamilyInsuranceItemEntityV1(Parcel in) {
        this.pointProductName = in.readString();
        this.pointProductType = in.readInt();
        this.riskLinkUrl = in.readString();
        this.safeStatus = in.readInt();
        this.safeStatusDesc = in.readString();
        this.linkUrl = in.readString();
    }

    /**
     * The framework locates this CREATOR by its name through reflection to rebuild items, and to
     * size arrays of them, from a Parcel.
     */
    public static final Creator<MineFamilyInsuranceItemEntityV1> CREATOR = new Creator<MineFamilyInsuranceItemEntityV1>() {
        @Override
        public MineFamilyInsuranceItemEntityV1 createFromParcel(Parcel source) {
            return new MineFamilyInsuranceItemEntityV1(source);
        }

        @Override
        public MineFamilyInsuranceItemEntityV1[] newArray(int size) {
            return new MineFamilyInsuranceItemEntityV1[size];
        }
    };
}
