/*
 * Stores a name and a yes/no flag for one entry of HomeHeadMyPolicyInsuranceEntity's list, whose
 * Parcel code writes and rebuilds each entry through this class's writeToParcel and CREATOR.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeadMyPolicyInsuranceItemEntity implements Parcelable {
    private String name;
    private boolean hasBuyInsurance;

    public String getName() {
        return name;
    }

    public boolean isHasBuyInsurance() {
        return hasBuyInsurance;
    }

    public void setHasBuyInsurance(boolean hasBuyInsurance) {
        this.hasBuyInsurance = hasBuyInsurance;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.hasBuyInsurance ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads name first and the flag byte second, matching the write order.
     */
    protected HomeHeadMyPolicyInsuranceItemEntity(Parcel in) {
        this.name = in.readString();
        this.hasBuyInsurance = in.readByte() != 0;
    }

    public static final Creator<HomeHeadMyPolicyInsuranceItemEntity> CREATOR = new Creator<HomeHeadMyPolicyInsuranceItemEntity>() {
        @Override
        public HomeHeadMyPolicyInsuranceItemEntity createFromParcel(Parcel source) {
            return new HomeHeadMyPolicyInsuranceItemEntity(source);
        }

        @Override
        public HomeHeadMyPolicyInsuranceItemEntity[] newArray(int size) {
            return new HomeHeadMyPolicyInsuranceItemEntity[size];
        }
    };
}
