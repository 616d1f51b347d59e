/*
 * Carries the insurance part of the home header. It holds a title; a family-member group and a
 * family-policy group, each with a title, count, unit, default value and link; then a service
 * type, three exclusive-service strings and a point status. The protected constructor and
 * writeToParcel walk the same sixteen values in the same order, and CREATOR connects the
 * constructor to Parcel readers. There is no public constructor, and the setters change fields in
 * place on an instance that has already been read.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable header block of member, policy and exclusive-service values for display. The two
 * counts and the service type are ints, and every other parcelled value is a string.
 */
public class HomeHeaderInsuranceEntity implements Parcelable {

    /**
     * Parcelling goes by position, so renaming this field alone does not change the parcel layout,
     * but getTittle and setTittle are public methods that callers use by name.
     */
    private String tittle;
    private String familyMemberTitle;
    /**
     * The counts are primitive ints and cannot be null, while the unit, default value and link
     * strings beside them may each be null.
     */
    private int familyMemberCount;
    private String familyMemberUnit;
    private String familyMemberDefaultValue;
    private String familyMemberLink;
    private String familyPolicyTitle;
    private int familyPolicyCount;
    private String familyPolicyUnit;
    private String familyPolicyDefaultValue;
    private String familyPolicyLink;
    private int serviceType;
    private String exclusiveServiceDesc;
    private String exclusiveServiceContent;
    private String exclusiveServiceLink;
    private String pointStatus;

    /**
     * Reads the title first, then five member values, then five policy values; within each group
     * the int count comes second, right after its title.
     */
    protected HomeHeaderInsuranceEntity(Parcel in) {
        tittle = in.readString();
        familyMemberTitle = in.readString();
        // This readInt must line up with the writeInt of familyMemberCount; a Parcel stores no
        // field names or types, so a read out of step corrupts this value and every value after
        // it.
        familyMemberCount = in.readInt();
        familyMemberUnit = in.readString();
        familyMemberDefaultValue = in.readString();
        familyMemberLink = in.readString();
        familyPolicyTitle = in.readString();
        familyPolicyCount = in.readInt();
        familyPolicyUnit = in.readString();
        familyPolicyDefaultValue = in.readString();
        familyPolicyLink = in.readString();
        // serviceType is read as an int straight after familyPolicyLink, the three
        // exclusive-service strings follow it, and pointStatus is the last value in the parcel.
        serviceType = in.readInt();
        exclusiveServiceDesc = in.readString();
        exclusiveServiceContent = in.readString();
        exclusiveServiceLink = in.readString();
        pointStatus = in.readString();
    }

    /**
     * Lets Parcel.readParcelable and typed-list readers rebuild this class; newArray only
     * allocates an array of the given size, filled with nulls.
     */
    public static final Creator<HomeHeaderInsuranceEntity> CREATOR = new Creator<HomeHeaderInsuranceEntity>() {
        @Override
        public HomeHeaderInsuranceEntity createFromParcel(Parcel in) {
            return new HomeHeaderInsuranceEntity(in);
        }

        @Override
        public HomeHeaderInsuranceEntity[] newArray(int size) {
            return new HomeHeaderInsuranceEntity[size];
        }
    };

    public String getExclusiveServiceContent() {
        return exclusiveServiceContent;
    }

    public String getExclusiveServiceDesc() {
        return exclusiveServiceDesc;
    }

    public String getExclusiveServiceLink() {
        return exclusiveServiceLink;
    }

    public int getFamilyMemberCount() {
        return familyMemberCount;
    }

    public String getFamilyMemberDefaultValue() {
        return familyMemberDefaultValue;
    }

    public String getFamilyMemberLink() {
        return familyMemberLink;
    }

    public String getFamilyMemberTitle() {
        return familyMemberTitle;
    }

    public String getFamilyMemberUnit() {
        return familyMemberUnit;
    }

    public int getFamilyPolicyCount() {
        return familyPolicyCount;
    }

    public String getFamilyPolicyDefaultValue() {
        return familyPolicyDefaultValue;
    }

    public String getFamilyPolicyLink() {
        return familyPolicyLink;
    }

    public String getFamilyPolicyTitle() {
        return familyPolicyTitle;
    }

    public String getFamilyPolicyUnit() {
        return familyPolicyUnit;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getTittle() {
        return tittle;
    }

    public void setExclusiveServiceContent(String exclusiveServiceContent) {
        this.exclusiveServiceContent = exclusiveServiceContent;
    }

    public void setExclusiveServiceDesc(String exclusiveServiceDesc) {
        this.exclusiveServiceDesc = exclusiveServiceDesc;
    }

    public void setExclusiveServiceLink(String exclusiveServiceLink) {
        this.exclusiveServiceLink = exclusiveServiceLink;
    }

    public void setFamilyMemberCount(int familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    public void setFamilyMemberDefaultValue(String familyMemberDefaultValue) {
        this.familyMemberDefaultValue = familyMemberDefaultValue;
    }

    public void setFamilyMemberLink(String familyMemberLink) {
        this.familyMemberLink = familyMemberLink;
    }

    public void setFamilyMemberTitle(String familyMemberTitle) {
        this.familyMemberTitle = familyMemberTitle;
    }

    public void setFamilyMemberUnit(String familyMemberUnit) {
        this.familyMemberUnit = familyMemberUnit;
    }

    public void setFamilyPolicyCount(int familyPolicyCount) {
        this.familyPolicyCount = familyPolicyCount;
    }

    public void setFamilyPolicyDefaultValue(String familyPolicyDefaultValue) {
        this.familyPolicyDefaultValue = familyPolicyDefaultValue;
    }

    public void setFamilyPolicyLink(String familyPolicyLink) {
        this.familyPolicyLink = familyPolicyLink;
    }

    public void setFamilyPolicyTitle(String familyPolicyTitle) {
        this.familyPolicyTitle = familyPolicyTitle;
    }

    public void setFamilyPolicyUnit(String familyPolicyUnit) {
        this.familyPolicyUnit = familyPolicyUnit;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    /**
     * pointStatus is the last value parcelled, so new values appended after it in both the
     * constructor and writeToParcel leave all earlier positions unchanged.
     */
    public String getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    /**
     * Returns 0 because none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tittle);
        dest.writeString(familyMemberTitle);
        dest.writeInt(familyMemberCount);
        dest.writeString(familyMemberUnit);
        dest.writeString(familyMemberDefaultValue);
        dest.writeString(familyMemberLink);
        dest.writeString(familyPolicyTitle);
        dest.writeInt(familyPolicyCount);
        dest.writeString(familyPolicyUnit);
        dest.writeString(familyPolicyDefaultValue);
        dest.writeString(familyPolicyLink);
        dest.writeInt(serviceType);
        dest.writeString(exclusiveServiceDesc);
        dest.writeString(exclusiveServiceContent);
        dest.writeString(exclusiveServiceLink);
        dest.writeString(pointStatus);
    }
}
