/*
 * Plain push message model, filled from push JSON in SDPushIntentService.notifyShow and made
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, because a Parcel is read back in sequence by
 * position.
 */
package com.fendetor.sdbao.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushVo implements Parcelable {
    public String msgId;
    public int id;
    public int action;
    public int type;
    public String url;
    public String content;
    public String title;
    public String subtitle;
    public String userId;
    public long createTime;
    public boolean isFromNotification;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeInt(this.id);
        dest.writeInt(this.action);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.userId);
        dest.writeLong(this.createTime);
        // The flag is stored as a byte, 1 for true and 0 for false, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.isFromNotification ? (byte) 1 : (byte) 0);
    }

    public PushVo() {
    }

    protected PushVo(Parcel in) {
        this.msgId = in.readString();
        this.id = in.readInt();
        this.action = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.userId = in.readString();
        this.createTime = in.readLong();
        this.isFromNotification = in.readByte() != 0;
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field to rebuild PushVo
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<PushVo> CREATOR = new Parcelable.Creator<PushVo>() {
        @Override
        public PushVo createFromParcel(Parcel source) {
            return new PushVo(source);
        }

        @Override
        public PushVo[] newArray(int size) {
            return new PushVo[size];
        }
    };
}
