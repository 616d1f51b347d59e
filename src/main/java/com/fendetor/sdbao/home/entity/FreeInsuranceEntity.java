/*
 * Parcelable container with a title, a subtitle and a list of FreeInsuranceItemEntity.
 * writeToParcel writes title, subtitle and list in that order, and the constructor reads them back
 * in the same order. Changing either side alone shifts every read after it.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 免费保险实体
 */
public class FreeInsuranceEntity implements Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes, because a Parcel holds values by
     * position, not by name.
     */
    protected FreeInsuranceEntity(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // createTypedArrayList builds each item through FreeInsuranceItemEntity.CREATOR, and it
        // returns null when a null list was written.
        freeInsuranceVoList = in.createTypedArrayList(FreeInsuranceItemEntity.CREATOR);
    }

    /**
     * The Parcelable mechanism uses this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<FreeInsuranceEntity> CREATOR = new Creator<FreeInsuranceEntity>() {
        @Override
        public FreeInsuranceEntity createFromParcel(Parcel in) {
            return new FreeInsuranceEntity(in);
        }

        @Override
        public FreeInsuranceEntity[] newArray(int size) {
            return new FreeInsuranceEntity[size];
        }
    };

    public List<FreeInsuranceItemEntity> getFreeInsuranceVoList() {
        return freeInsuranceVoList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setFreeInsuranceVoList(List<FreeInsuranceItemEntity> freeInsuranceVoList) {
        this.freeInsuranceVoList = freeInsuranceVoList;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    private String subtitle;

    private List<FreeInsuranceItemEntity> freeInsuranceVoList;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        // writeTypedList calls each item's writeToParcel, so the item class's field order also
        // forms part of this layout.
        dest.writeTypedList(freeInsuranceVoList);
    }
}
