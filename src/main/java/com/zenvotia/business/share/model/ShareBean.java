/*
 * Carries the content of one share request. Setters return this so calls can chain, and isZone and
 * isApplet are public flags that ShareManager.share sets to pick the target.
 */
package com.zenvotia.business.share.model;

import com.zenvotia.business.common.BusinessConstant;

public class ShareBean {
    private String title;
    private String description;
    /**
     * Starts as BusinessConstant.SHARE_DEFAULT_IMG, so a bean without setImgUrl still has an image
     * URL; calling setImgUrl(null) replaces it.
     */
    private String imgUrl = BusinessConstant.SHARE_DEFAULT_IMG;
    private String webUrl;
    private String originalId;
    private String caseID;

    /**
     * Both flags start false and are only set to true, by ShareManager.share; WXPresenter gives
     * isApplet precedence over isZone.
     */
    public boolean isZone;
    public boolean isApplet;

    public String getCaseID() {
        return caseID;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public ShareBean setCaseID(String caseID) {
        this.caseID = caseID;
        return this;
    }

    public ShareBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public ShareBean setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public ShareBean setOriginalId(String originalId) {
        this.originalId = originalId;
        return this;
    }

    public ShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBean setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }
}
