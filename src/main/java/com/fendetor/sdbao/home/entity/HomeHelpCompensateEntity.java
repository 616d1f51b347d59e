/*
 * Keeps a title, two lists of strings and two URL strings, and moves them through an Android
 * Parcel. writeToParcel writes each list with writeStringList. The constructor rebuilds each list
 * as a new ArrayList with createStringArrayList, in matching order, so a copy made from a Parcel
 * does not share list objects with the sender.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeHelpCompensateEntity implements Parcelable {

    private String title;
    /**
     * Both lists pass by reference through their getters and setters, so changing a returned list
     * changes this object.
     */
    private List<String> subtitleList;
    private List<String> caseUrlList;
    private String jumpUrl;
    private String appletJumpUrl;


    public String getAppletJumpUrl() {
        return appletJumpUrl;
    }

    public List<String> getCaseUrlList() {
        return caseUrlList;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<String> getSubtitleList() {
        return subtitleList;
    }

    public String getTitle() {
        return title;
    }

    public void setAppletJumpUrl(String appletJumpUrl) {
        this.appletJumpUrl = appletJumpUrl;
    }

    public void setCaseUrlList(List<String> caseUrlList) {
        this.caseUrlList = caseUrlList;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSubtitleList(List<String> subtitleList) {
        this.subtitleList = subtitleList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // A null list is written as a marker and comes back null from createStringArrayList, while
        // an empty list comes back empty, so readers may meet either.
        dest.writeStringList(this.subtitleList);
        dest.writeStringList(this.caseUrlList);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.appletJumpUrl);
    }

    /**
     * Must mirror writeToParcel: title, subtitleList, caseUrlList, jumpUrl, appletJumpUrl.
     */
    protected HomeHelpCompensateEntity(Parcel in) {
        this.title = in.readString();
        this.subtitleList = in.createStringArrayList();
        this.caseUrlList = in.createStringArrayList();
        this.jumpUrl = in.readString();
        this.appletJumpUrl = in.readString();
    }

    /**
     * Parcelable needs this public static field named CREATOR to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<HomeHelpCompensateEntity> CREATOR = new Creator<HomeHelpCompensateEntity>() {
        @Override
        public HomeHelpCompensateEntity createFromParcel(Parcel source) {
            return new HomeHelpCompensateEntity(source);
        }

        @Override
        public HomeHelpCompensateEntity[] newArray(int size) {
            return new HomeHelpCompensateEntity[size];
        }
    };
}
