/*
 * Holds a user's profile fields and moves them between components as a Parcelable. Strings are
 * written directly, while the two Integer fields, joinDays and orderCount, are each prefixed by a
 * marker byte that records whether a value follows. writeToParcel and the Parcel constructor must
 * list every field in the same order, including the markers. Adding or moving a field on one side
 * only shifts every later read.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public  class BaseUserInfoVoEntity implements Parcelable{
    private String age;
    private String cryptoIdCard;
    private String cryptoMobile;
    private String gender;
    private String headImgUrl;
    private String idCard;
    /**
     * Integer rather than int, so an absent value stays null instead of turning into 0.
     */
    private Integer joinDays=null;
    private String lastApplierUserName;
    private String mobile;
    private String nickname;
    private Integer orderCount=null;
    private String realName;
    private String userName;

    /**
     * Fields are read in the exact order writeToParcel wrote them, markers included.
     */
    protected BaseUserInfoVoEntity(Parcel in) {
        age = in.readString();
        cryptoIdCard = in.readString();
        cryptoMobile = in.readString();
        gender = in.readString();
        headImgUrl = in.readString();
        idCard = in.readString();
        // A zero marker means joinDays was null and no int follows. Reading an int anyway would
        // consume the next string's bytes and shift every later field.
        if (in.readByte() == 0) {
            joinDays = null;
        } else {
            joinDays = in.readInt();
        }
        lastApplierUserName = in.readString();
        mobile = in.readString();
        nickname = in.readString();
        // The same marker scheme applies to orderCount, read between nickname and realName.
        if (in.readByte() == 0) {
            orderCount = null;
        } else {
            orderCount = in.readInt();
        }
        realName = in.readString();
        userName = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<BaseUserInfoVoEntity> CREATOR = new Creator<BaseUserInfoVoEntity>() {
        @Override
        public BaseUserInfoVoEntity createFromParcel(Parcel in) {
            return new BaseUserInfoVoEntity(in);
        }

        @Override
        public BaseUserInfoVoEntity[] newArray(int size) {
            return new BaseUserInfoVoEntity[size];
        }
    };

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCryptoIdCard() {
        return cryptoIdCard;
    }

    public void setCryptoIdCard(String cryptoIdCard) {
        this.cryptoIdCard = cryptoIdCard;
    }

    public String getCryptoMobile() {
        return cryptoMobile;
    }

    public void setCryptoMobile(String cryptoMobile) {
        this.cryptoMobile = cryptoMobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Integer getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(Integer joinDays) {
        this.joinDays = joinDays;
    }

    public String getLastApplierUserName() {
        return lastApplierUserName;
    }

    public void setLastApplierUserName(String lastApplierUserName) {
        this.lastApplierUserName = lastApplierUserName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so only the two Integer fields need presence markers.
        dest.writeString(age);
        dest.writeString(cryptoIdCard);
        dest.writeString(cryptoMobile);
        dest.writeString(gender);
        dest.writeString(headImgUrl);
        dest.writeString(idCard);
        // For example, joinDays 30 writes byte 1 followed by int 30, while null writes only byte
        // 0.
        if (joinDays == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(joinDays);
        }
        dest.writeString(lastApplierUserName);
        dest.writeString(mobile);
        dest.writeString(nickname);
        // orderCount uses the same encoding; for example, null writes only byte 0 and 7 writes
        // byte 1 then int 7.
        if (orderCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(orderCount);
        }
        dest.writeString(realName);
        dest.writeString(userName);
    }
}
