/*
 * Stored record of what the ad lookup served for one ad position: the position id, the time in
 * milliseconds of the last update, and per-creative counters keyed by creative id. SDAdvertUtils
 * keeps a map of these as JSON in local storage and sends the counters with later requests until
 * the record is 14 days old.
 */
package com.zenvotia.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class SDAdExposureInfo implements Parcelable {

    public static final Creator<SDAdExposureInfo> CREATOR = new Creator<SDAdExposureInfo>() {
        @Override
        public SDAdExposureInfo createFromParcel(Parcel in) {
            return new SDAdExposureInfo(in);
        }

        @Override
        public SDAdExposureInfo[] newArray(int size) {
            return new SDAdExposureInfo[size];
        }
    };

    /**
     * Order must match writeToParcel; the item class loader lets readHashMap rebuild the
     * SDAdExposureInfoItem values.
     */
    protected SDAdExposureInfo(Parcel in) {
        adPositionId = in.readString();
        time = in.readLong();
        items = in.readHashMap(SDAdExposureInfoItem.class.getClassLoader());
    }

    public SDAdExposureInfo() {
    }

    private String adPositionId;
    /**
     * Refreshed on every save, so the 14-day expiry counts from the last saved serve.
     */
    private long time;
    private Map<String, SDAdExposureInfoItem> items;

    public String getAdPositionId() {
        return adPositionId;
    }

    public Map<String, SDAdExposureInfoItem> getItems() {
        return items;
    }

    public long getTime() {
        return time;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setItems(Map<String, SDAdExposureInfoItem> items) {
        this.items = items;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adPositionId);
        dest.writeLong(time);
        dest.writeMap(items);
    }
}
