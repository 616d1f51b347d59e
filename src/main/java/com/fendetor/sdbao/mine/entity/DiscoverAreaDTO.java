package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "discover" card of the older mine page (MinePageExtendEntity.discoverArea): an image, a title
 * and a subtitle, and the url a tap opens.
 */
public class DiscoverAreaDTO implements Serializable {

    @SerializedName("image")
    private String image;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
