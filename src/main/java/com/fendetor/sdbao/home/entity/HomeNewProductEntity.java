/*
 * Keeps a title, a subtitle, a show-more URL and a list of HomeNewProductItemEntity items, and
 * passes them through an Android Parcel. The three strings go first and the list last. The list is
 * written with writeTypedList and rebuilt with createTypedArrayList using the item class's
 * CREATOR.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeNewProductEntity implements Parcelable {
    private String title;
    private String subTitle;
    private String showMoreUrl;
    /**
     * Shared by reference through its getter and setter. A null list stays null across a Parcel
     * and an empty one stays empty.
     */
    private List<HomeNewProductItemEntity> productRecommendList;

    public List<HomeNewProductItemEntity> getProductRecommendList() {
        return productRecommendList;
    }

    public String getShowMoreUrl() {
        return showMoreUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setProductRecommendList(List<HomeNewProductItemEntity> productRecommendList) {
        this.productRecommendList = productRecommendList;
    }

    public void setShowMoreUrl(String showMoreUrl) {
        this.showMoreUrl = showMoreUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.showMoreUrl);
        dest.writeTypedList(this.productRecommendList);
    }

    /**
     * Reads title, subTitle, showMoreUrl and then the list, mirroring writeToParcel. The list must
     * stay last in both methods, or the strings would be read from list data.
     */
    protected HomeNewProductEntity(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.showMoreUrl = in.readString();
        this.productRecommendList = in.createTypedArrayList(HomeNewProductItemEntity.CREATOR);
    }

    public static final Creator<HomeNewProductEntity> CREATOR = new Creator<HomeNewProductEntity>() {
        @Override
        public HomeNewProductEntity createFromParcel(Parcel source) {
            return new HomeNewProductEntity(source);
        }

        @Override
        public HomeNewProductEntity[] newArray(int size) {
            return new HomeNewProductEntity[size];
        }
    };
}
