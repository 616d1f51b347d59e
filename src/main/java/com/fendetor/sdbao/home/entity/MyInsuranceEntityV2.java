/*
 * Bundles four nested home-screen entities into one Parcelable, with two of the slots sharing the
 * type HomeFamilySecurityEntity. writeToParcel stores each nested object together with its class
 * name. The Parcel constructor reads them back in the same slot order, resolving each class
 * through the expected type's class loader.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInsuranceEntityV2 implements Parcelable {
    private HomeFamilySecurityEntity insuranceModelV5;
    private HomeHeadMyPolicyLoginEntity insuranceModelV6;
    private HomeHeadMyPolicyOrderEntity insuranceModelV7;
    private HomeFamilySecurityEntity insuranceModelV9;

    @Override
    public int describeContents() {
        return 0;
    }

    public HomeFamilySecurityEntity getInsuranceModelV5() {
        return insuranceModelV5;
    }

    public HomeHeadMyPolicyLoginEntity getInsuranceModelV6() {
        return insuranceModelV6;
    }

    public HomeHeadMyPolicyOrderEntity getInsuranceModelV7() {
        return insuranceModelV7;
    }

    public HomeFamilySecurityEntity getInsuranceModelV9() {
        return insuranceModelV9;
    }

    public void setInsuranceModelV5(HomeFamilySecurityEntity insuranceModelV5) {
        this.insuranceModelV5 = insuranceModelV5;
    }

    public void setInsuranceModelV6(HomeHeadMyPolicyLoginEntity insuranceModelV6) {
        this.insuranceModelV6 = insuranceModelV6;
    }

    public void setInsuranceModelV7(HomeHeadMyPolicyOrderEntity insuranceModelV7) {
        this.insuranceModelV7 = insuranceModelV7;
    }

    public void setInsuranceModelV9(HomeFamilySecurityEntity insuranceModelV9) {
        this.insuranceModelV9 = insuranceModelV9;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.insuranceModelV5, flags);
        dest.writeParcelable(this.insuranceModelV6, flags);
        dest.writeParcelable(this.insuranceModelV7, flags);
        dest.writeParcelable(this.insuranceModelV9, flags);
    }

    /**
     * This Parcel constructor is the only constructor declared, so the class has no no-argument
     * constructor and instances come from CREATOR, which calls it. Reads must stay in the V5, V6,
     * V7, V9 order used by writeToParcel, since a swapped pair would hand a value of the wrong
     * type to a field.
     */
    protected MyInsuranceEntityV2(Parcel in) {
        this.insuranceModelV5 = in.readParcelable(HomeFamilySecurityEntity.class.getClassLoader());
        this.insuranceModelV6 =
                in.readParcelable(HomeHeadMyPolicyLoginEntity.class.getClassLoader());
        this.insuranceModelV7 =
                in.readParcelable(HomeHeadMyPolicyOrderEntity.class.getClassLoader());
        this.insuranceModelV9 = in.readParcelable(HomeFamilySecurityEntity.class.getClassLoader());
    }

    public static final Creator<MyInsuranceEntityV2> CREATOR =
            new Creator<MyInsuranceEntityV2>() {
                @Override
                public MyInsuranceEntityV2 createFromParcel(Parcel source) {
                    return new MyInsuranceEntityV2(source);
                }

                @Override
                public MyInsuranceEntityV2[] newArray(int size) {
                    return new MyInsuranceEntityV2[size];
                }
            };
}
