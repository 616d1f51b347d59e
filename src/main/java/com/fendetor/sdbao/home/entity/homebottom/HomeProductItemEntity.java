/*
 * Holds one product or advert entry, made of seven strings plus an SDAdEntity that may be null,
 * and passes between Android components as a Parcelable. The public no-argument constructor lets
 * callers fill an item through setters. CREATOR rebuilds a copy from a Parcel using the protected
 * constructor, which reads the values in exactly the order writeToParcel writes them.
 */
package com.fendetor.sdbao.home.entity.homebottom;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotia.advert.entity.SDAdEntity;

public class HomeProductItemEntity   implements Parcelable {
    private String title;

    private String router;

    private String adId;

    private String location;

    private String orderCount;

    private String baseProductNo;

    private String defaultStr;

    /**
     * Nested Parcelable carried last in the parcel; a null here is recorded by writeParcelable and
     * comes back as null from readParcelable.
     */
    private SDAdEntity adEntity;

    public SDAdEntity getAdEntity() {
        return adEntity;
    }

    public String getAdId() {
        return adId;
    }

    public String getBaseProductNo() {
        return baseProductNo;
    }

    public String getDefaultStr() {
        return defaultStr;
    }

    public String getLocation() {
        return location;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    public void setAdEntity(SDAdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBaseProductNo(String baseProductNo) {
        this.baseProductNo = baseProductNo;
    }

    public void setDefaultStr(String defaultStr) {
        this.defaultStr = defaultStr;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setRouter(String router) {
        this.router = router;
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
        dest.writeString(this.router);
        dest.writeString(this.adId);
        dest.writeString(this.location);
        dest.writeString(this.orderCount);
        dest.writeString(this.baseProductNo);
        dest.writeString(this.defaultStr);
        dest.writeParcelable(this.adEntity, flags);
    }

    /**
     * Leaves every field null, so an item can be built in code and then filled through the
     * setters.
     */
    public HomeProductItemEntity() {
    }

    protected HomeProductItemEntity(Parcel in) {
        this.title = in.readString();
        this.router = in.readString();
        this.adId = in.readString();
        this.location = in.readString();
        this.orderCount = in.readString();
        this.baseProductNo = in.readString();
        this.defaultStr = in.readString();
        // readParcelable needs a class loader that can find SDAdEntity, so it is given that
        // class's own loader.
        this.adEntity = in.readParcelable(SDAdEntity.class.getClassLoader());
    }

    public static final Creator<HomeProductItemEntity> CREATOR = new Creator<HomeProductItemEntity>() {
        @Override
        public HomeProductItemEntity createFromParcel(Parcel source) {
            return new HomeProductItemEntity(source);
        }

        @Override
        public HomeProductItemEntity[] newArray(int size) {
            return new HomeProductItemEntity[size];
        }
    };
}
