/*
 * Carries a title and three main text strings and lets Android pass them between components as a
 * Parcelable. The Parcel constructor reads the four strings in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework when a parcel is unpacked.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeRecommendationHighLightedEntity implements Parcelable {

    private String title;
    private String MainText1;
    private String MainText2;
    private String MainText3;

    /**
     * Reads the fields in the same sequence writeToParcel writes them; reordering either side
     * would shift values into the wrong fields.
     */
    protected HomeRecommendationHighLightedEntity(Parcel in) {
        title = in.readString();
        MainText1 = in.readString();
        MainText2 = in.readString();
        MainText3 = in.readString();
    }

    /**
     * Android uses this to rebuild instances and typed arrays from a parcel.
     */
    public static final Creator<HomeRecommendationHighLightedEntity> CREATOR = new Creator<HomeRecommendationHighLightedEntity>() {
        @Override
        public HomeRecommendationHighLightedEntity createFromParcel(Parcel in) {
            return new HomeRecommendationHighLightedEntity(in);
        }

        @Override
        public HomeRecommendationHighLightedEntity[] newArray(int size) {
            return new HomeRecommendationHighLightedEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainText1() {
        return MainText1;
    }

    public void setMainText1(String MainText1) {
        this.MainText1 = MainText1;
    }

    public String getMainText2() {
        return MainText2;
    }

    public void setMainText2(String MainText2) {
        this.MainText2 = MainText2;
    }

    public String getMainText3() {
        return MainText3;
    }

    public void setMainText3(String MainText3) {
        this.MainText3 = MainText3;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(MainText1);
        dest.writeString(MainText2);
        dest.writeString(MainText3);
    }
}
