/*
 * Models one live-broadcast record as Gson maps it from JSON, with each @SerializedName key equal
 * to its field name, and supports Java serialization through Serializable. It has only the
 * implicit no-argument constructor, so a field whose key is absent from the JSON keeps its
 * default: null for strings and nested objects, 0 for the ints. The nested room-info and manage
 * objects are stored and returned by the getters as the same references.
 */
package com.fendetor.sdbao.home.entity.homebottom;

import com.google.gson.annotations.SerializedName;
import com.fendetor.sdbao.home.entity.AppletLiveManageDTO;
import com.fendetor.sdbao.home.entity.AppletLiveWechatRoomInfoDTO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding or
 * renaming fields changes it; serializing an instance also needs AppletLiveWechatRoomInfoDTO and
 * AppletLiveManageDTO to be Serializable.
 */
public class LiveDTO implements Serializable {

    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("appletLiveWechatRoomInfo")
    private AppletLiveWechatRoomInfoDTO appletLiveWechatRoomInfo;
    @SerializedName("appletLiveManage")
    private AppletLiveManageDTO appletLiveManage;
    @SerializedName("tips")
    private String tips;
    /**
     * This status and the flag and count fields below are ints, so Gson rejects a fractional or
     * non-numeric JSON value for them with an exception rather than truncating it.
     */
    @SerializedName("liveStatus")
    private int liveStatus;
    @SerializedName("watchUserCount")
    private int watchUserCount;
    @SerializedName("subscribed")
    private int subscribed;
    @SerializedName("subscribeCount")
    private int subscribeCount;
    @SerializedName("startTime")
    private int startTime;
    @SerializedName("remainSecondsToStart")
    private int remainSecondsToStart;
    @SerializedName("rightSubtitle")
    private String rightSubtitle;
    @SerializedName("roomId")
    private int roomId;

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAppletLiveWechatRoomInfo(AppletLiveWechatRoomInfoDTO appletLiveWechatRoomInfo) {
        this.appletLiveWechatRoomInfo = appletLiveWechatRoomInfo;
    }

    public AppletLiveWechatRoomInfoDTO getAppletLiveWechatRoomInfo() {
        return appletLiveWechatRoomInfo;
    }

    public void setAppletLiveManage(AppletLiveManageDTO appletLiveManage) {
        this.appletLiveManage = appletLiveManage;
    }

    public AppletLiveManageDTO getAppletLiveManage() {
        return appletLiveManage;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setWatchUserCount(int watchUserCount) {
        this.watchUserCount = watchUserCount;
    }

    public int getWatchUserCount() {
        return watchUserCount;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setRemainSecondsToStart(int remainSecondsToStart) {
        this.remainSecondsToStart = remainSecondsToStart;
    }

    public int getRemainSecondsToStart() {
        return remainSecondsToStart;
    }

    public void setRightSubtitle(String rightSubtitle) {
        this.rightSubtitle = rightSubtitle;
    }

    public String getRightSubtitle() {
        return rightSubtitle;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

}
