/*
 * Holds a user's profile and tokens: sdToken, refresh token, expiry time, ids, mobile, nickname,
 * avatar URL and flags for deleted, mobile-bound and anonymous. It is the payload that the login
 * and binding contracts' success callbacks deliver. As a Parcelable, writeToParcel emits all
 * fourteen fields in declaration order, the Parcel constructor reads them back in that same order,
 * and CREATOR is the factory Android uses; toString prints every field.
 */
package com.zenvotia.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private String sdToken;
    private String refreshToken;
    private String nickname;
    private String headImgUrl;
    private String uniqId;
    private String mobile;
    /**
     * Stored as a raw long; this class applies no unit or comparison to it, and it reads 0 when
     * never set.
     */
    private long expiresTime;
    private String userId;
    private String cryptoUserId;
    private String bizType;
    private String platform;
    /**
     * The three booleans default to false, so a fresh UserInfo() reads as not deleted, not
     * mobile-bound and not anonymous.
     */
    private boolean delete;
    private boolean bindMobile;
    private boolean anonymous;

    /**
     * Leaves every field at its default; callers fill them through the setters.
     */
    public UserInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBizType() {
        return bizType;
    }

    public String getCryptoUserId() {
        return cryptoUserId;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSdToken() {
        return sdToken;
    }

    public String getUniqId() {
        return uniqId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCryptoUserId(String cryptoUserId) {
        this.cryptoUserId = cryptoUserId;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSdToken(String sdToken) {
        this.sdToken = sdToken;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Concatenates every field in declaration order and wraps string values in single quotes. A
     * null string prints inside the quotes, so a fresh instance starts with sdToken='null' and
     * shows expiresTime=0 and delete=false.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "sdToken='" + sdToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", uniqId='" + uniqId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", expiresTime=" + expiresTime +
                ", userId='" + userId + '\'' +
                ", cryptoUserId='" + cryptoUserId + '\'' +
                ", bizType='" + bizType + '\'' +
                ", platform='" + platform + '\'' +
                ", delete=" + delete +
                ", bindMobile=" + bindMobile +
                ", anonymous=" + anonymous +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the Parcel constructor reads by position, so a new
        // field must be added at the same spot in both methods.
        dest.writeString(this.sdToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.nickname);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.uniqId);
        dest.writeString(this.mobile);
        // Written with writeLong, so the constructor must read it with readLong; a narrower read
        // would shift every field after it.
        dest.writeLong(this.expiresTime);
        dest.writeString(this.userId);
        dest.writeString(this.cryptoUserId);
        dest.writeString(this.bizType);
        dest.writeString(this.platform);
        // Each boolean goes out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.bindMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back the fields in the exact order writeToParcel wrote them; each flag byte becomes
     * true when nonzero.
     */
    public UserInfo(Parcel in) {
        this.sdToken = in.readString();
        this.refreshToken = in.readString();
        this.nickname = in.readString();
        this.headImgUrl = in.readString();
        this.uniqId = in.readString();
        this.mobile = in.readString();
        this.expiresTime = in.readLong();
        this.userId = in.readString();
        this.cryptoUserId = in.readString();
        this.bizType = in.readString();
        this.platform = in.readString();
        this.delete = in.readByte() != 0;
        this.bindMobile = in.readByte() != 0;
        this.anonymous = in.readByte() != 0;
    }

    /**
     * Android finds this public static final field by its exact name to recreate UserInfo from a
     * Parcel; newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
