/*
 * Carries two display strings, tags and a price description, between Android components as a
 * Parcelable; CREATOR rebuilds instances from a Parcel through the protected constructor.
 */
package com.fendetor.sdbao.home.entity.homebottom;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeFeedProductEntity implements Parcelable {

    private String tags;
    private String priceDesc;


    /**
     * Reads tags before priceDesc, the same order writeToParcel writes them; swapping either side
     * would silently put each string into the other field.
     */
    protected HomeFeedProductEntity(Parcel in) {
        tags = in.readString();
        priceDesc = in.readString();
    }

    public static final Creator<HomeFeedProductEntity> CREATOR = new Creator<HomeFeedProductEntity>() {
        @Override
        public HomeFeedProductEntity createFromParcel(Parcel in) {
            return new HomeFeedProductEntity(in);
        }

        @Override
        public HomeFeedProductEntity[] newArray(int size) {
            return new HomeFeedProductEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getTags() {
        return tags;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Both values go out as plain strings, so a null field is read back as null rather than an
     * empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tags);
        dest.writeString(priceDesc);
    }
}
