/*
 * Parcelable holder for a url and a needLogin value, with needLogin kept as text. The no-argument
 * constructor is for filling the fields through setters, and the Parcel constructor restores them.
 */
package com.fendetor.sdbao.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortChainEntity implements Parcelable{

    /**
     * Stored as a String with no conversion here, so callers decide which texts count as needing
     * login.
     */
    private String needLogin;

    private String url;

    public ShortChainEntity(){

    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getUrl() {
        return url;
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
        // The url is written before needLogin, the reverse of field declaration order; the Parcel
        // constructor reads in this same order.
        dest.writeString(this.url);
        dest.writeString(this.needLogin);
    }

    protected ShortChainEntity(Parcel in) {
        this.url = in.readString();
        this.needLogin = in.readString();
    }

    public static final Creator<ShortChainEntity> CREATOR = new Creator<ShortChainEntity>() {
        @Override
        public ShortChainEntity createFromParcel(Parcel source) {
            return new ShortChainEntity(source);
        }

        @Override
        public ShortChainEntity[] newArray(int size) {
            return new ShortChainEntity[size];
        }
    };
}
