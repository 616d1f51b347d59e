/*
 * One hot-search entry: a keyword with an int label, plus product number, product name and jump
 * URL; View.resHotSearch receives a list of these. Parcelable support writes the five fields in a
 * fixed order, and the protected constructor, called by CREATOR, reads them back in that same
 * order.
 */
package com.fendetor.sdbao.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchHotEntity implements Parcelable {

    private String keyword;
    /**
     * This class never interprets label; the value is copied through the parcel unchanged.
     */
    private int label;
    private String jumpUrl;
    private String productName;
    private String productNo;


    /**
     * The read order must match writeToParcel exactly (one string, one int, then three strings);
     * adding a field on only one side shifts every later read.
     */
    protected SearchHotEntity(Parcel in) {
        keyword = in.readString();
        label = in.readInt();
        jumpUrl = in.readString();
        productName = in.readString();
        productNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(label);
        dest.writeString(jumpUrl);
        dest.writeString(productName);
        dest.writeString(productNo);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchHotEntity> CREATOR = new Creator<SearchHotEntity>() {
        @Override
        public SearchHotEntity createFromParcel(Parcel in) {
            return new SearchHotEntity(in);
        }

        @Override
        public SearchHotEntity[] newArray(int size) {
            return new SearchHotEntity[size];
        }
    };

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLabel() {
        return label;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }
}
