/*
 * Pairs a description string with a long time value and parcels them as one string followed by one
 * long. The Parcel constructor reads them in that same order, so the two sides must change
 * together.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDialogPayEntity implements Parcelable {

    private String timeDesc;
    private long timeForLong;

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public long getTimeForLong() {
        return timeForLong;
    }

    public void setTimeForLong(long timeForLong) {
        this.timeForLong = timeForLong;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timeDesc);
        // The long is written with writeLong and read with readLong, so values beyond the int
        // range survive the round trip intact.
        dest.writeLong(this.timeForLong);
    }

    protected MainDialogPayEntity(Parcel in) {
        this.timeDesc = in.readString();
        this.timeForLong = in.readLong();
    }

    public static final Creator<MainDialogPayEntity> CREATOR = new Creator<MainDialogPayEntity>() {
        @Override
        public MainDialogPayEntity createFromParcel(Parcel source) {
            return new MainDialogPayEntity(source);
        }

        @Override
        public MainDialogPayEntity[] newArray(int size) {
            return new MainDialogPayEntity[size];
        }
    };
}
