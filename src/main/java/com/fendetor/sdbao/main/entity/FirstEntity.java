/*
 * Parcelable that pairs a first-start flag with a nested FirstLaunchADEntity. The boolean is
 * stored as byte 1 or 0. The nested object goes through writeParcelable, which records its class
 * so that reading needs a class loader. Field order, flag then nested object, must match on both
 * sides.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FirstEntity  implements Parcelable{

    private boolean checkFirstStart;

    private FirstLaunchADEntity launchAdDto;

    protected FirstEntity(Parcel in) {
        // Any nonzero byte reads as true, so the 1 written for true round-trips.
        checkFirstStart = in.readByte() != 0;
        // The nested class's loader is passed so its CREATOR can be found. A null launchAdDto is
        // written as null and comes back as null.
        launchAdDto = in.readParcelable(FirstLaunchADEntity.class.getClassLoader());
    }

    public static final Creator<FirstEntity> CREATOR = new Creator<FirstEntity>() {
        @Override
        public FirstEntity createFromParcel(Parcel in) {
            return new FirstEntity(in);
        }

        @Override
        public FirstEntity[] newArray(int size) {
            return new FirstEntity[size];
        }
    };

    public boolean isCheckFirstStart() {
        return checkFirstStart;
    }

    public void setCheckFirstStart(boolean checkFirstStart) {
        this.checkFirstStart = checkFirstStart;
    }

    public FirstLaunchADEntity getLaunchAdDto() {
        return launchAdDto;
    }

    public void setLaunchAdDto(FirstLaunchADEntity launchAdDto) {
        this.launchAdDto = launchAdDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, flag then nested object, matches the reads in the Parcel constructor.
        dest.writeByte((byte) (checkFirstStart ? 1 : 0));
        dest.writeParcelable(launchAdDto, flags);
    }
}
