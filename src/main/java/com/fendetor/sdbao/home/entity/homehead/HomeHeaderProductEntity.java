/*
 * Holds one product tab of the home header: its id, its name and the product items listed under
 * it, parcelled as two strings followed by a typed list of HomeHeaderProductItemEntity.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeHeaderProductEntity implements Parcelable {
    private String tabId; // tab id
    private String tabName; // tab名
    private List<HomeHeaderProductItemEntity> productConfigItems;
    /**
     * UI selection state only; it is not parcelled, so a copy rebuilt from a Parcel always starts
     * false.
     */
    private boolean isSelected = false;

    protected HomeHeaderProductEntity(Parcel in) {
        tabId = in.readString();
        tabName = in.readString();
        // Rebuilds each item with the item CREATOR; a null list written by writeTypedList comes
        // back null rather than empty.
        productConfigItems = in.createTypedArrayList(HomeHeaderProductItemEntity.CREATOR);
    }

    public static final Creator<HomeHeaderProductEntity> CREATOR = new Creator<HomeHeaderProductEntity>() {
        @Override
        public HomeHeaderProductEntity createFromParcel(Parcel in) {
            return new HomeHeaderProductEntity(in);
        }

        @Override
        public HomeHeaderProductEntity[] newArray(int size) {
            return new HomeHeaderProductEntity[size];
        }
    };

    public List<HomeHeaderProductItemEntity> getProductConfigItems() {
        return productConfigItems;
    }

    public boolean getSelected() {
        return isSelected;
    }
    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setProductConfigItems(List<HomeHeaderProductItemEntity> productConfigItems) {
        this.productConfigItems = productConfigItems;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabId);
        dest.writeString(tabName);
        // The write order tabId, tabName, items must match the constructor's reads; isSelected is
        // left out on purpose of neither side reading it.
        dest.writeTypedList(productConfigItems);
    }
}
