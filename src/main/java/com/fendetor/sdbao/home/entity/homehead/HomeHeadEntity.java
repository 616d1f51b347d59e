/*
 * Groups the home header's data into one Parcelable: an insurance block, two recommendation
 * modules, a list of shortcut entries, a list of product entries, and two strings. writeToParcel
 * and the protected Parcel constructor move the seven values in one fixed order, which differs
 * from the field declaration order: the three nested Parcelables, then the two typed lists, then
 * productPageUrl and hawkeyeVersion. There is no public constructor, and CREATOR rebuilds
 * instances from a Parcel. Each nested type supplies its own CREATOR and parcel logic.
 */
package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeHeadEntity implements Parcelable {

    private HomeHeaderInsuranceEntity headerInsuranceModelVo;
    private List<HomeHeaderShortcutsEntity> pageQuickAccessItemList;
    private List<HomeHeaderProductEntity> productConfigV3List;
    private HomeHeaderRecommendationEntity recommendationModule;
    private String productPageUrl;
    private String hawkeyeVersion;
    private HomeHeaderNewRecommendationEntity recommendationModuleForNew;

    protected HomeHeadEntity(Parcel in) {
        // Each nested object is read with its own class's loader so the Parcel can instantiate it;
        // a null written by writeParcelable comes back as null.
        headerInsuranceModelVo = in.readParcelable(HomeHeaderInsuranceEntity.class.getClassLoader());
        recommendationModule = in.readParcelable(HomeHeaderRecommendationEntity.class.getClassLoader());
        recommendationModuleForNew = in.readParcelable(HomeHeaderNewRecommendationEntity.class.getClassLoader());
        // createTypedArrayList uses the element CREATOR directly, matching writeTypedList on the
        // writing side; a list written as null is read back as null, not as an empty list.
        pageQuickAccessItemList = in.createTypedArrayList(HomeHeaderShortcutsEntity.CREATOR);
        productConfigV3List = in.createTypedArrayList(HomeHeaderProductEntity.CREATOR);
        productPageUrl = in.readString();
        hawkeyeVersion = in.readString();
    }

    public static final Creator<HomeHeadEntity> CREATOR = new Creator<HomeHeadEntity>() {
        @Override
        public HomeHeadEntity createFromParcel(Parcel in) {
            return new HomeHeadEntity(in);
        }

        @Override
        public HomeHeadEntity[] newArray(int size) {
            return new HomeHeadEntity[size];
        }
    };

    public String getHawkeyeVersion() {
        return hawkeyeVersion;
    }

    public HomeHeaderInsuranceEntity getHeaderInsuranceModelVo() {
        return headerInsuranceModelVo;
    }

    public List<HomeHeaderShortcutsEntity> getPageQuickAccessItemList() {
        return pageQuickAccessItemList;
    }

    public List<HomeHeaderProductEntity> getProductConfigV3List() {
        return productConfigV3List;
    }

    public String getProductPageUrl() {
        return productPageUrl;
    }

    public HomeHeaderRecommendationEntity getRecommendationModule() {
        return recommendationModule;
    }

    public void setHawkeyeVersion(String hawkeyeVersion) {
        this.hawkeyeVersion = hawkeyeVersion;
    }

    public void setHeaderInsuranceModelVo(HomeHeaderInsuranceEntity headerInsuranceModelVo) {
        this.headerInsuranceModelVo = headerInsuranceModelVo;
    }

    public void setPageQuickAccessItemList(List<HomeHeaderShortcutsEntity> pageQuickAccessItemList) {
        this.pageQuickAccessItemList = pageQuickAccessItemList;
    }

    public void setProductConfigV3List(List<HomeHeaderProductEntity> productConfigV3List) {
        this.productConfigV3List = productConfigV3List;
    }

    public void setProductPageUrl(String productPageUrl) {
        this.productPageUrl = productPageUrl;
    }

    public void setRecommendationModule(HomeHeaderRecommendationEntity recommendationModule) {
        this.recommendationModule = recommendationModule;
    }

    public HomeHeaderNewRecommendationEntity getRecommendationModuleForNew() {
        return recommendationModuleForNew;
    }

    public void setRecommendationModuleForNew(HomeHeaderNewRecommendationEntity recommendationModuleForNew) {
        this.recommendationModuleForNew = recommendationModuleForNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (insurance, recommendation, new recommendation, shortcuts, products, URL,
        // version) must match the constructor exactly; inserting a value on only one side would
        // shift every later read.
        dest.writeParcelable(headerInsuranceModelVo, flags);
        dest.writeParcelable(recommendationModule, flags);
        dest.writeParcelable(recommendationModuleForNew, flags);
        // writeTypedList stores no class names for the elements, so each entry is rebuilt by the
        // element type's CREATOR as that exact type.
        dest.writeTypedList(pageQuickAccessItemList);
        dest.writeTypedList(productConfigV3List);
        dest.writeString(productPageUrl);
        dest.writeString(hawkeyeVersion);
    }
}
