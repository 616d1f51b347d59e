/*
 * A Gson model of a member's VIP summary: grade and description, avatar URL, nickname, days since
 * joining, and a hasSelf flag. Each field maps to the JSON key in its @SerializedName, and the
 * JSON key for the nickname is all lower case. Missing keys leave the strings null, the ints 0 and
 * hasSelf false.
 */
package com.fendetor.sdbao.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberVipEntity implements Serializable {

    @SerializedName("grade")
    private int grade;
    @SerializedName("gradeDesc")
    private String gradeDesc;
    /**
     * The getter is isHasSelf, following the JavaBean pattern for boolean getters. The value
     * defaults to false when the key is missing.
     */
    @SerializedName("hasSelf")
    private boolean hasSelf;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * Days as an int. An absent key reads as 0, which looks the same as a member who joined today.
     */
    @SerializedName("joinDays")
    private int joinDays;
    @SerializedName("nickname")
    private String nickname;

    public int getGrade() {
        return grade;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isHasSelf() {
        return hasSelf;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public void setHasSelf(boolean hasSelf) {
        this.hasSelf = hasSelf;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
