/*
 * Holds a family-security card and passes it through a Parcel. The card has a title, a header
 * button link, a list of header image URLs, and description, link and number strings for family
 * members and for orders. Every value crosses the Parcel as a string except the URL list, which
 * uses the string-list methods. The constructor and writeToParcel keep the same nine-step order.
 * The member and order numbers are stored as text, so nothing here parses them.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeFamilySecurityEntity implements Parcelable {
    private String title;
    private String headButtonLink;
    private List<String> headUrlList;
    private String familyMemberDesc;
    private String familyMemberLink;
    private String familyMemberNumber;
    private String orderDesc;
    private String orderLink;
    private String orderNumber;

    protected HomeFamilySecurityEntity(Parcel in) {
        title = in.readString();
        headButtonLink = in.readString();
        // createStringArrayList matches writeStringList. It returns a new ArrayList of the
        // strings, or null if null was written, so readers of headUrlList can get null.
        headUrlList = in.createStringArrayList();
        familyMemberDesc = in.readString();
        familyMemberLink = in.readString();
        familyMemberNumber = in.readString();
        orderDesc = in.readString();
        orderLink = in.readString();
        orderNumber = in.readString();
    }

    public static final Creator<HomeFamilySecurityEntity> CREATOR = new Creator<HomeFamilySecurityEntity>() {
        @Override
        public HomeFamilySecurityEntity createFromParcel(Parcel in) {
            return new HomeFamilySecurityEntity(in);
        }

        @Override
        public HomeFamilySecurityEntity[] newArray(int size) {
            return new HomeFamilySecurityEntity[size];
        }
    };

    public String getFamilyMemberDesc() {
        return familyMemberDesc;
    }

    public String getFamilyMemberLink() {
        return familyMemberLink;
    }

    public String getFamilyMemberNumber() {
        return familyMemberNumber;
    }

    public String getHeadButtonLink() {
        return headButtonLink;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public List<String> getHeadUrlList() {
        return headUrlList;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderLink() {
        return orderLink;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setFamilyMemberDesc(String familyMemberDesc) {
        this.familyMemberDesc = familyMemberDesc;
    }

    public void setFamilyMemberLink(String familyMemberLink) {
        this.familyMemberLink = familyMemberLink;
    }

    public void setFamilyMemberNumber(String familyMemberNumber) {
        this.familyMemberNumber = familyMemberNumber;
    }

    public void setHeadButtonLink(String headButtonLink) {
        this.headButtonLink = headButtonLink;
    }

    public void setHeadUrlList(List<String> headUrlList) {
        this.headUrlList = headUrlList;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderLink(String orderLink) {
        this.orderLink = orderLink;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(headButtonLink);
        // The list is written third, between headButtonLink and familyMemberDesc, which is where
        // the constructor reads it.
        dest.writeStringList(headUrlList);
        dest.writeString(familyMemberDesc);
        dest.writeString(familyMemberLink);
        dest.writeString(familyMemberNumber);
        dest.writeString(orderDesc);
        dest.writeString(orderLink);
        dest.writeString(orderNumber);
    }
}
