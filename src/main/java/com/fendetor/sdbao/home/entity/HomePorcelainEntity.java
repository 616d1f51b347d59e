/*
 * Groups a title, a subtitle-style description and a list of HomePorcelainItemEntity items. The
 * whole group is parceled, with each item written through the item class's own parcel format.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomePorcelainEntity implements Parcelable {
    private List<HomePorcelainItemEntity> serviceItemList;
    private String title;
    private String titleDesc;

    /**
     * Reads the two strings first and then the list, mirroring writeToParcel. The list is rebuilt
     * through HomePorcelainItemEntity.CREATOR, so any change to the item's parcel format changes
     * this parcel as well. A null list written as -1 comes back null, not empty.
     */
    protected HomePorcelainEntity(Parcel in) {
        title = in.readString();
        titleDesc = in.readString();
        serviceItemList = in.createTypedArrayList(HomePorcelainItemEntity.CREATOR);
    }

    public static final Creator<HomePorcelainEntity> CREATOR = new Creator<HomePorcelainEntity>() {
        @Override
        public HomePorcelainEntity createFromParcel(Parcel in) {
            return new HomePorcelainEntity(in);
        }

        @Override
        public HomePorcelainEntity[] newArray(int size) {
            return new HomePorcelainEntity[size];
        }
    };

    public List<HomePorcelainItemEntity> getServiceItemList() {
        return serviceItemList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setServiceItemList(List<HomePorcelainItemEntity> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(titleDesc);
        // writeTypedList stores the size and then each item's own writeToParcel output. A null
        // list becomes a -1 marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(serviceItemList);
    }
}
