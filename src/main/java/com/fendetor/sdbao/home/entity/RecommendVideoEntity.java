/*
 * Holds one recommended video with its product name, image, number, jump URL, video URL and cover,
 * and moves it between Android components as a Parcelable. The only constructor takes a Parcel, so
 * instances are rebuilt through CREATOR and then read or changed with the getters and setters.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendVideoEntity implements Parcelable {

    private String productName;
    private String productImage;
    private String jumpUrl;
    private String videoUrl;
    private String cover;
    private String productNo;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, which holds since only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is cover, videoUrl, productNo, productName, jumpUrl, productImage, which differs from the
        // field declaration order. The Parcel constructor reads in this same order and must change
        // along with it.
        dest.writeString(this.cover);
        dest.writeString(this.videoUrl);
        dest.writeString(this.productNo);
        dest.writeString(this.productName);
        dest.writeString(this.jumpUrl);
        dest.writeString(this.productImage);
    }

    /**
     * Reads six strings exactly as writeToParcel wrote them. A null string written stays null
     * after reading.
     */
    protected RecommendVideoEntity(Parcel in) {
        this.cover = in.readString();
        this.videoUrl = in.readString();
        this.productNo = in.readString();
        this.productName = in.readString();
        this.jumpUrl = in.readString();
        this.productImage = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling;
     * renaming it breaks reading the object back.
     */
    public static final Parcelable.Creator<RecommendVideoEntity> CREATOR =
            new Parcelable.Creator<RecommendVideoEntity>() {
                @Override
                public RecommendVideoEntity createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which consumes exactly six strings from
                    // the parcel's current position.
                    return new RecommendVideoEntity(source);
                }

                // newArray only allocates an array of nulls of the given size; the platform fills
                // it when reading typed arrays.
                @Override
                public RecommendVideoEntity[] newArray(int size) {
                    return new RecommendVideoEntity[size];
                }
            };
}
