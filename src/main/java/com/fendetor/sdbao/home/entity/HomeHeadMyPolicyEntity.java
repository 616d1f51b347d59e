/*
 * Holds a policy header and moves it through a Parcel: a title, a subtitle, a link name and value,
 * an avatar and an int status. In the parcel, avatar comes second, right after title, which
 * differs from the field order, and status comes last. The constructor and writeToParcel both
 * follow that order.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeadMyPolicyEntity implements Parcelable {

    private String title;
    private String subTitle;
    private String hrefName;
    private String hrefValue;

    private String avatar;
    private int status;

    protected HomeHeadMyPolicyEntity(Parcel in) {
        title = in.readString();
        // avatar is second on the wire, matching writeToParcel. Reading it in declaration order
        // would give avatar's text to subTitle and shift hrefName and hrefValue by one.
        avatar = in.readString();
        subTitle = in.readString();
        hrefName = in.readString();
        hrefValue = in.readString();
        // status is the only int, and it is read last. Reading it any earlier would interpret
        // string data as a number.
        status = in.readInt();
    }

    public static final Creator<HomeHeadMyPolicyEntity> CREATOR = new Creator<HomeHeadMyPolicyEntity>() {
        @Override
        public HomeHeadMyPolicyEntity createFromParcel(Parcel in) {
            return new HomeHeadMyPolicyEntity(in);
        }

        @Override
        public HomeHeadMyPolicyEntity[] newArray(int size) {
            return new HomeHeadMyPolicyEntity[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getHrefName() {
        return hrefName;
    }

    public String getHrefValue() {
        return hrefValue;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHrefName(String hrefName) {
        this.hrefName = hrefName;
    }

    public void setHrefValue(String hrefValue) {
        this.hrefValue = hrefValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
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
        // Mirrors the constructor: title, avatar, subTitle, hrefName, hrefValue, status.
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeString(subTitle);
        dest.writeString(hrefName);
        dest.writeString(hrefValue);
        dest.writeInt(status);
    }
}
