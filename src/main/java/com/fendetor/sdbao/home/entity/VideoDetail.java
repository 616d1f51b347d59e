/*
 * Wraps one int setting, showProductSchedule, and carries it through Android parcels as a single
 * int.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDetail implements Parcelable {
    private int showProductSchedule;

    public int getShowProductSchedule() {
        return showProductSchedule;
    }

    public void setShowProductSchedule(int showProductSchedule) {
        this.showProductSchedule = showProductSchedule;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showProductSchedule);
    }

    /**
     * The only constructor reads one int from the parcel, so the class has no no-argument
     * constructor, and the parcel must hold this int at its current position.
     */
    protected VideoDetail(Parcel in) {
        this.showProductSchedule = in.readInt();
    }

    public static final Parcelable.Creator<VideoDetail> CREATOR =
            new Parcelable.Creator<VideoDetail>() {
                @Override
                public VideoDetail createFromParcel(Parcel source) {
                    return new VideoDetail(source);
                }

                @Override
                public VideoDetail[] newArray(int size) {
                    return new VideoDetail[size];
                }
            };
}
