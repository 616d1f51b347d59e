/*
 * Holds a person's name, age, gender, region and a three-elements flag, and carries them through
 * an Android Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor
 * must walk the five values in one shared order. CREATOR is the hook Android uses to rebuild an
 * instance, or an array of them, from that stream.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeClueEntity implements Parcelable {
    private String userName;
    private int userAge;
    private String userGender;
    private String userRegion;
    private boolean hasThreeElements;

    /**
     * Reads in the order writeToParcel writes: name, age, gender, region, then the flag byte.
     * Changing the order on only one side shifts every later value into the wrong field.
     */
    protected HomeClueEntity(Parcel in) {
        userName = in.readString();
        userAge = in.readInt();
        userGender = in.readString();
        userRegion = in.readString();
        // The boolean travels as a byte. Any nonzero byte reads as true, and writeToParcel only
        // emits 1 or 0.
        hasThreeElements = in.readByte() != 0;
    }

    public static final Creator<HomeClueEntity> CREATOR = new Creator<HomeClueEntity>() {
        @Override
        public HomeClueEntity createFromParcel(Parcel in) {
            return new HomeClueEntity(in);
        }

        @Override
        public HomeClueEntity[] newArray(int size) {
            return new HomeClueEntity[size];
        }
    };

    public int getUserAge() {
        return userAge;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public boolean isHasThreeElements() {
        return hasThreeElements;
    }

    public void setHasThreeElements(boolean hasThreeElements) {
        this.hasThreeElements = hasThreeElements;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeInt(userAge);
        dest.writeString(userGender);
        dest.writeString(userRegion);
        dest.writeByte((byte) (hasThreeElements ? 1 : 0));
    }
}
