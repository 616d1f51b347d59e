/*
 * Carries one review as four strings through a Parcel: writeToParcel writes them and the Parcel
 * constructor reads them back in the same sequence, and CREATOR is how Android rebuilds single
 * objects and arrays from a Parcel.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One user review in the evaluation marquee: avatar url, name, and the paid amount and days texts.
 * reparation and outDay may carry <span> tags, which UserEvaluationView strips.
 */
public class UserEvaluationItemEntity implements Parcelable {

    /**
     * Any field may be null; writeString and readString carry null through.
     */
    private String avatar;
    private String name;
    private String reparation;
    private String outDay;

    public UserEvaluationItemEntity() {
    }

    /**
     * Order avatar, name, reparation, outDay must match writeToParcel.
     */
    protected UserEvaluationItemEntity(Parcel in) {
        // Skipping or swapping one read shifts the values after it, e.g. reading name first would
        // put the avatar url into name.
        avatar = in.readString();
        name = in.readString();
        reparation = in.readString();
        outDay = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public, static and named
     * this way.
     */
    public static final Creator<UserEvaluationItemEntity> CREATOR = new Creator<UserEvaluationItemEntity>() {
        @Override
        public UserEvaluationItemEntity createFromParcel(Parcel in) {
            return new UserEvaluationItemEntity(in);
        }

        @Override
        public UserEvaluationItemEntity[] newArray(int size) {
            return new UserEvaluationItemEntity[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReparation() {
        return reparation;
    }

    public void setReparation(String reparation) {
        this.reparation = reparation;
    }

    public String getOutDay() {
        return outDay;
    }

    public void setOutDay(String outDay) {
        this.outDay = outDay;
    }

    @Override
    public int describeContents() {
        // 0: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(reparation);
        dest.writeString(outDay);
    }
}
