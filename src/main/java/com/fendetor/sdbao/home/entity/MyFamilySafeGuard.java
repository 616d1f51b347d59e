/*
 * Carries title text, a tips time and text, a button name with its click URL, an int status and a
 * status message. It is parceled in that order. getStatusInfo turns the numeric status into a
 * fixed Chinese label on its own, separate from the statusMsg field.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyFamilySafeGuard implements Parcelable {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the getters and setters.
     */
    String title;
    String subtitle;
    /**
     * tipsTime is a long and is parceled with writeLong and readLong. Its unit is not set anywhere
     * in this class.
     */
    long tipsTime;
    String tipsStr;
    String buttonName;
    String clickUrl;
    int status;
    String statusMsg;

    /**
     * Reads the values in the exact sequence writeToParcel writes them. tipsTime's readLong is
     * third, and status's readInt is seventh.
     */
    protected MyFamilySafeGuard(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        tipsTime = in.readLong();
        tipsStr = in.readString();
        buttonName = in.readString();
        clickUrl = in.readString();
        status = in.readInt();
        statusMsg = in.readString();
    }

    public static final Creator<MyFamilySafeGuard> CREATOR = new Creator<MyFamilySafeGuard>() {
        @Override
        public MyFamilySafeGuard createFromParcel(Parcel in) {
            return new MyFamilySafeGuard(in);
        }

        @Override
        public MyFamilySafeGuard[] newArray(int size) {
            return new MyFamilySafeGuard[size];
        }
    };

    public String getButtonName() {
        return buttonName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps status codes 0 through 4 to fixed labels: 0 not logged in, 1 no short-term policy, 2
     * short-term policy expired, 3 policy awaiting payment, 4 active policy. Any other value,
     * including a negative one, returns an empty string, so the result is never null. For example,
     * status 3 yields the awaiting-payment label.
     */
    public String getStatusInfo() {
        switch (status) {
            case 0:
                return "未登录";
            case 1:
                return "无短险保单";
            case 2:
                return "短险保单过期";
            case 3:
                return "有待支付保单";
            case 4:
                return "有生效保单";
            default:
                return "";
        }
    }

    /**
     * statusMsg is returned exactly as stored. It is not derived from status, so it may disagree
     * with getStatusInfo.
     */
    public String getStatusMsg() {
        return statusMsg;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    public long getTipsTime() {
        return tipsTime;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    public void setTipsTime(long tipsTime) {
        this.tipsTime = tipsTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeLong(tipsTime);
        parcel.writeString(tipsStr);
        parcel.writeString(buttonName);
        parcel.writeString(clickUrl);
        parcel.writeInt(status);
        parcel.writeString(statusMsg);
    }
}
