/*
 * Describes one product category with an id, a name, a sort string and a list of child categories
 * of the same type, and moves the whole tree across Android Parcels. writeToParcel writes the
 * three strings and then the child list. writeTypedList calls each child's writeToParcel in turn,
 * so the tree is flattened depth-first. The Parcel constructor reads back in the same order and
 * rebuilds each child through CREATOR.
 */
package com.fendetor.sdbao.product.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductTabEntity  implements Parcelable {

    private String categoryId;
    private String categoryName;
    private String sort;

    /**
     * A leaf has a null or empty categoryLeafList. Writing follows every child, so a tab must not
     * appear inside its own subtree.
     */
    private List<ProductTabEntity> categoryLeafList;

    public String getCategoryId() {
        return categoryId;
    }

    public List<ProductTabEntity> getCategoryLeafList() {
        return categoryLeafList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSort() {
        return sort;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryLeafList(List<ProductTabEntity> categoryLeafList) {
        this.categoryLeafList = categoryLeafList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.sort);
        dest.writeTypedList(this.categoryLeafList);
    }

    /**
     * The no-argument constructor leaves every field null, for code that fills a tab through the
     * setters.
     */
    public ProductTabEntity() {
    }

    protected ProductTabEntity(Parcel in) {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.sort = in.readString();
        this.categoryLeafList = in.createTypedArrayList(ProductTabEntity.CREATOR);
    }

    public static final Parcelable.Creator<ProductTabEntity> CREATOR = new Parcelable.Creator<ProductTabEntity>() {
        @Override
        public ProductTabEntity createFromParcel(Parcel source) {
            return new ProductTabEntity(source);
        }

        @Override
        public ProductTabEntity[] newArray(int size) {
            return new ProductTabEntity[size];
        }
    };
}
