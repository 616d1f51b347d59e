/*
 * Wraps one string, hawkEyeResult, for passing in a Parcel. The value is written and read as is
 * with writeString and readString, and null survives the round trip.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUserPopupInfoEntity implements Parcelable {
    private String hawkEyeResult;

    protected NewUserPopupInfoEntity(Parcel in) {
        hawkEyeResult = in.readString();
    }

    public static final Creator<NewUserPopupInfoEntity> CREATOR = new Creator<NewUserPopupInfoEntity>() {
        @Override
        public NewUserPopupInfoEntity createFromParcel(Parcel in) {
            return new NewUserPopupInfoEntity(in);
        }

        @Override
        public NewUserPopupInfoEntity[] newArray(int size) {
            return new NewUserPopupInfoEntity[size];
        }
    };

    public String getHawkEyeResult() {
        return hawkEyeResult;
    }

    public void setHawkEyeResult(String hawkEyeResult) {
        this.hawkEyeResult = hawkEyeResult;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hawkEyeResult);
    }
}
