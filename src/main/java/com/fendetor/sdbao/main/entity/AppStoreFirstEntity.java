/*
 * Carries a URL type and a jump URL between Android components as a Parcelable. writeToParcel
 * writes an int and then a string, and the Parcel constructor reads them in the same order. The
 * two sides must stay matched.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppStoreFirstEntity implements Parcelable {

    private int urlType;
    private String jumpUrl;

    protected AppStoreFirstEntity(Parcel in) {
        // Reading order must mirror writeToParcel. Swapping the two reads would misread the bytes.
        urlType = in.readInt();
        jumpUrl = in.readString();
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Android finds this field by name to rebuild instances. newArray sizes the arrays used for
     * typed array reads.
     */
    public static final Creator<AppStoreFirstEntity> CREATOR = new Creator<AppStoreFirstEntity>() {
        @Override
        public AppStoreFirstEntity createFromParcel(Parcel in) {
            return new AppStoreFirstEntity(in);
        }

        @Override
        public AppStoreFirstEntity[] newArray(int size) {
            return new AppStoreFirstEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(urlType);
        dest.writeString(jumpUrl);
    }
}
