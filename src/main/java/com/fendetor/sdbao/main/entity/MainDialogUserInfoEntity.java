/*
 * Groups a BaseUserInfoVoEntity with a list of UserFriendVoListEntity items and implements
 * Parcelable with an empty parcel layout. An instance rebuilt through CREATOR starts with both
 * fields null, and values reach it only through the setters. The public no-argument constructor is
 * the other way to create one and also leaves both fields null.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainDialogUserInfoEntity implements Parcelable {

    private BaseUserInfoVoEntity baseUserInfoVo;
    private List<UserFriendVoListEntity> userFriendVoList;

    public BaseUserInfoVoEntity getBaseUserInfoVo() {
        return baseUserInfoVo;
    }

    public void setBaseUserInfoVo(BaseUserInfoVoEntity baseUserInfoVo) {
        this.baseUserInfoVo = baseUserInfoVo;
    }

    public List<UserFriendVoListEntity> getUserFriendVoList() {
        return userFriendVoList;
    }

    public void setUserFriendVoList(List<UserFriendVoListEntity> userFriendVoList) {
        this.userFriendVoList = userFriendVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Fields are not written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public MainDialogUserInfoEntity() {
    }

    /**
     * Reads nothing, matching the empty write, so the parcel position is left where it was for
     * whatever follows.
     */
    protected MainDialogUserInfoEntity(Parcel in) {
    }

    /**
     * createFromParcel always returns a fresh instance with null fields, whatever the parcel holds
     * after this object's position.
     */
    public static final Creator<MainDialogUserInfoEntity> CREATOR = new Creator<MainDialogUserInfoEntity>() {
        @Override
        public MainDialogUserInfoEntity createFromParcel(Parcel source) {
            return new MainDialogUserInfoEntity(source);
        }

        @Override
        public MainDialogUserInfoEntity[] newArray(int size) {
            return new MainDialogUserInfoEntity[size];
        }
    };
}
