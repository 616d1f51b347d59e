/*
 * Wraps a single payment status string so it can be passed through a Parcel. The constructor and
 * writeToParcel each handle only that one string, and a null status comes back as null after the
 * round trip.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayStatusEntity implements Parcelable {
    public static final Creator<PayStatusEntity> CREATOR = new Creator<PayStatusEntity>() {
        @Override
        public PayStatusEntity createFromParcel(Parcel in) {
            return new PayStatusEntity(in);
        }

        @Override
        public PayStatusEntity[] newArray(int size) {
            return new PayStatusEntity[size];
        }
    };
    private String payStatus;

    /**
     * Because this is protected, code outside the package gets instances only through CREATOR or a
     * subclass.
     */
    protected PayStatusEntity(Parcel in) {
        payStatus = in.readString();
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payStatus);
    }
}
