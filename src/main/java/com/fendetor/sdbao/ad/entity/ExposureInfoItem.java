/*
 * Holds one creative id and its exposure count, as kept in ExposureInfo's map. It is parcelled as
 * a string then an int, and the Parcel constructor reads them back in that same order.
 */
package com.fendetor.sdbao.ad.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExposureInfoItem implements Parcelable {
    /**
     * The fields are public and also exposed through getters and setters, so callers may change
     * them either way with no validation.
     */
    public String adCreativeId;
    public int count;


    protected ExposureInfoItem(Parcel in) {
        adCreativeId = in.readString();
        count = in.readInt();
    }

    public static final Creator<ExposureInfoItem> CREATOR = new Creator<ExposureInfoItem>() {
        @Override
        public ExposureInfoItem createFromParcel(Parcel in) {
            return new ExposureInfoItem(in);
        }

        @Override
        public ExposureInfoItem[] newArray(int size) {
            return new ExposureInfoItem[size];
        }
    };

    public String getAdCreativeId() {
        return adCreativeId;
    }

    public ExposureInfoItem() {

    }

    public int getCount() {
        return count;
    }

    public void setAdCreativeId(String adCreativeId) {
        this.adCreativeId = adCreativeId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(adCreativeId);
        parcel.writeInt(count);
    }
}
