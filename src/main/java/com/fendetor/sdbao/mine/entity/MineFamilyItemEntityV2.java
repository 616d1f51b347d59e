/*
 * Describes one family member entry. It adds a repetition flag and a head image link to the fields
 * of MineFamilyItemEntityV1 and holds MineFamilyInsuranceItemEntityV2 entries instead.
 * writeToParcel and the protected Parcel constructor must handle the same seven values in the same
 * order, and the list is rebuilt through MineFamilyInsuranceItemEntityV2.CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineFamilyItemEntityV2 implements Parcelable{

    private boolean relTypeExist;
    private boolean repetition;
    private String userName;
    private String userNameLinkUrl;
    private String relTypeDesc;
    private String headImageUrl;
    /**
     * Stays null until it is set or read from a Parcel. This class gives callers that iterate it
     * no empty-list default.
     */
    private List<MineFamilyInsuranceItemEntityV2> riskConfigInfoList;

    public MineFamilyItemEntityV2() {
    }


    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getRelTypeDesc() {
        return relTypeDesc;
    }

    public List<MineFamilyInsuranceItemEntityV2> getRiskConfigInfoList() {
        return riskConfigInfoList;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNameLinkUrl() {
        return userNameLinkUrl;
    }

    public boolean isRelTypeExist() {
        return relTypeExist;
    }

    public boolean isRepetition() {
        return repetition;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setRelTypeDesc(String relTypeDesc) {
        this.relTypeDesc = relTypeDesc;
    }

    public void setRelTypeExist(boolean relTypeExist) {
        this.relTypeExist = relTypeExist;
    }

    public void setRepetition(boolean repetition) {
        this.repetition = repetition;
    }

    public void setRiskConfigInfoList(List<MineFamilyInsuranceItemEntityV2> riskConfigInfoList) {
        this.riskConfigInfoList = riskConfigInfoList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameLinkUrl(String userNameLinkUrl) {
        this.userNameLinkUrl = userNameLinkUrl;
    }

    public static final Creator<MineFamilyItemEntityV2> CREATOR = new Creator<MineFamilyItemEntityV2>() {
        @Override
        public MineFamilyItemEntityV2 createFromParcel(Parcel source) {
            return new MineFamilyItemEntityV2(source);
        }

        @Override
        public MineFamilyItemEntityV2[] newArray(int size) {
            return new MineFamilyItemEntityV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both booleans come first here, whereas MineFamilyItemEntityV1 starts with strings, so
        // the Parcel layouts of the two classes are not interchangeable. Each boolean is written
        // as 1 for true and 0 for false.
        dest.writeByte(this.relTypeExist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.repetition ? (byte) 1 : (byte) 0);
        dest.writeString(this.userName);
        dest.writeString(this.userNameLinkUrl);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.relTypeDesc);
        // A null list is written as length -1 and read back as null. An empty list returns as an
        // empty ArrayList.
        dest.writeTypedList(this.riskConfigInfoList);
    }

    /**
     * Follows writeToParcel step for step: two bytes, then four strings (userName,
     * userNameLinkUrl, headImageUrl, relTypeDesc), then the list.
     */
    protected MineFamilyItemEntityV2(Parcel in) {
        this.relTypeExist = in.readByte() != 0;
        this.repetition = in.readByte() != 0;
        this.userName = in.readString();
        this.userNameLinkUrl = in.readString();
        this.headImageUrl = in.readString();
        this.relTypeDesc = in.readString();
        this.riskConfigInfoList = in.createTypedArrayList(MineFamilyInsuranceItemEntityV2.CREATOR);
    }
}
