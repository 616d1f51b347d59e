/*
 * Gson-mapped record of a live room whose JSON uses snake_case keys. @SerializedName binds those
 * keys to camelCase fields, except roomid, which keeps its lowercase name. The class has only
 * getters and setters. Missing keys leave ints at 0 and strings or lists at null.
 */
package com.fendetor.sdbao.home.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppletLiveWechatRoomInfoDTO implements Serializable {

    @SerializedName("anchor_name")
    private String anchorName;
    @SerializedName("cover_img")
    private String coverImg;
    /**
     * end_time and start_time are ints, unlike the long times in AppletLiveManageDTO. A JSON
     * number outside the int range fails parsing.
     */
    @SerializedName("end_time")
    private int endTime;
    /**
     * live_status is kept as a raw int code.
     */
    @SerializedName("live_status")
    private int liveStatus;
    @SerializedName("name")
    private String name;
    @SerializedName("roomid")
    private int roomid;
    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("start_time")
    private int startTime;
    /**
     * Because the element type is a wildcard, Gson gives each element its generic form (map, list,
     * string, number or boolean) rather than a typed object.
     */
    @SerializedName("goods")
    private List<?> goods;

    public String getAnchorName() {
        return anchorName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getEndTime() {
        return endTime;
    }

    public List<?> getGoods() {
        return goods;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getName() {
        return name;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getShareImg() {
        return shareImg;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGoods(List<?> goods) {
        this.goods = goods;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
