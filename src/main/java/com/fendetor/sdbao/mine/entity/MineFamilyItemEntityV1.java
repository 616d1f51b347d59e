/*
 * Describes one family member entry: a name, a link for that name, a relation flag with its text,
 * and a list of MineFamilyInsuranceItemEntityV1 entries, all carried through Android Parcels.
 * writeToParcel and the protected constructor share one order of five values. The boolean travels
 * as a byte, and the list travels as a typed list whose elements are rebuilt with
 * MineFamilyInsuranceItemEntityV1.CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineFamilyItemEntityV1 implements Parcelable{

    private String userName;
    private String userNameLinkUrl;
    private boolean relTypeExist;
    private String relTypeDesc;
    private List<MineFamilyInsuranceItemEntityV1> riskConfigInfoList;

    public MineFamilyItemEntityV1() {
    }


    public String getRelTypeDesc() {
        return relTypeDesc;
    }

    public List<MineFamilyInsuranceItemEntityV1> getRiskConfigInfoList() {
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

    public void setRelTypeDesc(String relTypeDesc) {
        this.relTypeDesc = relTypeDesc;
    }

    public void setRelTypeExist(boolean relTypeExist) {
        this.relTypeExist = relTypeExist;
    }

    public void setRiskConfigInfoList(List<MineFamilyInsuranceItemEntityV1> riskConfigInfoList) {
        this.riskConfigInfoList = riskConfigInfoList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameLinkUrl(String userNameLinkUrl) {
        this.userNameLinkUrl = userNameLinkUrl;
    }


    public static final Creator<MineFamilyItemEntityV1> CREATOR = new Creator<MineFamilyItemEntityV1>() {
        @Override
        public MineFamilyItemEntityV1 createFromParcel(Parcel source) {
            return new MineFamilyItemEntityV1(source);
        }

        @Override
        public MineFamilyItemEntityV1[] newArray(int size) {
            return new MineFamilyItemEntityV1[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userNameLinkUrl);
        // true is written as 1 and false as 0. The constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.relTypeExist ? (byte) 1 : (byte) 0);
        dest.writeString(this.relTypeDesc);
        // writeTypedList first writes a length, or -1 for a null list, and then each element's own
        // writeToParcel output.
        dest.writeTypedList(this.riskConfigInfoList);
    }

    protected MineFamilyItemEntityV1(Parcel in) {
        this.userName = in.readString();
        this.userNameLinkUrl = in.readString();
        this.relTypeExist = in.readByte() != 0;
        this.relTypeDesc = in.readString();
        // createTypedArrayList returns null when -1 was written and an empty ArrayList for length
        // 0. Otherwise it returns a new ArrayList, so a list of any other List type comes back as
        // an ArrayList.
        this.riskConfigInfoList = in.createTypedArrayList(MineFamilyInsuranceItemEntityV1.CREATOR);
    }
}
