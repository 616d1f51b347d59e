/*
 * Parcelable wrapping a single int, shownInTerm. That int is the only value written to and read
 * from the parcel.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomShowBannerEntity implements Parcelable {

    private int shownInTerm;

    /**
     * No public constructor exists, so instances come from CREATOR or from code in this package or
     * a subclass.
     */
    protected BottomShowBannerEntity(Parcel in) {
        shownInTerm = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BottomShowBannerEntity> CREATOR = new Creator<BottomShowBannerEntity>() {
        @Override
        public BottomShowBannerEntity createFromParcel(Parcel in) {
            return new BottomShowBannerEntity(in);
        }

        @Override
        public BottomShowBannerEntity[] newArray(int size) {
            return new BottomShowBannerEntity[size];
        }
    };

    /**
     * The value is 0 unless it was set or read from a parcel.
     */
    public int getShownInTerm() {
        return shownInTerm;
    }

    public void setShownInTerm(int shownInTerm) {
        this.shownInTerm = shownInTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shownInTerm);
    }
}
