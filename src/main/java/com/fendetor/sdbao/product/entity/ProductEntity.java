/*
 * Bundles a section's titles, image, two list positions, its product items and an optional
 * insurance card, and moves them across Android Parcels. writeToParcel and the Parcel constructor
 * share one field order. The item list goes through ProductItemEntity's parcel code and the card
 * through InsuranceCardEntity's. Any field added to either of those classes therefore changes what
 * this class carries as well.
 */
package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductEntity implements Parcelable {

    private String mainTitle;
    private String subTitle;
    private String subImage;
    /**
     * listStartPosition and listEndPosition are plain ints, carried through the parcel unchanged;
     * nothing here checks that start is not past end or that either one lies inside productData.
     */
    private int listStartPosition;
    private int listEndPosition;
    private List<ProductItemEntity> productData;
    private InsuranceCardEntity productInsuranceCardVo;

    public String getMainTitle() {
        return mainTitle;
    }

    public int getListEndPosition() {
        return listEndPosition;
    }

    public int getListStartPosition() {
        return listStartPosition;
    }

    public List<ProductItemEntity> getProductData() {
        return productData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public InsuranceCardEntity getProductInsuranceCardVo() {
        return productInsuranceCardVo;
    }

    public String getSubImage() {
        return subImage;
    }

    public void setListEndPosition(int listEndPosition) {
        this.listEndPosition = listEndPosition;
    }

    public void setListStartPosition(int listStartPosition) {
        this.listStartPosition = listStartPosition;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setProductData(List<ProductItemEntity> productData) {
        this.productData = productData;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setProductInsuranceCardVo(InsuranceCardEntity productInsuranceCardVo) {
        this.productInsuranceCardVo = productInsuranceCardVo;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads: three strings, two ints, the item
        // list, then the insurance card.
        dest.writeString(this.mainTitle);
        dest.writeString(this.subTitle);
        dest.writeString(this.subImage);
        dest.writeInt(this.listStartPosition);
        dest.writeInt(this.listEndPosition);
        dest.writeTypedList(this.productData);
        // writeParcelable records the card's class name before its fields, or a null marker when
        // there is no card, so that the reader can find the matching CREATOR.
        dest.writeParcelable(this.productInsuranceCardVo, flags);
    }

    protected ProductEntity(Parcel in) {
        this.mainTitle = in.readString();
        this.subTitle = in.readString();
        this.subImage = in.readString();
        this.listStartPosition = in.readInt();
        this.listEndPosition = in.readInt();
        // A null productData comes back null, and an empty list comes back empty.
        this.productData = in.createTypedArrayList(ProductItemEntity.CREATOR);
        // The class loader given here is used to look up the CREATOR named in the parcel, and a
        // card written as null comes back null.
        this.productInsuranceCardVo = in.readParcelable(InsuranceCardEntity.class.getClassLoader());
    }

    /**
     * CREATOR is how a Parcel, and Intent or Bundle extras, rebuild this class; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
