/*
 * Carries one ad creative returned by the ad lookup and lets it travel between Android components
 * as a Parcelable. The server fills the plain fields; SDAdvertUtils then rewrites targetUrl with
 * tracking query parameters, parses materialValue into sdAdItem, and reads carousel to decide
 * whether the position's exposure record is kept. Parceling writes and reads the fields in one
 * fixed order, so the constructor and writeToParcel must be edited together.
 */
package com.zenvotia.advert.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDAdEntity implements Parcelable {

    public static final Creator<SDAdEntity> CREATOR = new Creator<SDAdEntity>() {
        @Override
        public SDAdEntity createFromParcel(Parcel in) {
            return new SDAdEntity(in);
        }

        @Override
        public SDAdEntity[] newArray(int size) {
            return new SDAdEntity[size];
        }
    };

    /**
     * Reads in exactly the sequence writeToParcel writes, with the nested item last; adding a
     * field means inserting it at the same spot in both methods or every later field is read
     * wrongly.
     */
    protected SDAdEntity(Parcel in) {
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
        sdAdItem = in.readParcelable(SDAdItem.class.getClassLoader());
    }

    /**
     * A value of 1 makes SDAdvertUtils.saveExposureInfo delete the stored exposure record for the
     * position instead of updating it.
     */
    private int carousel;
    private String creativeBiz;
    /**
     * Sent back to the server as adCreativeId, both in the rewritten targetUrl and as the key of
     * the stored exposure counts.
     */
    private String creativeCode;
    private String materialHtml;
    /**
     * JSON text that SDAdvertUtils parses into sdAdItem when it is not empty.
     */
    private String materialValue;
    private String orientationCode;
    private String portraitCode;
    private String positionBiz;
    private String skuId;
    private int targetType;
    /**
     * After a successful load this already includes the appended adPositionId, adCreativeId and
     * skuId query parameters.
     */
    private String targetUrl;

    /**
     * 转换后的对象
     */
    private SDAdItem sdAdItem;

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

    public String getPortraitCode() {
        return portraitCode;
    }

    public String getPositionBiz() {
        return positionBiz;
    }

    public SDAdItem getSdAdItem() {
        return sdAdItem;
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

    public void setPortraitCode(String portraitCode) {
        this.portraitCode = portraitCode;
    }

    public void setPositionBiz(String positionBiz) {
        this.positionBiz = positionBiz;
    }

    public void setSdAdItem(SDAdItem sdAdItem) {
        this.sdAdItem = sdAdItem;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Written last with the caller's flags; a null item is written as null and read back as
        // null by readParcelable.
        dest.writeParcelable(sdAdItem, flags);
    }
}
