/*
 * Describes one family-management tab: a name, an icon, an int type and a list of
 * MineFamilyItemEntityV2 entries. It is parceled as an element of NewMineFamilyEntity's tab list.
 * Both directions use one shared order of two strings, an int and then the typed list, and the
 * list's elements are rebuilt through MineFamilyItemEntityV2.CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewMineFamilyItemEntity implements Parcelable {

    private String tabName;
    private String tabIcon;
    private int tabType;
    private List<MineFamilyItemEntityV2> familyManageInfoList;

    protected NewMineFamilyItemEntity(Parcel in) {
        tabName = in.readString();
        tabIcon = in.readString();
        tabType = in.readInt();
        // The list is read last because writeToParcel writes it last, with its element count ahead
        // of the elements. A new field must go before the list on both sides or after it on both
        // sides.
        familyManageInfoList = in.createTypedArrayList(MineFamilyItemEntityV2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeString(tabIcon);
        dest.writeInt(tabType);
        dest.writeTypedList(familyManageInfoList);
    }

    /**
     * Used by NewMineFamilyEntity's createTypedArrayList to rebuild each tab.
     */
    public static final Creator<NewMineFamilyItemEntity> CREATOR = new Creator<NewMineFamilyItemEntity>() {
        @Override
        public NewMineFamilyItemEntity createFromParcel(Parcel in) {
            return new NewMineFamilyItemEntity(in);
        }

        @Override
        public NewMineFamilyItemEntity[] newArray(int size) {
            return new NewMineFamilyItemEntity[size];
        }
    };

    public List<MineFamilyItemEntityV2> getFamilyManageInfoList() {
        return familyManageInfoList;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public String getTabName() {
        return tabName;
    }

    public int getTabType() {
        return tabType;
    }

    public void setFamilyManageInfoList(
            List<MineFamilyItemEntityV2> familyManageInfoList) {
        this.familyManageInfoList = familyManageInfoList;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
