/*
 * Describes one "my service" entry (icon, jump URL, service type, name, and integer show type,
 * sort key and jump type) and passes it through a Parcel. The protected Parcel constructor and
 * writeToParcel share one field order, four strings then three ints, and CREATOR lets Android
 * rebuild instances from that stream.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的服务
 * */
public class MyServiceList implements Parcelable {


    /**
     * iconUrl : xxx
     * jumpUrl : url
     * myServiceType : 1
     * name : 我是谁
     * showType : 1
     * sort: 1
     * jumpType : 1
     */

    private String iconUrl;
    private String jumpUrl;
    private String myServiceType;
    private String name;
    private int showType;
    private int sort;
    private int jumpType;


    protected MyServiceList(Parcel in) {
        iconUrl = in.readString();
        jumpUrl = in.readString();
        myServiceType = in.readString();
        name = in.readString();
        // The ints follow the strings in the order showType, sort, jumpType. Swapping two of them
        // would silently exchange their values, since all are ints and no read fails.
        showType = in.readInt();
        sort = in.readInt();
        jumpType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the constructor's read order, so any change here needs the same change there.
        dest.writeString(iconUrl);
        dest.writeString(jumpUrl);
        dest.writeString(myServiceType);
        dest.writeString(name);
        dest.writeInt(showType);
        dest.writeInt(sort);
        dest.writeInt(jumpType);
    }

    /**
     * Android finds this static field by name. createFromParcel calls the protected constructor,
     * and newArray returns an array of the given size whose slots are null.
     */
    public static final Creator<MyServiceList> CREATOR = new Creator<MyServiceList>() {
        @Override
        public MyServiceList createFromParcel(Parcel in) {
            return new MyServiceList(in);
        }

        @Override
        public MyServiceList[] newArray(int size) {
            return new MyServiceList[size];
        }
    };

    public String getIconUrl() {
        return iconUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMyServiceType() {
        return myServiceType;
    }

    public String getName() {
        return name;
    }

    public int getShowType() {
        return showType;
    }

    public int getSort() {
        return sort;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMyServiceType(String myServiceType) {
        this.myServiceType = myServiceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
