/*
 * Describes a home-screen popup and moves it through a Parcel: whether it shows, whether login is
 * needed, its id, product name and number, link, image, path type and channel code. The two flags
 * go first as bytes, then the strings and the int in a fixed sequence. The constructor and
 * writeToParcel share that sequence, and CREATOR rebuilds instances from the stream.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeDialogEntity implements Parcelable {

    private boolean needLogin;
    private boolean show;
    private String popId;
    private String productName;
    private String productNo;
    private String link;
    private String popImage;
    private int pathType;
    private String channelCode;

    /**
     * The two leading bytes are needLogin and then show. pathType sits between popImage and
     * channelCode, so a new field has to be added at the same position on both the read side and
     * the write side.
     */
    protected HomeDialogEntity(Parcel in) {
        needLogin = in.readByte() != 0;
        show = in.readByte() != 0;
        popId = in.readString();
        productName = in.readString();
        productNo = in.readString();
        link = in.readString();
        popImage = in.readString();
        pathType = in.readInt();
        channelCode = in.readString();
    }

    public static final Creator<HomeDialogEntity> CREATOR = new Creator<HomeDialogEntity>() {
        @Override
        public HomeDialogEntity createFromParcel(Parcel in) {
            return new HomeDialogEntity(in);
        }

        @Override
        public HomeDialogEntity[] newArray(int size) {
            return new HomeDialogEntity[size];
        }
    };

    public String getChannelCode() {
        return channelCode;
    }

    public String getLink() {
        return link;
    }

    public int getPathType() {
        return pathType;
    }

    public String getPopId() {
        return popId;
    }

    public String getPopImage() {
        return popImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isShow() {
        return show;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Zero tells Android that none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes 1 or 0 to match the != 0 test in the constructor, and needLogin must
        // stay ahead of show.
        dest.writeByte((byte) (needLogin ? 1 : 0));
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(popId);
        dest.writeString(productName);
        dest.writeString(productNo);
        dest.writeString(link);
        dest.writeString(popImage);
        dest.writeInt(pathType);
        dest.writeString(channelCode);
    }
}
