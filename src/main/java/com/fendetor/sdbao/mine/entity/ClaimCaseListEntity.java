/*
 * Holds one claim case's display fields, all as strings, and carries them between Android
 * components inside a Parcel. The Parcel constructor reads the seven strings in the same order
 * writeToParcel writes them, so the two lists must always change together. CREATOR is the hook the
 * framework calls to rebuild an instance, or an array of them, from a Parcel. The only constructor
 * shown takes a Parcel, so new instances are built from a Parcel and then adjusted through the
 * setters.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimCaseListEntity implements Parcelable {
    private String nickName;
    private String age;
    private String symptom;
    private String alreadyPaymentAmount;
    private String caseOverview;
    private String caseDetail;
    private String picture;

    /**
     * A Parcel stores values by position, not by name, so moving any read here without the
     * matching write in writeToParcel shifts every later string into the wrong field.
     */
    protected ClaimCaseListEntity(Parcel in) {
        nickName = in.readString();
        age = in.readString();
        symptom = in.readString();
        alreadyPaymentAmount = in.readString();
        caseOverview = in.readString();
        caseDetail = in.readString();
        picture = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework finds it by
     * reflection, so renaming it breaks unparcelling.
     */
    public static final Creator<ClaimCaseListEntity> CREATOR = new Creator<ClaimCaseListEntity>() {
        @Override
        public ClaimCaseListEntity createFromParcel(Parcel in) {
            return new ClaimCaseListEntity(in);
        }

        @Override
        public ClaimCaseListEntity[] newArray(int size) {
            return new ClaimCaseListEntity[size];
        }
    };

    public String getAge() {
        return age;
    }

    /**
     * The paid amount stays a String, so no number parsing, rounding or currency formatting
     * happens here.
     */
    public String getAlreadyPaymentAmount() {
        return alreadyPaymentAmount;
    }

    public String getCaseDetail() {
        return caseDetail;
    }

    public String getCaseOverview() {
        return caseOverview;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPicture() {
        return picture;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlreadyPaymentAmount(String alreadyPaymentAmount) {
        this.alreadyPaymentAmount = alreadyPaymentAmount;
    }

    public void setCaseDetail(String caseDetail) {
        this.caseDetail = caseDetail;
    }

    public void setCaseOverview(String caseOverview) {
        this.caseOverview = caseOverview;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives it back as null, so unset fields
        // survive the round trip as null.
        dest.writeString(nickName);
        dest.writeString(age);
        dest.writeString(symptom);
        dest.writeString(alreadyPaymentAmount);
        dest.writeString(caseOverview);
        dest.writeString(caseDetail);
        dest.writeString(picture);
    }
}
