/*
 * A family section holding head image URLs, a head link, a "show more" link, and a list of
 * per-member items. In the Parcel, the string list comes first, then the two URLs, then the typed
 * item list. The constructor reads them back in that order. The item list uses typed-list writing,
 * so each item is rebuilt with MineFamilyItemEntityV1.CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MineFamilyEntityV1 implements Parcelable {
    private List<String> headImageList;
    private String headLinkUrl;
    private String showMoreUrl;

    /**
     * Per-member entries. This list is parcelled without class names, so its element type must
     * stay MineFamilyItemEntityV1.
     */
    private List<MineFamilyItemEntityV1> familyManageInfoList;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MineFamilyItemEntityV1> getFamilyManageInfoList() {
        return familyManageInfoList;
    }

    public List<String> getHeadImageList() {
        return headImageList;
    }

    public String getHeadLinkUrl() {
        return headLinkUrl;
    }

    public String getShowMoreUrl() {
        return showMoreUrl;
    }

    public void setFamilyManageInfoList(List<MineFamilyItemEntityV1> familyManageInfoList) {
        this.familyManageInfoList = familyManageInfoList;
    }

    public void setHeadImageList(List<String> headImageList) {
        this.headImageList = headImageList;
    }

    public void setHeadLinkUrl(String headLinkUrl) {
        this.headLinkUrl = headLinkUrl;
    }

    public void setShowMoreUrl(String showMoreUrl) {
        this.showMoreUrl = showMoreUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList handles null by writing a -1 length, and createStringArrayList returns
        // null for it. An empty list comes back as an empty list.
        dest.writeStringList(headImageList);
        dest.writeString(this.headLinkUrl);
        dest.writeString(this.showMoreUrl);
        // writeTypedList writes each element's writeToParcel output with no class name. That is
        // why the reader must supply the matching CREATOR.
        dest.writeTypedList(this.familyManageInfoList);
    }

    protected MineFamilyEntityV1(Parcel in) {
        // createStringArrayList always builds a new ArrayList, whatever List type was written.
        headImageList = in.createStringArrayList();
        headLinkUrl = in.readString();
        showMoreUrl = in.readString();
        // Uses MineFamilyItemEntityV1.CREATOR to rebuild each element. A null list written earlier
        // comes back as null.
        this.familyManageInfoList = in.createTypedArrayList(MineFamilyItemEntityV1.CREATOR);
    }

    public static final Creator<MineFamilyEntityV1> CREATOR = new Creator<MineFamilyEntityV1>() {
        @Override
        public MineFamilyEntityV1 createFromParcel(Parcel source) {
            return new MineFamilyEntityV1(source);
        }

        @Override
        public MineFamilyEntityV1[] newArray(int size) {
            return new MineFamilyEntityV1[size];
        }
    };
}
