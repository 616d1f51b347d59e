package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One home shortcut (金刚位) entry: icon, title, link and whether it needs login. The fields and
 * JSON keys are those of QuickAccessItemsDTO; this adds the Parcelable form that HomeEntity's typed
 * list needs.
 */
public class HomeShortcutsEntity extends QuickAccessItemsDTO implements Parcelable {

    public HomeShortcutsEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: the four strings, the two ints, then the two flag
     * bytes.
     */
    protected HomeShortcutsEntity(Parcel in) {
        setTitle(in.readString());
        setIcon(in.readString());
        setLink(in.readString());
        setFontColor(in.readString());
        setAppletLink(in.readString());
        setOrder(in.readInt());
        setResIcon(in.readInt());
        setNeedLogin(in.readByte() != 0);
        setLocal(in.readByte() != 0);
    }

    public static final Creator<HomeShortcutsEntity> CREATOR = new Creator<HomeShortcutsEntity>() {
        @Override
        public HomeShortcutsEntity createFromParcel(Parcel in) {
            return new HomeShortcutsEntity(in);
        }

        @Override
        public HomeShortcutsEntity[] newArray(int size) {
            return new HomeShortcutsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(getIcon());
        dest.writeString(getLink());
        dest.writeString(getFontColor());
        dest.writeString(getAppletLink());
        dest.writeInt(getOrder());
        dest.writeInt(getResIcon());
        dest.writeByte(isNeedLogin() ? (byte) 1 : (byte) 0);
        dest.writeByte(isLocal() ? (byte) 1 : (byte) 0);
    }
}
