/*
 * Carries whether a floating ad may be shown, which advertising position it uses, and the member
 * login data that goes with it, through a Parcel. The flag byte, the position id and the nested
 * MemberLoginEntity are written and read in that order.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.main.entity.MemberLoginEntity;

public class HomeFloatingEntity implements Parcelable {
    private boolean canShow;
    private String advertisingPositionId;
    private MemberLoginEntity memberLoginVo;

    protected HomeFloatingEntity(Parcel in) {
        canShow = in.readByte() != 0;
        advertisingPositionId = in.readString();
        // MemberLoginEntity's class loader lets readParcelable locate its CREATOR. A null
        // memberLoginVo, written last, reads back as null.
        memberLoginVo = in.readParcelable(MemberLoginEntity.class.getClassLoader());
    }

    public static final Creator<HomeFloatingEntity> CREATOR = new Creator<HomeFloatingEntity>() {
        @Override
        public HomeFloatingEntity createFromParcel(Parcel in) {
            return new HomeFloatingEntity(in);
        }

        @Override
        public HomeFloatingEntity[] newArray(int size) {
            return new HomeFloatingEntity[size];
        }
    };

    public String getAdvertisingPositionId() {
        return advertisingPositionId;
    }

    public MemberLoginEntity getMemberLoginVo() {
        return memberLoginVo;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public void setAdvertisingPositionId(String advertisingPositionId) {
        this.advertisingPositionId = advertisingPositionId;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public void setMemberLoginVo(MemberLoginEntity memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // canShow is written as 1 or 0, and the constructor reads back any nonzero byte as true.
        dest.writeByte((byte) (canShow ? 1 : 0));
        dest.writeString(advertisingPositionId);
        dest.writeParcelable(memberLoginVo, flags);
    }
}
