/*
 * Carries one recommended-product record parsed by Gson, including image URLs, display texts,
 * sharing data, ordering values and platform and tag lists. It implements Serializable so the
 * whole record can go through Java serialization. Gson fills the fields directly by key, and the
 * getters and setters only read and replace the stored values without any checks.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and earlier serialized forms then fail to read back.
 */
public class QualityRecommendDTO implements Serializable {

    @SerializedName("baseProductHeadImgUrl")
    private String baseProductHeadImgUrl;
    @SerializedName("baseProductHeadSmallImgUrl")
    private String baseProductHeadSmallImgUrl;
    @SerializedName("createTime")
    private String createTime;
    /**
     * Int fields such as id, isDelete, seqNum and tab stay 0 when their key is absent, which
     * cannot be told apart from an explicit 0. A JSON number outside the int range makes Gson fail
     * the whole parse.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("link")
    private String link;
    @SerializedName("logo")
    private String logo;
    /**
     * Price is kept as a String, so the text received is stored as is; no numeric parsing or
     * rounding happens here.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("productLabel")
    private String productLabel;
    @SerializedName("productLabelDesc")
    private String productLabelDesc;
    @SerializedName("productName")
    private String productName;
    @SerializedName("productNo")
    private String productNo;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sellingPoint")
    private String sellingPoint;
    @SerializedName("seqNum")
    private int seqNum;
    @SerializedName("shareDesc")
    private String shareDesc;
    @SerializedName("shareImage")
    private String shareImage;
    @SerializedName("tab")
    private int tab;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * Gson builds these lists as ArrayList, which is Serializable. A list passed to the setter
     * must also be serializable, or Java serialization of this object fails. A missing key leaves
     * the list null, not empty.
     */
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("showPlatform")
    private List<Integer> showPlatform;

    public String getBaseProductHeadImgUrl() {
        return baseProductHeadImgUrl;
    }

    public String getBaseProductHeadSmallImgUrl() {
        return baseProductHeadSmallImgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public String getProductLabelDesc() {
        return productLabelDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImage() {
        return shareImage;
    }

    public int getTab() {
        return tab;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<String> getTags() {
        return tags;
    }

    public List<Integer> getShowPlatform() {
        return showPlatform;
    }

    public void setBaseProductHeadImgUrl(String baseProductHeadImgUrl) {
        this.baseProductHeadImgUrl = baseProductHeadImgUrl;
    }

    public void setBaseProductHeadSmallImgUrl(String baseProductHeadSmallImgUrl) {
        this.baseProductHeadSmallImgUrl = baseProductHeadSmallImgUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    public void setProductLabelDesc(String productLabelDesc) {
        this.productLabelDesc = productLabelDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setShowPlatform(List<Integer> showPlatform) {
        this.showPlatform = showPlatform;
    }

}
