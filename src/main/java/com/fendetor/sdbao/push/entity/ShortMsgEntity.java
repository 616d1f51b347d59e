/*
 * Parcelable holder for two strings, lable and pre_act_channel, filled through setters after the
 * no-argument constructor or restored from a Parcel.
 */
package com.fendetor.sdbao.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortMsgEntity implements Parcelable{
    /**
     * The field and accessor names are spelled lable, and callers must use those exact names.
     */
    private String lable;
    private String pre_act_channel;

    public ShortMsgEntity(){

    }
    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getPre_act_channel() {
        return pre_act_channel;
    }

    public void setPre_act_channel(String pre_act_channel) {
        this.pre_act_channel = pre_act_channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as lable then pre_act_channel; a null string round-trips through Parcel as null.
        dest.writeString(this.lable);
        dest.writeString(this.pre_act_channel);
    }

    /**
     * Must read in the same order writeToParcel writes, or the two strings swap.
     */
    protected ShortMsgEntity(Parcel in) {
        this.lable = in.readString();
        this.pre_act_channel = in.readString();
    }

    public static final Parcelable.Creator<ShortMsgEntity> CREATOR = new Parcelable.Creator<ShortMsgEntity>() {
        @Override
        public ShortMsgEntity createFromParcel(Parcel source) {
            return new ShortMsgEntity(source);
        }

        @Override
        public ShortMsgEntity[] newArray(int size) {
            return new ShortMsgEntity[size];
        }
    };
}
