/*
 * Gson-mapped record of a mini-program live session. Each field is tied to its JSON key by
 * @SerializedName, so a Java field can be renamed without breaking parsing. The class has only
 * plain getters and setters and no logic. Keys missing from the JSON leave numbers at 0 and
 * strings at null.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 小程序直播信息
 */
public class AppletLiveManageDTO implements Serializable {

    @SerializedName("coverImage")
    private String coverImage;
    /**
     * createTime and updateTime are long, so they take values beyond the int range. A value that
     * large in the int fields would make Gson throw.
     */
    @SerializedName("createTime")
    private long createTime;
    /**
     * id and roomId are separate ints, and nothing here relates one to the other.
     */
    @SerializedName("id")
    private int id;
    /**
     * isDelete, status and supportReplay are int codes, not booleans. An absent key reads as 0,
     * which cannot be told apart from a 0 the server sent.
     */
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("liveUrl")
    private String liveUrl;
    /**
     * preCoverImage and coverImage are separate image strings, and either may be null.
     */
    @SerializedName("preCoverImage")
    private String preCoverImage;
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("status")
    private int status;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("supportReplay")
    private int supportReplay;
    @SerializedName("title")
    private String title;
    @SerializedName("updateTime")
    private long updateTime;

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPreCoverImage() {
        return preCoverImage;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSupportReplay() {
        return supportReplay;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setPreCoverImage(String preCoverImage) {
        this.preCoverImage = preCoverImage;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSupportReplay(int supportReplay) {
        this.supportReplay = supportReplay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
