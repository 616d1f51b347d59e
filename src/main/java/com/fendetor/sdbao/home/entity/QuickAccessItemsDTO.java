/*
 * Describes one quick-access shortcut read by Gson from JSON: title, icon, link, login flag, font
 * color, order and mini-program link. It also has an int icon and a local flag that carry no
 * @SerializedName and are normally set in code.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAccessItemsDTO implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    /**
     * A missing needLogin key leaves it false.
     */
    @SerializedName("needLogin")
    private boolean needLogin;
    @SerializedName("fontColor")
    private String fontColor;
    @SerializedName("order")
    private int    order;
    @SerializedName("appletLink")
    private String appletLink;// 小程序链接

    // 本地属性
    private int     resIcon;
    /**
     * resIcon and isLocal are not marked transient, so Gson still maps them under the keys
     * "resIcon" and "isLocal" if such keys appear; otherwise they stay 0 and false until the
     * setters are called.
     */
    private boolean isLocal;

    public String getAppletLink() {
        return appletLink;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getOrder() {
        return order;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setAppletLink(String appletLink) {
        this.appletLink = appletLink;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The parameter name differs from the field isLocal, so the assignment needs no this.
     */
    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
