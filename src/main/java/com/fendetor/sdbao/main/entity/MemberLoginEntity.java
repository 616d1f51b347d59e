/*
 * Parcelable holder for three display strings. It has a public no-argument constructor, so it can
 * be created empty and filled through setters as well as rebuilt from a Parcel.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberLoginEntity implements Parcelable {

    private String redTitle;
    private String title;
    private String buttonText;


    public MemberLoginEntity() {
    }

    public String getButtonText() {
        return buttonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is title, redTitle, buttonText, which differs from the field declaration
        // order. The Parcel constructor below reads in this same order, and the two must change
        // together.
        dest.writeString(this.title);
        dest.writeString(this.redTitle);
        dest.writeString(this.buttonText);
    }

    /**
     * Reads the three strings in writeToParcel's order; swapping two reads would silently put the
     * title text into redTitle.
     */
    protected MemberLoginEntity(Parcel in) {
        this.title = in.readString();
        this.redTitle = in.readString();
        this.buttonText = in.readString();
    }

    public static final Parcelable.Creator<MemberLoginEntity> CREATOR = new Parcelable.Creator<MemberLoginEntity>() {
        @Override
        public MemberLoginEntity createFromParcel(Parcel source) {
            return new MemberLoginEntity(source);
        }

        @Override
        public MemberLoginEntity[] newArray(int size) {
            return new MemberLoginEntity[size];
        }
    };
}
