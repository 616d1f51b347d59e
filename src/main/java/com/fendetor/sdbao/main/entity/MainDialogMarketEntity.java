/*
 * Wraps a single ad id for a market-scene popup and parcels it as one string. writeToParcel and
 * the Parcel constructor, used by CREATOR, each touch only advId, so a null id round-trips as
 * null.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDialogMarketEntity implements Parcelable {

    private String advId;

    /**
     * Leaves advId null until setAdvId is called.
     */
    public MainDialogMarketEntity() {
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(advId);
    }

    public static final Parcelable.Creator<MainDialogMarketEntity> CREATOR = new Parcelable.Creator<MainDialogMarketEntity>() {
        @Override
        public MainDialogMarketEntity createFromParcel(Parcel in) {
            return new MainDialogMarketEntity(in);
        }

        @Override
        public MainDialogMarketEntity[] newArray(int size) {
            return new MainDialogMarketEntity[size];
        }
    };

    protected MainDialogMarketEntity(Parcel in) {
        advId = in.readString();
    }
}
