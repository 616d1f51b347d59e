/*
 * Carries the new-user welfare popup configuration between Android components as a Parcelable: a
 * visibility flag, an open-screen type, an advert id, title, subtitle, button and background image
 * strings, a delay value and a list of gift items. Instances are rebuilt through CREATOR, which
 * calls the protected Parcel constructor. That constructor and writeToParcel must handle the
 * fields in the same order. The gift list is nested by delegating each element to
 * NewUserWelfareItemEntity's own parcel code.
 */
package com.fendetor.sdbao.splash.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewUserWelfareEntity implements Parcelable {

    /**
     * Android looks this static field up by name when unmarshalling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<NewUserWelfareEntity> CREATOR = new Creator<NewUserWelfareEntity>() {
        @Override
        public NewUserWelfareEntity createFromParcel(Parcel source) {
            return new NewUserWelfareEntity(source);
        }

        @Override
        public NewUserWelfareEntity[] newArray(int size) {
            return new NewUserWelfareEntity[size];
        }
    };

    private boolean   isShow;
    private int       openScreenType;
    private String    advertId;
    private String    titleImg;
    private String    subTitleImg;
    //按钮
    private String    buttonImg;
    //背景图
    private String    backgroundImg;
    private long      delaySec;
    // 红包列表
    private List<NewUserWelfareItemEntity> giftList;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side only shifts every later read.
     */
    protected NewUserWelfareEntity(Parcel in) {
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        isShow = in.readByte() != 0;
        openScreenType = in.readInt();
        advertId = in.readString();
        titleImg = in.readString();
        subTitleImg = in.readString();
        buttonImg = in.readString();
        backgroundImg = in.readString();
        delaySec = in.readLong();
        // A null list written by writeTypedList comes back as null rather than an empty list, so
        // callers of getGiftList must handle null.
        giftList = in.createTypedArrayList(NewUserWelfareItemEntity.CREATOR);
    }

    public boolean isShow() {
        return isShow;
    }

    public int getOpenScreenType() {
        return openScreenType;
    }

    public String getAdvertId() {
        return advertId;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getSubTitleImg() {
        return subTitleImg;
    }

    public String getButtonImg() {
        return buttonImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public long getDelaySec() {
        return delaySec;
    }

    public List<NewUserWelfareItemEntity> getGiftList() {
        return giftList;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setOpenScreenType(int openScreenType) {
        this.openScreenType = openScreenType;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setSubTitleImg(String subTitleImg) {
        this.subTitleImg = subTitleImg;
    }

    public void setButtonImg(String buttonImg) {
        this.buttonImg = buttonImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setDelaySec(long delaySec) {
        this.delaySec = delaySec;
    }

    public void setGiftList(List<NewUserWelfareItemEntity> giftList) {
        this.giftList = giftList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeInt(openScreenType);
        dest.writeString(advertId);
        dest.writeString(titleImg);
        dest.writeString(subTitleImg);
        dest.writeString(buttonImg);
        dest.writeString(backgroundImg);
        dest.writeLong(delaySec);
        dest.writeTypedList(giftList);
    }
}
