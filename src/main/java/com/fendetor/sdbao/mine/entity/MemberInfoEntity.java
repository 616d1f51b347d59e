/*
 * A Gson model of a member-grade card. It holds background, button and icon image fields, content
 * text with its font colour, a numeric grade with a description, and a jump link. Each field maps
 * to the JSON key in its @SerializedName. A missing key leaves the strings null and grade at 0.
 * The class is Serializable, so the whole object can pass through Java serialization.
 */
package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberInfoEntity implements Serializable {

    @SerializedName("bkImg")
    private String bkImg;
    @SerializedName("buttonCover")
    private String buttonCover;
    @SerializedName("content")
    private String content;
    /**
     * Kept as the raw string from JSON. Turning it into a colour is left to the caller, so
     * malformed values are not caught here.
     */
    @SerializedName("contentFontColor")
    private String contentFontColor;
    /**
     * A primitive int, so an absent or null "grade" key reads as 0, the same as a real grade of 0.
     */
    @SerializedName("grade")
    private int grade;
    @SerializedName("gradeDesc")
    private String gradeDesc;
    @SerializedName("icon")
    private String icon;
    /**
     * The target link for the card, stored as received and not checked.
     */
    @SerializedName("jumpUrl")
    private String jumpUrl;

    public String getBkImg() {
        return bkImg;
    }

    public String getButtonCover() {
        return buttonCover;
    }

    public String getContent() {
        return content;
    }

    public String getContentFontColor() {
        return contentFontColor;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setBkImg(String bkImg) {
        this.bkImg = bkImg;
    }

    public void setButtonCover(String buttonCover) {
        this.buttonCover = buttonCover;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentFontColor(String contentFontColor) {
        this.contentFontColor = contentFontColor;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
