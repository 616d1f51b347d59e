/*
 * Records how often creatives were shown at one ad position: a position id, a long timestamp, and
 * a map from string keys to ExposureInfoItem counts. It travels between components as a
 * Parcelable, writing the map with writeMap and reading it back as a HashMap.
 */
package com.fendetor.sdbao.ad.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class ExposureInfo implements Parcelable{
    private String adPositionId;
    private long time;
    private Map<String,ExposureInfoItem>items;

    public ExposureInfo() {

    }

    /**
     * Reads the string, then the long, then the items map, the order writeToParcel uses. The two
     * methods must change together.
     */
    protected ExposureInfo(Parcel in) {
        adPositionId = in.readString();
        time = in.readLong();
        // The item class loader is needed because writeMap stores each value together with its
        // class name, and unparceling must locate ExposureInfoItem's CREATOR through that loader.
        items = in.readHashMap(ExposureInfoItem.class.getClassLoader());
    }

    public static final Creator<ExposureInfo> CREATOR = new Creator<ExposureInfo>() {
        @Override
        public ExposureInfo createFromParcel(Parcel in) {
            return new ExposureInfo(in);
        }

        @Override
        public ExposureInfo[] newArray(int size) {
            return new ExposureInfo[size];
        }
    };

    public String getAdPositionId() {
        return adPositionId;
    }

    public Map<String, ExposureInfoItem> getItems() {
        return items;
    }

    public long getTime() {
        return time;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    /**
     * Keeps the caller's map reference without copying it, so later changes to that map show up
     * here and in the next writeToParcel.
     */
    public void setItems(Map<String, ExposureInfoItem> items) {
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(adPositionId);
        parcel.writeLong(time);
        parcel.writeMap(items);
    }
}
