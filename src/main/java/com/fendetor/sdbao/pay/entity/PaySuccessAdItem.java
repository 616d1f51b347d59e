/*
 * Holds display texts, an image and a jump target. Going by the field comments, the target is
 * either a link in url or, when beMiniProgram is true, a WeChat mini program described by appId,
 * path and originalId. All eleven values travel through a Parcel, so the constructor and
 * writeToParcel must keep the same field order.
 */
package com.fendetor.sdbao.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaySuccessAdItem implements Parcelable{
    /**
     * The platform uses this to rebuild an item from a Parcel. newArray gives it correctly typed
     * arrays when several items are unparceled together.
     */
    public static final Creator<PaySuccessAdItem> CREATOR = new Creator<PaySuccessAdItem>() {
        @Override
        public PaySuccessAdItem createFromParcel(Parcel in) {
            return new PaySuccessAdItem(in);
        }

        @Override
        public PaySuccessAdItem[] newArray(int size) {
            return new PaySuccessAdItem[size];
        }
    };

    private String text1;
    private String name;
    private String text2;
    private String text3;
    private String huxi;
    private String img;
    private String url;// 跳转链接
    private boolean beMiniProgram;// 是否跳转微信小程序
    /**
     * The Parcel constructor replaces these empty-string defaults with whatever was written. So a
     * null written on the other side reads back as null, not as an empty string.
     */
    private String appId = ""; // 跳转微信小程序所需信息
    private String path = "";
    private String originalId = "";

    protected PaySuccessAdItem(Parcel in) {
        text1 = in.readString();
        name = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        huxi = in.readString();
        img = in.readString();
        url = in.readString();
        // The flag travels as one byte: writeToParcel writes 1 for true and 0 for false. Any
        // non-zero byte reads back as true.
        beMiniProgram = in.readByte() != 0;
        appId = in.readString();
        path = in.readString();
        originalId = in.readString();
    }

    public String getAppId() {
        return appId;
    }

    public String getHuxi() {
        return huxi;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getPath() {
        return path;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBeMiniProgram() {
        return beMiniProgram;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBeMiniProgram(boolean beMiniProgram) {
        this.beMiniProgram = beMiniProgram;
    }

    public void setHuxi(String huxi) {
        this.huxi = huxi;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text1);
        dest.writeString(name);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeString(huxi);
        dest.writeString(img);
        dest.writeString(url);
        // This must stay between url and appId to match the readByte in the constructor. Moving it
        // makes every later read pick up the wrong value.
        dest.writeByte((byte) (beMiniProgram ? 1 : 0));
        dest.writeString(appId);
        dest.writeString(path);
        dest.writeString(originalId);
    }
}
