/*
 * Counter of how many saved serves one creative has had under its ad position, stored inside
 * SDAdExposureInfo and parcelable in the same field order it is written.
 */
package com.zenvotia.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDAdExposureInfoItem implements Parcelable {

    public static final Creator<SDAdExposureInfoItem> CREATOR = new Creator<SDAdExposureInfoItem>() {
        @Override
        public SDAdExposureInfoItem createFromParcel(Parcel in) {
            return new SDAdExposureInfoItem(in);
        }

        @Override
        public SDAdExposureInfoItem[] newArray(int size) {
            return new SDAdExposureInfoItem[size];
        }
    };

    protected SDAdExposureInfoItem(Parcel in) {
        adCreativeId = in.readString();
        count = in.readInt();
    }

    public SDAdExposureInfoItem() {
    }

    public String adCreativeId;
    /**
     * Starts at 0 on a new object; SDAdvertUtils.getExposureInfoItemEntity raises it to 1 for the
     * first serve and saveExposureInfo adds 1 for each further one.
     */
    public int count;

    public String getAdCreativeId() {
        return adCreativeId;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adCreativeId);
        dest.writeInt(count);
    }
}
