/*
 * Holds one header message box: an int type followed by seven strings for the main text, button
 * label, button jump link, order number, display id, base product number, and
 * needUploadCertificate, which is a string rather than a boolean. It passes between Android
 * components as a Parcelable. The protected constructor reads exactly what writeToParcel writes,
 * in the same order, and CREATOR exposes that constructor to Parcel readers.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHeaderMessageBox implements Parcelable {

    /**
     * messageBoxType is the only int and the first value in the parcel; the remaining fields are
     * strings and may be null.
     */
    private int messageBoxType;
    private String mainContent;
    private String buttonContent;
    private String buttonJumpLink;
    private String orderNo;
    private String displayId;


    private String baseProductNo;
    /**
     * Held as a String, so callers compare its text rather than testing a boolean; a null is kept
     * as null through the parcel.
     */
    private String needUploadCertificate;

    /**
     * The read order is type, mainContent, buttonContent, buttonJumpLink, orderNo, displayId,
     * baseProductNo, needUploadCertificate; it must track writeToParcel exactly, because a Parcel
     * is read by position only.
     */
    protected HomeHeaderMessageBox(Parcel in) {
        messageBoxType = in.readInt();
        mainContent = in.readString();
        buttonContent = in.readString();
        buttonJumpLink = in.readString();
        orderNo = in.readString();
        displayId = in.readString();
        baseProductNo = in.readString();
        needUploadCertificate = in.readString();
    }

    public static final Creator<HomeHeaderMessageBox> CREATOR = new Creator<HomeHeaderMessageBox>() {
        @Override
        public HomeHeaderMessageBox createFromParcel(Parcel in) {
            return new HomeHeaderMessageBox(in);
        }

        @Override
        public HomeHeaderMessageBox[] newArray(int size) {
            return new HomeHeaderMessageBox[size];
        }
    };

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public String getButtonJumpLink() {
        return buttonJumpLink;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getMainContent() {
        return mainContent;
    }

    public int getMessageBoxType() {
        return messageBoxType;
    }

    public String getNeedUploadCertificate() {
        return needUploadCertificate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public void setButtonJumpLink(String buttonJumpLink) {
        this.buttonJumpLink = buttonJumpLink;
    }

    public void setDisplayId(String displayId) {
        this.displayId = displayId;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public void setMessageBoxType(int messageBoxType) {
        this.messageBoxType = messageBoxType;
    }

    public void setNeedUploadCertificate(String needUploadCertificate) {
        this.needUploadCertificate = needUploadCertificate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no parcelled value is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageBoxType);
        dest.writeString(mainContent);
        dest.writeString(buttonContent);
        dest.writeString(buttonJumpLink);
        dest.writeString(orderNo);
        dest.writeString(displayId);
        dest.writeString(baseProductNo);
        dest.writeString(needUploadCertificate);
    }
}
