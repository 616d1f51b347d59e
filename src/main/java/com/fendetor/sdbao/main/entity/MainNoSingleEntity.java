/*
 * Wraps one int, location, and parcels it as a single int that the Parcel constructor reads
 * straight back. An unset location stays at the int default of 0 and is written as 0. The CREATOR
 * is declared through the qualified Parcelable.Creator name, which is the same interface the
 * sibling classes reach through the inherited Creator name.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainNoSingleEntity implements Parcelable {
    private int location;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.location);
    }

    protected MainNoSingleEntity(Parcel in) {
        this.location = in.readInt();
    }

    public static final Parcelable.Creator<MainNoSingleEntity> CREATOR = new Parcelable.Creator<MainNoSingleEntity>() {
        @Override
        public MainNoSingleEntity createFromParcel(Parcel source) {
            return new MainNoSingleEntity(source);
        }

        @Override
        public MainNoSingleEntity[] newArray(int size) {
            return new MainNoSingleEntity[size];
        }
    };
}
