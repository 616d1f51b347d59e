package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One selling point of a product (ProductItemEntity.sellingPoints): the value, the text after it
 * and the colour both are drawn in (a "#RRGGBB" string). It travels as a typed list inside the
 * ProductItemEntity parcel.
 */
public class ProductTagItemEntity implements Parcelable {

    private String value;
    private String suffix;
    private String color;

    public ProductTagItemEntity() {
    }

    /**
     * Order value, suffix, color must match writeToParcel.
     */
    protected ProductTagItemEntity(Parcel in) {
        value = in.readString();
        suffix = in.readString();
        color = in.readString();
    }

    public static final Creator<ProductTagItemEntity> CREATOR = new Creator<ProductTagItemEntity>() {
        @Override
        public ProductTagItemEntity createFromParcel(Parcel in) {
            return new ProductTagItemEntity(in);
        }

        @Override
        public ProductTagItemEntity[] newArray(int size) {
            return new ProductTagItemEntity[size];
        }
    };

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(suffix);
        dest.writeString(color);
    }
}
