/*
 * Holds a head image URL and a nickname and parcels them as two strings, head image first.
 * MainDialogParamsEntity rebuilds its user list through this class's CREATOR. The constructor
 * reads in write order, so swapping only one side would exchange the two values.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDialogUserEntity implements Parcelable {

    private String headImgUrl;
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is head image then nickname, which is the reverse of the getter order;
        // the constructor reads in the write order.
        dest.writeString(this.headImgUrl);
        dest.writeString(this.nickName);
    }

    protected MainDialogUserEntity(Parcel in) {
        this.headImgUrl = in.readString();
        this.nickName = in.readString();
    }

    public static final Creator<MainDialogUserEntity> CREATOR = new Creator<MainDialogUserEntity>() {
        @Override
        public MainDialogUserEntity createFromParcel(Parcel source) {
            return new MainDialogUserEntity(source);
        }

        @Override
        public MainDialogUserEntity[] newArray(int size) {
            return new MainDialogUserEntity[size];
        }
    };
}
