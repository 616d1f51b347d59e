/*
 * Models a recommended-product block that Gson fills from JSON. Each field is bound to the JSON
 * key in its @SerializedName, so a Java field can be renamed without changing the key it reads.
 * Keys absent from the JSON leave the object fields null and categoryCode at 0. Implementing
 * Serializable lets the whole object, lists included, travel through Java serialization.
 */
package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DefaultRecommendProduct implements Serializable {

    @SerializedName("appJumpUrl")
    private String appJumpUrl;
    @SerializedName("categoryCode")
    private int categoryCode;
    @SerializedName("flagUrl")
    private String flagUrl;
    @SerializedName("h5JumpUrl")
    private String h5JumpUrl;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    /**
     * Typed as Object, so Gson fills in whatever shape the JSON holds, such as a map for a JSON
     * object or a list for an array, and callers must check and cast.
     */
    @SerializedName("products")
    private Object products;
    @SerializedName("title")
    private String title;
    /**
     * A list of integer category codes that is null, not empty, when the key is missing.
     */
    @SerializedName("boughtCategory")
    private List<Integer> boughtCategory;
    @SerializedName("tips")
    private List<String> tips;

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public List<Integer> getBoughtCategory() {
        return boughtCategory;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getH5JumpUrl() {
        return h5JumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Returns the raw Gson value with no conversion, so its runtime type depends on the JSON
     * received.
     */
    public Object getProducts() {
        return products;
    }

    public List<String> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setBoughtCategory(List<Integer> boughtCategory) {
        this.boughtCategory = boughtCategory;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public void setH5JumpUrl(String h5JumpUrl) {
        this.h5JumpUrl = h5JumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setProducts(Object products) {
        this.products = products;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
