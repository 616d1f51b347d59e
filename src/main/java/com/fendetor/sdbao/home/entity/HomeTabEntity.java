/*
 * Describes one tab: an int code, its description, a sort value, a type and a size value. It is
 * parceled in the declaration order: int, String, int, int, int.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTabEntity implements Parcelable {
    private int tabCode;
    private String tabCodeDesc;
    /**
     * Here sort is an int. HomePorcelainItemEntity keeps its sort as a String, so the two cannot
     * be compared directly.
     */
    private int sort;
    private int tabType;
    private int tabCodeSize;

    /**
     * The constructor reads in the same sequence writeToParcel writes. Because four of the five
     * values are ints, swapping two of them would not fail. It would quietly put wrong numbers in
     * the fields.
     */
    protected HomeTabEntity(Parcel in) {
        tabCode = in.readInt();
        tabCodeDesc = in.readString();
        sort = in.readInt();
        tabType = in.readInt();
        tabCodeSize = in.readInt();
    }

    /**
     * CREATOR must stay public, static and named this way for Parcel to rebuild HomeTabEntity
     * objects and arrays.
     */
    public static final Creator<HomeTabEntity> CREATOR = new Creator<HomeTabEntity>() {
        @Override
        public HomeTabEntity createFromParcel(Parcel in) {
            return new HomeTabEntity(in);
        }

        @Override
        public HomeTabEntity[] newArray(int size) {
            return new HomeTabEntity[size];
        }
    };

    public int getSort() {
        return sort;
    }

    public int getTabCode() {
        return tabCode;
    }

    public String getTabCodeDesc() {
        return tabCodeDesc;
    }

    public int getTabCodeSize() {
        return tabCodeSize;
    }

    public int getTabType() {
        return tabType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTabCode(int tabCode) {
        this.tabCode = tabCode;
    }

    public void setTabCodeDesc(String tabCodeDesc) {
        this.tabCodeDesc = tabCodeDesc;
    }

    public void setTabCodeSize(int tabCodeSize) {
        this.tabCodeSize = tabCodeSize;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(tabCode);
        parcel.writeString(tabCodeDesc);
        parcel.writeInt(sort);
        parcel.writeInt(tabType);
        parcel.writeInt(tabCodeSize);
    }
}
