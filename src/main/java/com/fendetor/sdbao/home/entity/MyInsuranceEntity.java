/*
 * Holds one insurance card's texts, link targets and int status, and moves them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must agree on field order.
 * CREATOR is the entry point the platform uses to rebuild an instance from a parcel.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInsuranceEntity implements Parcelable {
    private String title;
    private String subtitle;
    private String urlTitle;
    private String headUrl;
    private String clickUrl;
    private int    status;

    /**
     * The public no-argument constructor lets callers build an instance and fill it with the
     * setters; every string starts null and status starts at 0.
     */
    public MyInsuranceEntity() { }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.urlTitle);
        dest.writeString(this.headUrl);
        dest.writeString(this.clickUrl);
        dest.writeInt(this.status);
    }

    protected MyInsuranceEntity(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.urlTitle = in.readString();
        this.headUrl = in.readString();
        this.clickUrl = in.readString();
        // The int is read last because it was written last; reading it earlier would consume
        // string data as the int.
        this.status = in.readInt();
    }

    public static final Creator<MyInsuranceEntity> CREATOR = new Creator<MyInsuranceEntity>() {
        @Override
        public MyInsuranceEntity createFromParcel(Parcel source) {
            return new MyInsuranceEntity(source);
        }

        @Override
        public MyInsuranceEntity[] newArray(int size) {
            return new MyInsuranceEntity[size];
        }
    };
}
