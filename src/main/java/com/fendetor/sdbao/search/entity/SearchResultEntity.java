/*
 * Full search result for one keyword: separate graphic, video and product groups, each an
 * ItemSearchResultEntity, plus a customer-service link. Parceling writes the keyword, then the
 * three groups through writeParcelable, then the link, and the protected constructor reads them
 * back in the same order. The groups are read with ItemSearchResultEntity's class loader so that
 * its CREATOR can be found.
 */
package com.fendetor.sdbao.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchResultEntity implements Parcelable {

    private String keyword;
    private ItemSearchResultEntity graphic;
    private ItemSearchResultEntity video;
    private ItemSearchResultEntity products;
    /**
     * The customer-service link is parceled last, after all three groups, so a new field placed
     * before it must be added at the same point in both the constructor and writeToParcel.
     */
    private String customerServiceLink;
    protected SearchResultEntity(Parcel in) {
        keyword = in.readString();
        // readParcelable uses the class name that writeParcelable stored, and a group written as
        // null is restored as null; graphic, video and products must keep this order on both
        // sides.
        graphic = in.readParcelable(ItemSearchResultEntity.class.getClassLoader());
        video = in.readParcelable(ItemSearchResultEntity.class.getClassLoader());
        products = in.readParcelable(ItemSearchResultEntity.class.getClassLoader());
        customerServiceLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeParcelable(graphic, flags);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(products, flags);
        dest.writeString(customerServiceLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchResultEntity> CREATOR = new Creator<SearchResultEntity>() {
        @Override
        public SearchResultEntity createFromParcel(Parcel in) {
            return new SearchResultEntity(in);
        }

        @Override
        public SearchResultEntity[] newArray(int size) {
            return new SearchResultEntity[size];
        }
    };

    public String getCustomerServiceLink() {
        return customerServiceLink;
    }

    public ItemSearchResultEntity getGraphic() {
        return graphic;
    }

    public String getKeyword() {
        return keyword;
    }

    public ItemSearchResultEntity getProducts() {
        return products;
    }

    public ItemSearchResultEntity getVideo() {
        return video;
    }

    public void setCustomerServiceLink(String customerServiceLink) {
        this.customerServiceLink = customerServiceLink;
    }

    public void setGraphic(ItemSearchResultEntity graphic) {
        this.graphic = graphic;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setProducts(ItemSearchResultEntity products) {
        this.products = products;
    }

    public void setVideo(ItemSearchResultEntity video) {
        this.video = video;
    }
}
