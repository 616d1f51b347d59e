/*
 * Carries a show flag, an entry image and a jump link. It is parceled with the boolean packed into
 * a single byte, because the reads and writes here use readByte and writeByte.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeRenewalOrchardEntity implements Parcelable {

    private boolean canShow;
    private String enterImg;
    private String jumpUrl;

    protected HomeRenewalOrchardEntity(Parcel in) {
        // A boolean is read as a byte, and any non-zero value counts as true. With writeToParcel
        // writing only 1 or 0, true comes back as true and false as false.
        canShow = in.readByte() != 0;
        enterImg = in.readString();
        jumpUrl = in.readString();
    }

    public static final Creator<HomeRenewalOrchardEntity> CREATOR = new Creator<HomeRenewalOrchardEntity>() {
        @Override
        public HomeRenewalOrchardEntity createFromParcel(Parcel in) {
            return new HomeRenewalOrchardEntity(in);
        }

        @Override
        public HomeRenewalOrchardEntity[] newArray(int size) {
            return new HomeRenewalOrchardEntity[size];
        }
    };

    /**
     * A static accessor that returns the same CREATOR instance as the field. It does not create a
     * new one.
     */
    public static Creator<HomeRenewalOrchardEntity> getCREATOR() {
        return CREATOR;
    }

    public String getEnterImg() {
        return enterImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * canShow defaults to false when the object is built without parceled data.
     */
    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }

    public void setEnterImg(String enterImg) {
        this.enterImg = enterImg;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes true as 1 and false as 0. This byte must stay first so that the constructor's
        // readByte lines up with it.
        parcel.writeByte((byte) (canShow ? 1 : 0));
        parcel.writeString(enterImg);
        parcel.writeString(jumpUrl);
    }
}
