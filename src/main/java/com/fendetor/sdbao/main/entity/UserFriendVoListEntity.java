/*
 * Parcelable holder for one friend entry, an avatar url and a nickname, written and read as two
 * strings in the same order: headImgUrl, then nickName.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFriendVoListEntity implements Parcelable {
    private String headImgUrl; //头像url
    private String nickName; //用户昵称

    /**
     * This protected Parcel constructor is the only constructor, so outside the package instances
     * come from CREATOR or subclasses. It must read fields in writeToParcel's order.
     */
    protected UserFriendVoListEntity(Parcel in) {
        headImgUrl = in.readString();
        nickName = in.readString();
    }

    public static final Creator<UserFriendVoListEntity> CREATOR = new Creator<UserFriendVoListEntity>() {
        @Override
        public UserFriendVoListEntity createFromParcel(Parcel in) {
            return new UserFriendVoListEntity(in);
        }

        @Override
        public UserFriendVoListEntity[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's typed-array reads.
            return new UserFriendVoListEntity[size];
        }
    };

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headImgUrl);
        dest.writeString(nickName);
    }
}
