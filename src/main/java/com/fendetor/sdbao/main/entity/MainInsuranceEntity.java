/*
 * Carries a name, icon URL, two jump URLs, an int countdown, an id string and a display flag, and
 * moves them through an Android Parcel. The parcel order differs from the field order:
 * appletJumpUrl is written right after jumpUrl and before countDown. The Parcel constructor
 * mirrors that order exactly. The boolean travels as a single byte.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainInsuranceEntity implements Parcelable {
    private String materialName;
    private String iconUrl;
    private String jumpUrl;
    private int countDown;
    private String advId;
    private String appletJumpUrl;

    /**
     * Defaults to false until set, and is parcelled last.
     */
    private boolean display;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getAppletJumpUrl() {
        return appletJumpUrl;
    }

    public void setAppletJumpUrl(String appletJumpUrl) {
        this.appletJumpUrl = appletJumpUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.materialName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.jumpUrl);
        // appletJumpUrl is written before countDown even though it is declared last. The reader
        // takes four strings, then the int, then advId, so inserting a field must keep both
        // sequences identical.
        dest.writeString(this.appletJumpUrl);
        dest.writeInt(this.countDown);
        dest.writeString(this.advId);
        // The flag is encoded as a byte of 1 or 0. On the read side any non-zero byte counts as
        // true, so 1 comes back as true and 0 as false.
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
    }

    protected MainInsuranceEntity(Parcel in) {
        this.materialName = in.readString();
        this.iconUrl = in.readString();
        this.jumpUrl = in.readString();
        this.appletJumpUrl = in.readString();
        this.countDown = in.readInt();
        this.advId = in.readString();
        this.display = in.readByte() != 0;
    }

    public static final Creator<MainInsuranceEntity> CREATOR = new Creator<MainInsuranceEntity>() {
        @Override
        public MainInsuranceEntity createFromParcel(Parcel source) {
            return new MainInsuranceEntity(source);
        }

        @Override
        public MainInsuranceEntity[] newArray(int size) {
            return new MainInsuranceEntity[size];
        }
    };
}
