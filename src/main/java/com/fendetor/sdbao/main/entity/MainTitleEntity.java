/*
 * Parcelable holder for a description string and a list of MainTitleItemEntity entries.
 * writeToParcel and the Parcel constructor must keep the same order, string first and typed list
 * second, or the list would be read from the wrong position.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainTitleEntity implements Parcelable {
    private String creditEnhancementDesc;
    private List<MainTitleItemEntity> titleBarQuickLocationList;

    protected MainTitleEntity(Parcel in) {
        creditEnhancementDesc = in.readString();
        // createTypedArrayList rebuilds each element with MainTitleItemEntity.CREATOR and returns
        // a new ArrayList. It returns null if a null list was written, which writeTypedList
        // records as length -1.
        titleBarQuickLocationList = in.createTypedArrayList(MainTitleItemEntity.CREATOR);
    }

    public static final Creator<MainTitleEntity> CREATOR = new Creator<MainTitleEntity>() {
        @Override
        public MainTitleEntity createFromParcel(Parcel in) {
            return new MainTitleEntity(in);
        }

        @Override
        public MainTitleEntity[] newArray(int size) {
            return new MainTitleEntity[size];
        }
    };

    public String getCreditEnhancementDesc() {
        return creditEnhancementDesc;
    }

    public void setCreditEnhancementDesc(String creditEnhancementDesc) {
        this.creditEnhancementDesc = creditEnhancementDesc;
    }

    /**
     * Returns the stored list reference itself, so edits to the returned list change this object.
     */
    public List<MainTitleItemEntity> getTitleBarQuickLocationList() {
        return titleBarQuickLocationList;
    }

    public void setTitleBarQuickLocationList(List<MainTitleItemEntity> titleBarQuickLocationList) {
        this.titleBarQuickLocationList = titleBarQuickLocationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creditEnhancementDesc);
        dest.writeTypedList(titleBarQuickLocationList);
    }
}
