/*
 * Bundles three summary counters, each made of a key, a value, a unit and a link URL: family
 * members, a bill, and paper orders. The object travels between components as a Parcelable. Its
 * constructor reads twelve values in the same order writeToParcel writes them. The two counts are
 * ints and sit among the strings, so every read must use the same type as the write at that
 * position. No constructor takes plain values, so instances come from a Parcel and are then
 * changed through the setters.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceEntity implements Parcelable {
    /**
     * First group: the family-member count with its key, unit text and link URL.
     */
    private String familyMemberKey;
    private int familyMemberNumber;
    private String familyMemberNumberUnit;
    private String userFamilyLinkUrl;

    /**
     * Second group: the bill. Its value is a String rather than an int, so it is shown as given
     * and never summed.
     */
    private String myBillKey;
    private String myBill;
    private String myBillUnit;
    private String myBillUrl;

    /**
     * Third group: the paper-order count with its key, unit text and link URL.
     */
    private String paperOrderKey;
    private int paperOrderNumber;
    private String paperOrderNumberUnit;
    private String paperOrderUrl;

    protected InsuranceEntity(Parcel in) {
        familyMemberKey = in.readString();
        // readInt must line up with the writeInt at the same position. Reading a string here would
        // misread every value that follows.
        familyMemberNumber = in.readInt();
        familyMemberNumberUnit = in.readString();
        userFamilyLinkUrl = in.readString();
        myBillKey = in.readString();
        myBill = in.readString();
        myBillUnit = in.readString();
        myBillUrl = in.readString();
        paperOrderKey = in.readString();
        // The second int read. It pairs with writeInt(paperOrderNumber), the tenth value written.
        paperOrderNumber = in.readInt();
        paperOrderNumberUnit = in.readString();
        paperOrderUrl = in.readString();
    }

    /**
     * The framework finds this CREATOR by its name through reflection. newArray sizes arrays when
     * a typed array of these objects is unparcelled.
     */
    public static final Creator<InsuranceEntity> CREATOR = new Creator<InsuranceEntity>() {
        @Override
        public InsuranceEntity createFromParcel(Parcel in) {
            return new InsuranceEntity(in);
        }

        @Override
        public InsuranceEntity[] newArray(int size) {
            return new InsuranceEntity[size];
        }
    };

    public String getFamilyMemberKey() {
        return familyMemberKey;
    }

    /**
     * The count is an int, so it is 0, not null, when it was never set.
     */
    public int getFamilyMemberNumber() {
        return familyMemberNumber;
    }

    public String getFamilyMemberNumberUnit() {
        return familyMemberNumberUnit;
    }

    public String getMyBill() {
        return myBill;
    }

    public String getMyBillKey() {
        return myBillKey;
    }

    public String getMyBillUnit() {
        return myBillUnit;
    }

    public String getMyBillUrl() {
        return myBillUrl;
    }

    public String getPaperOrderKey() {
        return paperOrderKey;
    }

    public int getPaperOrderNumber() {
        return paperOrderNumber;
    }

    public String getPaperOrderNumberUnit() {
        return paperOrderNumberUnit;
    }

    public String getPaperOrderUrl() {
        return paperOrderUrl;
    }

    public String getUserFamilyLinkUrl() {
        return userFamilyLinkUrl;
    }

    public void setFamilyMemberKey(String familyMemberKey) {
        this.familyMemberKey = familyMemberKey;
    }

    public void setFamilyMemberNumber(int familyMemberNumber) {
        this.familyMemberNumber = familyMemberNumber;
    }

    public void setFamilyMemberNumberUnit(String familyMemberNumberUnit) {
        this.familyMemberNumberUnit = familyMemberNumberUnit;
    }

    public void setMyBill(String myBill) {
        this.myBill = myBill;
    }

    public void setMyBillKey(String myBillKey) {
        this.myBillKey = myBillKey;
    }

    public void setMyBillUnit(String myBillUnit) {
        this.myBillUnit = myBillUnit;
    }

    public void setMyBillUrl(String myBillUrl) {
        this.myBillUrl = myBillUrl;
    }

    public void setPaperOrderKey(String paperOrderKey) {
        this.paperOrderKey = paperOrderKey;
    }

    public void setPaperOrderNumber(int paperOrderNumber) {
        this.paperOrderNumber = paperOrderNumber;
    }

    public void setPaperOrderNumberUnit(String paperOrderNumberUnit) {
        this.paperOrderNumberUnit = paperOrderNumberUnit;
    }

    public void setPaperOrderUrl(String paperOrderUrl) {
        this.paperOrderUrl = paperOrderUrl;
    }

    public void setUserFamilyLinkUrl(String userFamilyLinkUrl) {
        this.userFamilyLinkUrl = userFamilyLinkUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the constructor read by read. For example, swapping
        // familyMemberKey with familyMemberNumber would make readString consume the int's bytes.
        dest.writeString(familyMemberKey);
        dest.writeInt(familyMemberNumber);
        dest.writeString(familyMemberNumberUnit);
        dest.writeString(userFamilyLinkUrl);
        dest.writeString(myBillKey);
        dest.writeString(myBill);
        dest.writeString(myBillUnit);
        dest.writeString(myBillUrl);
        dest.writeString(paperOrderKey);
        dest.writeInt(paperOrderNumber);
        dest.writeString(paperOrderNumberUnit);
        dest.writeString(paperOrderUrl);
    }
}
