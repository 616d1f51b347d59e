/*
 * Wraps the single SDPayInfoEntity returned by the normalPay and singingPay requests. It carries
 * that entity through a Parcel as one nested Parcelable, and null is allowed.
 */
package com.zenvotia.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDPayConfirmEntity implements Parcelable {

    private SDPayInfoEntity payInfo;

    public static final Creator<SDPayConfirmEntity> CREATOR = new Creator<SDPayConfirmEntity>() {
        @Override
        public SDPayConfirmEntity createFromParcel(Parcel source) {
            return new SDPayConfirmEntity(source);
        }

        @Override
        public SDPayConfirmEntity[] newArray(int size) {
            return new SDPayConfirmEntity[size];
        }
    };

    public SDPayInfoEntity getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(SDPayInfoEntity payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.payInfo, flags);
    }

    protected SDPayConfirmEntity(Parcel in) {
        // Uses SDPayInfoEntity's class loader so its CREATOR can be found; a payInfo written as
        // null reads back null.
        this.payInfo = in.readParcelable(SDPayInfoEntity.class.getClassLoader());
    }
}
