/*
 * Holds a bottom recommendation block and carries it through a Parcel: a title image, left text,
 * highlighted right text, a description, a recommended product URL and a default-recommend flag.
 * The parcel order starts with titleImg and ends with the flag byte, which differs from the field
 * declaration order. The constructor and writeToParcel follow the same sequence so that each value
 * lands in its own field.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeadMyPolicyInsuranceBottomEntity implements Parcelable {

    private String contentDesc;
    private String contentLeft;
    private String contentHighlightRight;
    private String recommendProductUrl;
    private String titleImg;

    private boolean defaultRecommend;

    protected HomeHeadMyPolicyInsuranceBottomEntity(Parcel in) {
        // titleImg is read first because writeToParcel writes it first. contentDesc is declared
        // first but comes fourth on the wire, after contentHighlightRight.
        titleImg = in.readString();
        contentLeft = in.readString();
        contentHighlightRight = in.readString();
        contentDesc = in.readString();
        recommendProductUrl = in.readString();
        // The flag is the final byte: the 1 written for true reads back as true, and 0 reads back
        // as false.
        defaultRecommend = in.readByte() != 0;
    }

    public static final Creator<HomeHeadMyPolicyInsuranceBottomEntity> CREATOR = new Creator<HomeHeadMyPolicyInsuranceBottomEntity>() {
        @Override
        public HomeHeadMyPolicyInsuranceBottomEntity createFromParcel(Parcel in) {
            return new HomeHeadMyPolicyInsuranceBottomEntity(in);
        }

        @Override
        public HomeHeadMyPolicyInsuranceBottomEntity[] newArray(int size) {
            return new HomeHeadMyPolicyInsuranceBottomEntity[size];
        }
    };

    public String getContentDesc() {
        return contentDesc;
    }

    public String getContentHighlightRight() {
        return contentHighlightRight;
    }

    public String getContentLeft() {
        return contentLeft;
    }

    public String getRecommendProductUrl() {
        return recommendProductUrl;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public boolean isDefaultRecommend() {
        return defaultRecommend;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setContentHighlightRight(String contentHighlightRight) {
        this.contentHighlightRight = contentHighlightRight;
    }

    public void setContentLeft(String contentLeft) {
        this.contentLeft = contentLeft;
    }

    public void setDefaultRecommend(boolean defaultRecommend) {
        this.defaultRecommend = defaultRecommend;
    }

    public void setRecommendProductUrl(String recommendProductUrl) {
        this.recommendProductUrl = recommendProductUrl;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleImg);
        dest.writeString(contentLeft);
        dest.writeString(contentHighlightRight);
        dest.writeString(contentDesc);
        dest.writeString(recommendProductUrl);
        // Written last as 1 or 0, so the constructor's final readByte lines up with it after the
        // five strings.
        dest.writeByte((byte) (defaultRecommend ? 1 : 0));
    }
}
