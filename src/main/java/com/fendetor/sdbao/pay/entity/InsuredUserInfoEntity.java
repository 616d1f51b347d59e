/*
 * Holds one insured person's details as strings and carries them between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the five fields in the
 * same order, because a Parcel stores values by position rather than by name. The CREATOR is what
 * the platform calls to rebuild the object.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuredUserInfoEntity  implements Parcelable{
    /**
     * The platform looks this up by its exact name, CREATOR. PaySuccessEntity also passes it to
     * createTypedArrayList to rebuild each element of its insured user list.
     */
    public static final Creator<InsuredUserInfoEntity> CREATOR = new Creator<InsuredUserInfoEntity>() {
        @Override
        public InsuredUserInfoEntity createFromParcel(Parcel in) {
            return new InsuredUserInfoEntity(in);
        }

        @Override
        public InsuredUserInfoEntity[] newArray(int size) {
            return new InsuredUserInfoEntity[size];
        }
    };
    private String insuredIdCard;
    private String insuredName;
    private String insuredMobile;
    private String hasSocialSecurity;
    private String relType;

    /**
     * This is the only constructor, and it reads the fields in the exact order writeToParcel
     * writes them. Adding a field means adding it at the same position in both; otherwise later
     * values land in the wrong fields.
     */
    protected InsuredUserInfoEntity(Parcel in) {
        insuredIdCard = in.readString();
        insuredName = in.readString();
        insuredMobile = in.readString();
        hasSocialSecurity = in.readString();
        relType = in.readString();
    }

    public String getHasSocialSecurity() {
        return hasSocialSecurity;
    }

    public String getInsuredIdCard() {
        return insuredIdCard;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public String getRelType() {
        return relType;
    }

    public void setHasSocialSecurity(String hasSocialSecurity) {
        this.hasSocialSecurity = hasSocialSecurity;
    }

    public void setInsuredIdCard(String insuredIdCard) {
        this.insuredIdCard = insuredIdCard;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insuredIdCard);
        dest.writeString(insuredName);
        dest.writeString(insuredMobile);
        dest.writeString(hasSocialSecurity);
        dest.writeString(relType);
    }
}
