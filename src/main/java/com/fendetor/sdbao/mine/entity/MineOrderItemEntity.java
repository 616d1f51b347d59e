/*
 * Holds one order-entry item (icon, two jump targets, name, tip text, badge value and badge type)
 * and carries it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order, and CREATOR is the entry point Android uses to
 * rebuild instances.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineOrderItemEntity implements Parcelable{

    private String iconUrl;
    private String jumpUrl;
    // 小程序跳转url
    private String appletJumpUrl;
    private String name;
    private String tips;
    private String tipsValue;

    /**
     * 角标显示类型
     */
    private int tipsValueType;

    /**
     * Reads six strings and then one int, exactly as writeToParcel writes them. Inserting or
     * reordering a field on one side only shifts every later value into the wrong field.
     */
    protected MineOrderItemEntity(Parcel in) {
        this.iconUrl = in.readString();
        this.jumpUrl = in.readString();
        this.appletJumpUrl = in.readString();
        this.name = in.readString();
        this.tips = in.readString();
        this.tipsValue = in.readString();
        this.tipsValueType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor, which fits because every field is a string
        // or an int.
        return 0;
    }

    public String getAppletJumpUrl() {
        return appletJumpUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsValue() {
        return tipsValue;
    }

    public int getTipsValueType() {
        return tipsValueType;
    }

    public void setAppletJumpUrl(String appletJumpUrl) {
        this.appletJumpUrl = appletJumpUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsValue(String tipsValue) {
        this.tipsValue = tipsValue;
    }

    public void setTipsValueType(int tipsValueType) {
        this.tipsValueType = tipsValueType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconUrl);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.appletJumpUrl);
        dest.writeString(this.name);
        dest.writeString(this.tips);
        dest.writeString(this.tipsValue);
        dest.writeInt(this.tipsValueType);

    }

    /**
     * Android looks up this static field by name when unmarshalling. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of the requested size whose slots
     * are null.
     */
    public static final Creator<MineOrderItemEntity> CREATOR = new Creator<MineOrderItemEntity>() {
        @Override
        public MineOrderItemEntity createFromParcel(Parcel in) {
            return new MineOrderItemEntity(in);
        }

        @Override
        public MineOrderItemEntity[] newArray(int size) {
            return new MineOrderItemEntity[size];
        }
    };
}
