/*
 * Holds one advertisement creative's display and click-target data as a mutable bean, and lets it
 * cross Android component boundaries as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same twelve fields in one fixed order: an int, eight strings, an int, then two
 * strings. CREATOR ties the platform's unparceling to that constructor. Getters and setters give
 * plain access with no checks, so any string may be null and either int may be zero.
 */
package com.fendetor.sdbao.ad.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ADEntity implements Parcelable{

    // 轮播顺序
    private int carousel;
    // sku名称
    private String creativeBiz;
    // 创意code
    private String creativeCode;
    // 素材html(H5)
    private String materialHtml;
    // 素材url(图片地址)
    private String materialValue;
    // 方向code
    private String orientationCode;
    private String portraitCode;
    // 位置
    private String positionBiz;
    // sku id
    private String skuId;
    // 点击跳转类型
    private int targetType;
    // 目标跳转地址
    private String targetUrl;
    // 原链地址
    private String originalUrl;

    /**
     * Leaves every string null and both ints 0, for callers that fill the object through setters.
     */
    public ADEntity() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so if a field is added, removed or moved on only one side, every later read picks up
     * the wrong value.
     */
    protected ADEntity(Parcel in) {
        carousel = in.readInt();
        creativeBiz = in.readString();
        creativeCode = in.readString();
        materialHtml = in.readString();
        materialValue = in.readString();
        orientationCode = in.readString();
        portraitCode = in.readString();
        positionBiz = in.readString();
        skuId = in.readString();
        targetType = in.readInt();
        targetUrl = in.readString();
        originalUrl = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding ADEntity objects or arrays from
     * a Parcel, so it must stay public, static and named this way.
     */
    public static final Creator<ADEntity> CREATOR = new Creator<ADEntity>() {
        @Override
        public ADEntity createFromParcel(Parcel in) {
            return new ADEntity(in);
        }

        @Override
        public ADEntity[] newArray(int size) {
            // The returned array holds only nulls until the platform fills it.
            return new ADEntity[size];
        }
    };

    public int getCarousel() {
        return carousel;
    }

    public String getCreativeBiz() {
        return creativeBiz;
    }

    public String getCreativeCode() {
        return creativeCode;
    }

    public String getMaterialHtml() {
        return materialHtml;
    }

    public String getMaterialValue() {
        return materialValue;
    }

    public String getOrientationCode() {
        return orientationCode;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getPortraitCode() {
        return portraitCode;
    }

    public String getPositionBiz() {
        return positionBiz;
    }

    public String getSkuId() {
        return skuId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public void setCreativeBiz(String creativeBiz) {
        this.creativeBiz = creativeBiz;
    }

    public void setCreativeCode(String creativeCode) {
        this.creativeCode = creativeCode;
    }

    public void setMaterialHtml(String materialHtml) {
        this.materialHtml = materialHtml;
    }

    public void setMaterialValue(String materialValue) {
        this.materialValue = materialValue;
    }

    public void setOrientationCode(String orientationCode) {
        this.orientationCode = orientationCode;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setPortraitCode(String portraitCode) {
        this.portraitCode = portraitCode;
    }

    public void setPositionBiz(String positionBiz) {
        this.positionBiz = positionBiz;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole materialHtml string, so the output can be long
        // when a creative carries HTML.
        return "ADEntity{" +
                "carousel=" + carousel +
                ", creativeBiz='" + creativeBiz + '\'' +
                ", creativeCode='" + creativeCode + '\'' +
                ", materialHtml='" + materialHtml + '\'' +
                ", materialValue='" + materialValue + '\'' +
                ", orientationCode='" + orientationCode + '\'' +
                ", portraitCode='" + portraitCode + '\'' +
                ", positionBiz='" + positionBiz + '\'' +
                ", skuId='" + skuId + '\'' +
                ", targetType=" + targetType +
                ", targetUrl='" + targetUrl + '\'' +
                ", originalUrl='" + originalUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR flag
        // is not set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores the flags argument. The order of writes here must match the order of reads in
        // the Parcel constructor.
        dest.writeInt(carousel);
        dest.writeString(creativeBiz);
        dest.writeString(creativeCode);
        dest.writeString(materialHtml);
        dest.writeString(materialValue);
        dest.writeString(orientationCode);
        dest.writeString(portraitCode);
        dest.writeString(positionBiz);
        dest.writeString(skuId);
        dest.writeInt(targetType);
        dest.writeString(targetUrl);
        dest.writeString(originalUrl);
    }
}
