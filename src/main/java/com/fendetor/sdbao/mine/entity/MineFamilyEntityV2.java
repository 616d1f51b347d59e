/*
 * The second family section: a "show more" link and a list of per-member items. The URL is written
 * first and then the typed item list. The constructor reads them back in that order, rebuilding
 * each item with MineFamilyItemEntityV2.CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineFamilyEntityV2 implements Parcelable {
    private String showMoreUrl;

    /**
     * Parcelled without class names, so the element type must stay MineFamilyItemEntityV2 to match
     * the CREATOR used when reading.
     */
    private List<MineFamilyItemEntityV2> familyManageInfoList;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MineFamilyItemEntityV2> getFamilyManageInfoList() {
        return familyManageInfoList;
    }

    public String getShowMoreUrl() {
        return showMoreUrl;
    }

    public void setFamilyManageInfoList(List<MineFamilyItemEntityV2> familyManageInfoList) {
        this.familyManageInfoList = familyManageInfoList;
    }

    public void setShowMoreUrl(String showMoreUrl) {
        this.showMoreUrl = showMoreUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showMoreUrl);
        // Writes each item's own writeToParcel output in sequence. A null list is written as a
        // null marker.
        dest.writeTypedList(this.familyManageInfoList);
    }

    protected MineFamilyEntityV2(Parcel in) {
        showMoreUrl = in.readString();
        // Returns a new ArrayList built through MineFamilyItemEntityV2.CREATOR, or null if a null
        // list was written.
        this.familyManageInfoList = in.createTypedArrayList(MineFamilyItemEntityV2.CREATOR);
    }

    public static final Creator<MineFamilyEntityV2> CREATOR = new Creator<MineFamilyEntityV2>() {
        @Override
        public MineFamilyEntityV2 createFromParcel(Parcel source) {
            return new MineFamilyEntityV2(source);
        }

        @Override
        public MineFamilyEntityV2[] newArray(int size) {
            return new MineFamilyEntityV2[size];
        }
    };
}
