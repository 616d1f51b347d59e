/*
 * Carries a head image, user name, title, subtitle, a long countdown, a risk level string and an
 * int risk code, button text, a jump URL and an id, and flattens them into an Android Parcel. All
 * ten values are written in declaration order, each with the Parcel call for its type, and the
 * Parcel constructor reads them back in the same order. The only constructor takes a Parcel, so
 * within this class instances are created only through CREATOR.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainNotFirstEntity implements Parcelable {

    private String headImg;
    private String userName;
    private String title;
    private String subTitle;
    /**
     * The countdown is stored as a long and parcelled with writeLong and readLong; changing its
     * type means changing both calls together.
     */
    private long countDown;
    private String riskLevel;
    /**
     * riskCode is an int kept beside the string riskLevel. It is the seventh value on both the
     * write and the read side, immediately after riskLevel.
     */
    private int riskCode;
    private String buttonText;
    private String jumpUrl;
    private String adId;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public int getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(int riskCode) {
        this.riskCode = riskCode;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        // Only the fifth value (long) and the seventh (int) are not strings. readLong and readInt
        // must sit at those same positions in the constructor, or the strings that follow are
        // misread.
        dest.writeLong(this.countDown);
        dest.writeString(this.riskLevel);
        dest.writeInt(this.riskCode);
        dest.writeString(this.buttonText);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.adId);
    }

    protected MainNotFirstEntity(Parcel in) {
        this.headImg = in.readString();
        this.userName = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.countDown = in.readLong();
        this.riskLevel = in.readString();
        this.riskCode = in.readInt();
        this.buttonText = in.readString();
        this.jumpUrl = in.readString();
        this.adId = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray returns an array whose
     * every slot is null.
     */
    public static final Creator<MainNotFirstEntity> CREATOR = new Creator<MainNotFirstEntity>() {
        @Override
        public MainNotFirstEntity createFromParcel(Parcel source) {
            return new MainNotFirstEntity(source);
        }

        @Override
        public MainNotFirstEntity[] newArray(int size) {
            return new MainNotFirstEntity[size];
        }
    };
}
