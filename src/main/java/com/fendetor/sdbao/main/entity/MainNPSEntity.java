/*
 * Wraps one string field named android and parcels it as a single string, which the Parcel
 * constructor reads back. A null value is carried through as null by writeString and readString.
 * CREATOR lets the platform rebuild the object and arrays of it.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainNPSEntity implements Parcelable {

    private String android;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.android);
    }

    protected MainNPSEntity(Parcel in) {
        this.android = in.readString();
    }

    public static final Creator<MainNPSEntity> CREATOR = new Creator<MainNPSEntity>() {
        @Override
        public MainNPSEntity createFromParcel(Parcel source) {
            return new MainNPSEntity(source);
        }

        @Override
        public MainNPSEntity[] newArray(int size) {
            return new MainNPSEntity[size];
        }
    };
}
