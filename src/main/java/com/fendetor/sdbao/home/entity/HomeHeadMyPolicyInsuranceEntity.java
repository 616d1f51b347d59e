/*
 * Bundles a text content, a list of item entities and a URL so the whole object, list included,
 * can cross an Android Parcel. writeToParcel and the Parcel constructor move the same three values
 * in the same order. Each list item is written and rebuilt through
 * HomeHeadMyPolicyInsuranceItemEntity's own writeToParcel and CREATOR, so the two classes must
 * stay in step.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeHeadMyPolicyInsuranceEntity implements Parcelable {

    private String content;
    /**
     * The getter returns this same list object and the setter stores the caller's list as given,
     * so a change made through either reference shows up here.
     */
    private List<HomeHeadMyPolicyInsuranceItemEntity> recommendProductList;
    private String recommendProductUrl;

    public String getContent() {
        return content;
    }

    public List<HomeHeadMyPolicyInsuranceItemEntity> getRecommendProductList() {
        return recommendProductList;
    }

    public String getRecommendProductUrl() {
        return recommendProductUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecommendProductList(List<HomeHeadMyPolicyInsuranceItemEntity> recommendProductList) {
        this.recommendProductList = recommendProductList;
    }

    public void setRecommendProductUrl(String recommendProductUrl) {
        this.recommendProductUrl = recommendProductUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // writeTypedList writes the size before the items and a marker instead for a null list, so
        // createTypedArrayList below turns null back into null and an empty list into an empty
        // list.
        dest.writeTypedList(this.recommendProductList);
        dest.writeString(this.recommendProductUrl);
    }

    /**
     * This is the only declared constructor, and it must read in writeToParcel's order because a
     * Parcel carries no field names.
     */
    protected HomeHeadMyPolicyInsuranceEntity(Parcel in) {
        this.content = in.readString();
        this.recommendProductList = in.createTypedArrayList(HomeHeadMyPolicyInsuranceItemEntity.CREATOR);
        this.recommendProductUrl = in.readString();
    }

    public static final Creator<HomeHeadMyPolicyInsuranceEntity> CREATOR = new Creator<HomeHeadMyPolicyInsuranceEntity>() {
        @Override
        public HomeHeadMyPolicyInsuranceEntity createFromParcel(Parcel source) {
            return new HomeHeadMyPolicyInsuranceEntity(source);
        }

        @Override
        public HomeHeadMyPolicyInsuranceEntity[] newArray(int size) {
            return new HomeHeadMyPolicyInsuranceEntity[size];
        }
    };
}
