package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "add a family member" entry of the older mine page (MinePageExtendEntity.plusFamilyArea): the
 * plus icon, the small flag image on its corner, the title under it and the url a tap opens.
 */
public class PlusFamilyAreaDTO implements Serializable {

    @SerializedName("image")
    private String image;
    @SerializedName("flagImage")
    private String flagImage;
    @SerializedName("title")
    private String title;
    @SerializedName("appUrl")
    private String appUrl;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
