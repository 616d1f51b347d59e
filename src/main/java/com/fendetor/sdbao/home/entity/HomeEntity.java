/*
 * Gathers the home page payload and passes it through a Parcel: a shortcut list, a recommended
 * product, a user estimate, a top service, a claim help block and a banner ad id. writeToParcel
 * emits the list first, then the four nested Parcelable objects, then the string. The constructor
 * reads back in that same order, not in field declaration order. Each nested object is rebuilt
 * through its own class's CREATOR, which readParcelable finds using that class's loader.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeEntity implements Parcelable {

    private HomeHelpCompensateEntity appClaimHelpVo;
    private HomeUserEstimateEntity appUserEstimateVo;
    private HomePorcelainEntity topServiceVo;
    private String bannerAdId;
    private List<HomeShortcutsEntity> kingLocationSeniorList;
    private HomeNewProductEntity productRecommendModel;

    protected HomeEntity(Parcel in) {
        // createTypedArrayList pairs with writeTypedList and builds each element with
        // HomeShortcutsEntity.CREATOR. A list written as null comes back as null, not as an empty
        // list.
        kingLocationSeniorList = in.createTypedArrayList(HomeShortcutsEntity.CREATOR);
        // Passing the class loader of the expected type lets readParcelable find the class named
        // in the stream. A null written by writeParcelable reads back as null.
        productRecommendModel = in.readParcelable(HomeNewProductEntity.class.getClassLoader());
        appUserEstimateVo = in.readParcelable(HomeUserEstimateEntity.class.getClassLoader());
        topServiceVo = in.readParcelable(HomePorcelainEntity.class.getClassLoader());
        appClaimHelpVo = in.readParcelable(HomeHelpCompensateEntity.class.getClassLoader());
        bannerAdId = in.readString();
    }

    public static final Creator<HomeEntity> CREATOR = new Creator<HomeEntity>() {
        @Override
        public HomeEntity createFromParcel(Parcel in) {
            return new HomeEntity(in);
        }

        @Override
        public HomeEntity[] newArray(int size) {
            return new HomeEntity[size];
        }
    };

    public HomeHelpCompensateEntity getAppClaimHelpVo() {
        return appClaimHelpVo;
    }

    public HomeUserEstimateEntity getAppUserEstimateVo() {
        return appUserEstimateVo;
    }

    public String getBannerAdId() {
        return bannerAdId;
    }

    public List<HomeShortcutsEntity> getKingLocationSeniorList() {
        return kingLocationSeniorList;
    }

    public HomeNewProductEntity getProductRecommendModel() {
        return productRecommendModel;
    }

    public HomePorcelainEntity getTopServiceVo() {
        return topServiceVo;
    }

    public void setAppClaimHelpVo(HomeHelpCompensateEntity appClaimHelpVo) {
        this.appClaimHelpVo = appClaimHelpVo;
    }

    public void setAppUserEstimateVo(HomeUserEstimateEntity appUserEstimateVo) {
        this.appUserEstimateVo = appUserEstimateVo;
    }

    public void setBannerAdId(String bannerAdId) {
        this.bannerAdId = bannerAdId;
    }

    public void setKingLocationSeniorList(List<HomeShortcutsEntity> kingLocationSeniorList) {
        this.kingLocationSeniorList = kingLocationSeniorList;
    }

    public void setProductRecommendModel(HomeNewProductEntity productRecommendModel) {
        this.productRecommendModel = productRecommendModel;
    }

    public void setTopServiceVo(HomePorcelainEntity topServiceVo) {
        this.topServiceVo = topServiceVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list leads the stream, so the constructor must also start with createTypedArrayList
        // before any readParcelable call.
        dest.writeTypedList(kingLocationSeniorList);
        // The incoming flags are passed on so each nested object writes under the same context as
        // this one.
        dest.writeParcelable(productRecommendModel, flags);
        dest.writeParcelable(appUserEstimateVo, flags);
        dest.writeParcelable(topServiceVo, flags);
        dest.writeParcelable(appClaimHelpVo, flags);
        dest.writeString(bannerAdId);
    }
}
