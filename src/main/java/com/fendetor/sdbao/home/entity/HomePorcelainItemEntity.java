/*
 * Describes one clickable item: image, jump link, sort key, title and a login-required flag.
 * HomePorcelainEntity parcels it in bulk, so its parcel format is nested inside that class's
 * parcel.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePorcelainItemEntity implements Parcelable {
    private String itemImage;
    private String jumpUrl;
    /**
     * The sort key is stored as a String. Any numeric ordering would need parsing by the caller.
     */
    private String sort;
    private String title;
    /**
     * loginRequired is an int, passed through unchanged with no check on its values.
     */
    private int loginRequired;

    /**
     * The parcel reads sort, title, itemImage, jumpUrl and then loginRequired, which differs from
     * the field declaration order. Only the agreement with writeToParcel matters, so new fields
     * must go in the same place in both methods.
     */
    protected HomePorcelainItemEntity(Parcel in) {
        sort = in.readString();
        title = in.readString();
        itemImage = in.readString();
        jumpUrl = in.readString();
        loginRequired = in.readInt();
    }

    public static final Creator<HomePorcelainItemEntity> CREATOR = new Creator<HomePorcelainItemEntity>() {
        @Override
        public HomePorcelainItemEntity createFromParcel(Parcel in) {
            return new HomePorcelainItemEntity(in);
        }

        @Override
        public HomePorcelainItemEntity[] newArray(int size) {
            return new HomePorcelainItemEntity[size];
        }
    };

    public String getItemImage() {
        return itemImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLoginRequired(int loginRequired) {
        this.loginRequired = loginRequired;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings and then one int, in the same sequence the constructor reads. The flags
     * argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sort);
        parcel.writeString(title);
        parcel.writeString(itemImage);
        parcel.writeString(jumpUrl);
        parcel.writeInt(loginRequired);
    }
}
