/*
 * Keeps four strings and one int, userType, with getters and setters, and flattens them into an
 * Android Parcel and back. writeToParcel and the Parcel constructor must move the values in the
 * same order, with the int sitting fourth between the strings.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeadMyPolicyOrderEntity implements Parcelable {


    private String buttonText;
    private String context;
    private String imgUrl;
    /**
     * As a primitive it is 0 until set and can't be null, unlike the string fields.
     */
    private int userType;
    private String statusName;

    public String getButtonText() {
        return buttonText;
    }

    public String getContext() {
        return context;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getUserType() {
        return userType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buttonText);
        dest.writeString(this.context);
        dest.writeString(this.imgUrl);
        // Written as an int in fourth position. If it moved in only one of the two methods, every
        // read from here on would take the wrong bytes.
        dest.writeInt(this.userType);
        dest.writeString(this.statusName);
    }

    /**
     * Reads three strings, the int, then statusName, in writeToParcel's order.
     */
    protected HomeHeadMyPolicyOrderEntity(Parcel in) {
        this.buttonText = in.readString();
        this.context = in.readString();
        this.imgUrl = in.readString();
        this.userType = in.readInt();
        this.statusName = in.readString();
    }

    public static final Creator<HomeHeadMyPolicyOrderEntity> CREATOR = new Creator<HomeHeadMyPolicyOrderEntity>() {
        @Override
        public HomeHeadMyPolicyOrderEntity createFromParcel(Parcel source) {
            return new HomeHeadMyPolicyOrderEntity(source);
        }

        @Override
        public HomeHeadMyPolicyOrderEntity[] newArray(int size) {
            return new HomeHeadMyPolicyOrderEntity[size];
        }
    };
}
