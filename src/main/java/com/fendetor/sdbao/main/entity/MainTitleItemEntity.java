/*
 * Parcelable entry for one title item, holding three strings, an int type and two flags.
 * writeToParcel and the Parcel constructor use the same fixed order: icon, link, title,
 * titleBarType, needLogin, redDot. Any new field must be added at the same position in both.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainTitleItemEntity implements Parcelable {
    private String icon;
    private String link; //跳转地址
    private String title;
    private int titleBarType; //title类型
    private boolean needLogin;
    private boolean redDot;

    protected MainTitleItemEntity(Parcel in) {
        icon = in.readString();
        link = in.readString();
        title = in.readString();
        titleBarType = in.readInt();
        // Booleans travel as single bytes, written as 1 or 0 and read back with != 0, so any
        // nonzero byte becomes true.
        needLogin = in.readByte() != 0;
        redDot = in.readByte() != 0;
    }

    /**
     * MainTitleEntity's createTypedArrayList call uses this creator to rebuild each list element
     * from the Parcel.
     */
    public static final Creator<MainTitleItemEntity> CREATOR = new Creator<MainTitleItemEntity>() {
        @Override
        public MainTitleItemEntity createFromParcel(Parcel in) {
            return new MainTitleItemEntity(in);
        }

        @Override
        public MainTitleItemEntity[] newArray(int size) {
            return new MainTitleItemEntity[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleBarType() {
        return titleBarType;
    }

    public void setTitleBarType(int titleBarType) {
        this.titleBarType = titleBarType;
    }


    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public void setRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeInt(titleBarType);
        dest.writeByte((byte) (needLogin ? 1 : 0));
        dest.writeByte((byte) (redDot ? 1 : 0));
    }
}
