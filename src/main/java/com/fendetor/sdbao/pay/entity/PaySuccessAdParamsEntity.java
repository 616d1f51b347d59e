/*
 * Carries four string values as a Parcelable so they can be handed between Android components. The
 * Parcel constructor reads them back in the order writeToParcel writes them, and any null field
 * reads back as null.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySuccessAdParamsEntity implements Parcelable {
    public static final Creator<PaySuccessAdParamsEntity> CREATOR = new Creator<PaySuccessAdParamsEntity>() {
        @Override
        public PaySuccessAdParamsEntity createFromParcel(Parcel in) {
            return new PaySuccessAdParamsEntity(in);
        }

        @Override
        public PaySuccessAdParamsEntity[] newArray(int size) {
            return new PaySuccessAdParamsEntity[size];
        }
    };

    private String gender;
    private String age;
    private String lastInsuredType;
    private String insuranceNum;

    /**
     * The order here must match writeToParcel exactly. Values are stored by position, so swapping
     * two lines silently swaps their contents instead of raising an error.
     */
    protected PaySuccessAdParamsEntity(Parcel in) {
        gender = in.readString();
        age = in.readString();
        lastInsuredType = in.readString();
        insuranceNum = in.readString();
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getInsuranceNum() {
        return insuranceNum;
    }

    public String getLastInsuredType() {
        return lastInsuredType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInsuranceNum(String insuranceNum) {
        this.insuranceNum = insuranceNum;
    }

    public void setLastInsuredType(String lastInsuredType) {
        this.lastInsuredType = lastInsuredType;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gender);
        dest.writeString(age);
        dest.writeString(lastInsuredType);
        dest.writeString(insuranceNum);
    }
}
