/*
 * Holds one selling point of a product card as a value text and a description text, parcelled as
 * two strings in that order.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeaderSellingPointsEntity implements Parcelable {
    private String sellingValue;
    private String sellingDesc;

    /**
     * Reads sellingValue first and sellingDesc second; changing this order or that of
     * writeToParcel alone would exchange the two texts on every rebuilt copy.
     */
    protected HomeHeaderSellingPointsEntity(Parcel in) {
        sellingValue = in.readString();
        sellingDesc = in.readString();
    }

    /**
     * Used through createTypedArrayList in HomeHeaderProductItemEntity to rebuild each selling
     * point in its list.
     */
    public static final Creator<HomeHeaderSellingPointsEntity> CREATOR = new Creator<HomeHeaderSellingPointsEntity>() {
        @Override
        public HomeHeaderSellingPointsEntity createFromParcel(Parcel in) {
            return new HomeHeaderSellingPointsEntity(in);
        }

        @Override
        public HomeHeaderSellingPointsEntity[] newArray(int size) {
            return new HomeHeaderSellingPointsEntity[size];
        }
    };

    public String getSellingDesc() {
        return sellingDesc;
    }

    public String getSellingValue() {
        return sellingValue;
    }

    public void setSellingDesc(String sellingDesc) {
        this.sellingDesc = sellingDesc;
    }

    public void setSellingValue(String sellingValue) {
        this.sellingValue = sellingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellingValue);
        dest.writeString(sellingDesc);
    }
}
