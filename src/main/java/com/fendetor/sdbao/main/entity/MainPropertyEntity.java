/*
 * Carries a single advert id string across Android Parcels, using paired writeString and
 * readString calls.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainPropertyEntity implements Parcelable {
    private String advertId;

    /**
     * This is the only constructor and it reads from a Parcel, so instances come from CREATOR or
     * from same-package and subclass code. A null id written by writeToParcel reads back as null.
     */
    protected MainPropertyEntity(Parcel in) {
        advertId = in.readString();
    }

    public static final Creator<MainPropertyEntity> CREATOR = new Creator<MainPropertyEntity>() {
        @Override
        public MainPropertyEntity createFromParcel(Parcel in) {
            return new MainPropertyEntity(in);
        }

        @Override
        public MainPropertyEntity[] newArray(int size) {
            return new MainPropertyEntity[size];
        }
    };

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advertId);
    }
}
