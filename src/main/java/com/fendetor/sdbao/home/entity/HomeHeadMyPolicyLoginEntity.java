/*
 * Keeps six string values with a getter and setter for each, and copies them to and from an
 * Android Parcel so the object can be handed between components. writeToParcel and the Parcel
 * constructor move all six in one fixed order. A null field is written as null and reads back as
 * null.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeadMyPolicyLoginEntity implements Parcelable {



    private String buttonText;
    private String buttonUrl;
    private String imgUrl;
    private String redTitle;
    private String title;
    private String statusName;

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public String getStatusName() { return statusName; }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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
        // This order is the Parcel layout: the constructor reads buttonText, buttonUrl, imgUrl,
        // redTitle, title, statusName in the same sequence. A new field must take the same
        // position in both methods.
        dest.writeString(this.buttonText);
        dest.writeString(this.buttonUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.redTitle);
        dest.writeString(this.title);
        dest.writeString(this.statusName);
    }

    /**
     * No other constructor is declared, so instances come from a Parcel through CREATOR, or from
     * code in this package or a subclass.
     */
    protected HomeHeadMyPolicyLoginEntity(Parcel in) {
        this.buttonText = in.readString();
        this.buttonUrl = in.readString();
        this.imgUrl = in.readString();
        this.redTitle = in.readString();
        this.title = in.readString();
        this.statusName = in.readString();
    }

    /**
     * Parcelable needs this public static field named CREATOR. createFromParcel rebuilds one
     * object and newArray sizes arrays of them.
     */
    public static final Creator<HomeHeadMyPolicyLoginEntity> CREATOR = new Creator<HomeHeadMyPolicyLoginEntity>() {
        @Override
        public HomeHeadMyPolicyLoginEntity createFromParcel(Parcel source) {
            return new HomeHeadMyPolicyLoginEntity(source);
        }

        @Override
        public HomeHeadMyPolicyLoginEntity[] newArray(int size) {
            return new HomeHeadMyPolicyLoginEntity[size];
        }
    };
}
