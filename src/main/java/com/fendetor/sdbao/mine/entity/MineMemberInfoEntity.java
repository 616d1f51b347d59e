/*
 * Models one member record that Gson fills from JSON, with each @SerializedName giving the JSON
 * key. Because it implements Serializable, it can also travel through Java serialization. It has
 * no Parcel code and no logic beyond getters and setters. The last four fields carry no
 * annotation, so Gson matches them by field name.
 */
package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MineMemberInfoEntity implements Serializable {


    /**
     * Each annotation repeats its field's own name. Renaming a Java field keeps the old JSON key
     * only because the annotation pins it.
     */
    @SerializedName("beSimple")
    private boolean beSimple;
    @SerializedName("birthday")
    private String birthday;
    /**
     * Because it is typed as Object, Gson fills it with whatever the JSON holds: a String, a
     * Double for numbers, a Boolean, a List, a map for objects, or null. Callers must check the
     * runtime type before using it.
     */
    @SerializedName("createTime")
    private Object createTime;
    @SerializedName("cryptoIdCard")
    private String cryptoIdCard;
    /**
     * When a key is absent, Gson leaves the booleans beSimple, deletable and hasComplete at false.
     */
    @SerializedName("deletable")
    private boolean deletable;
    @SerializedName("desc")
    private String desc;
    /**
     * Gson leaves a primitive int at 0 when its key is missing or null in the JSON, so 0 can mean
     * either a sent zero or no value. The same holds for hasSocial, rel, subRel, userRelBasicId
     * and verifyStatus.
     */
    @SerializedName("gender")
    private int gender;
    @SerializedName("hasComplete")
    private boolean hasComplete;
    @SerializedName("hasSocial")
    private int hasSocial;
    @SerializedName("idCard")
    private String idCard;
    @SerializedName("maskIdCard")
    private String maskIdCard;
    @SerializedName("maskMobile")
    private String maskMobile;
    @SerializedName("mineHeadIcon")
    private String mineHeadIcon;
    @SerializedName("mineSHeadIcon")
    private String mineSHeadIcon;
    @SerializedName("realName")
    private String realName;
    @SerializedName("rel")
    private int rel;
    @SerializedName("subRel")
    private int subRel;
    /**
     * Handled like createTime: its runtime type depends on the JSON value, and it is null when the
     * key is absent.
     */
    @SerializedName("updateTime")
    private Object updateTime;
    @SerializedName("userRelBasicId")
    private int userRelBasicId;
    @SerializedName("verifyStatus")
    private  int verifyStatus;
    private String plusPicUrl;
    private String plusJumpUrl;
    /**
     * selected is an ordinary non-transient field, so, like every other field here, it is included
     * in Gson output and in Java serialization.
     */
    private boolean selected;
    private String plusPicUrlTop;



    public String getBirthday() {
        return birthday;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public String getCryptoIdCard() {
        return cryptoIdCard;
    }

    public String getDesc() {
        return desc;
    }

    public int getGender() {
        return gender;
    }

    public int getHasSocial() {
        return hasSocial;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMaskIdCard() {
        return maskIdCard;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public String getMineHeadIcon() {
        return mineHeadIcon;
    }

    public String getMineSHeadIcon() {
        return mineSHeadIcon;
    }

    public String getRealName() {
        return realName;
    }

    public int getRel() {
        return rel;
    }

    public int getSubRel() {
        return subRel;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public int getUserRelBasicId() {
        return userRelBasicId;
    }

    public boolean isBeSimple() {
        return beSimple;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public boolean isHasComplete() {
        return hasComplete;
    }

    public void setBeSimple(boolean beSimple) {
        this.beSimple = beSimple;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCryptoIdCard(String cryptoIdCard) {
        this.cryptoIdCard = cryptoIdCard;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasComplete(boolean hasComplete) {
        this.hasComplete = hasComplete;
    }

    public void setHasSocial(int hasSocial) {
        this.hasSocial = hasSocial;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMaskIdCard(String maskIdCard) {
        this.maskIdCard = maskIdCard;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public void setMineHeadIcon(String mineHeadIcon) {
        this.mineHeadIcon = mineHeadIcon;
    }

    public void setMineSHeadIcon(String mineSHeadIcon) {
        this.mineSHeadIcon = mineSHeadIcon;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRel(int rel) {
        this.rel = rel;
    }

    public void setSubRel(int subRel) {
        this.subRel = subRel;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserRelBasicId(int userRelBasicId) {
        this.userRelBasicId = userRelBasicId;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getPlusPicUrl() {
        return plusPicUrl;
    }

    public void setPlusPicUrl(String plusPicUrl) {
        this.plusPicUrl = plusPicUrl;
    }

    public String getPlusJumpUrl() {
        return plusJumpUrl;
    }

    public void setPlusJumpUrl(String plusJumpUrl) {
        this.plusJumpUrl = plusJumpUrl;
    }

    /**
     * Reports the value last given through setSelected, read from JSON, or restored by Java
     * serialization. Nothing else in this class changes it.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPlusPicUrlTop() {
        return plusPicUrlTop;
    }

    public void setPlusPicUrlTop(String plusPicUrlTop) {
        this.plusPicUrlTop = plusPicUrlTop;
    }
}
