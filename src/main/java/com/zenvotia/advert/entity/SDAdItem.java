package com.zenvotia.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad material, parsed with Gson from SDAdEntity.materialValue by SDAdvertUtils. Only the image is
 * read by the app (the home header banner); other material keys are skipped by Gson.
 */
public class SDAdItem implements Parcelable {

    public static final Creator<SDAdItem> CREATOR = new Creator<SDAdItem>() {
        @Override
        public SDAdItem createFromParcel(Parcel in) {
            return new SDAdItem(in);
        }

        @Override
        public SDAdItem[] newArray(int size) {
            return new SDAdItem[size];
        }
    };

    protected SDAdItem(Parcel in) {
        img = in.readString();
    }

    public SDAdItem() {
    }

    /**
     * 图片
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
    }
}
