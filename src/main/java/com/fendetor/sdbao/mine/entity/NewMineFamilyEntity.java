/*
 * Holds a "show more" URL and a list of family-management tabs, and parcels both. Each tab is
 * written and read by NewMineFamilyItemEntity's own Parcelable code, so this class's stream nests
 * that class's field order.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewMineFamilyEntity implements Parcelable {

    private String showMoreUrl;
    private List<NewMineFamilyItemEntity> familyManageTabData;

    protected NewMineFamilyEntity(Parcel in) {
        showMoreUrl = in.readString();
        // The element CREATOR must belong to the list's own element type. A null list written by
        // writeTypedList comes back null here rather than empty.
        familyManageTabData = in.createTypedArrayList(NewMineFamilyItemEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(showMoreUrl);
        // Writes the element count and then each tab through its writeToParcel.
        dest.writeTypedList(familyManageTabData);
    }

    public static final Creator<NewMineFamilyEntity> CREATOR = new Creator<NewMineFamilyEntity>() {
        @Override
        public NewMineFamilyEntity createFromParcel(Parcel in) {
            return new NewMineFamilyEntity(in);
        }

        @Override
        public NewMineFamilyEntity[] newArray(int size) {
            return new NewMineFamilyEntity[size];
        }
    };

    public List<NewMineFamilyItemEntity> getFamilyManageTabData() {
        return familyManageTabData;
    }

    public String getShowMoreUrl() {
        return showMoreUrl;
    }

    public void setFamilyManageTabData(
            List<NewMineFamilyItemEntity> familyManageTabData) {
        this.familyManageTabData = familyManageTabData;
    }

    public void setShowMoreUrl(String showMoreUrl) {
        this.showMoreUrl = showMoreUrl;
    }
}
