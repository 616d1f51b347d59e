/*
 * Wraps two family-section payloads and a hawValue string so they can cross component boundaries
 * as one Parcelable. Each nested section is written with writeParcelable and read back with
 * readParcelable, so each rebuilds through its own CREATOR. writeToParcel and the Parcel
 * constructor handle the same three values in the same order.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineFamilyEntity implements Parcelable {
    /**
     * Both sections are optional. Either may be null and still round-trip through the Parcel.
     */
    private MineFamilyEntityV1 appMineFromTableVoV1;
    private MineFamilyEntityV2 appMineFromTableVoV2;
    private String hawValue;

    @Override
    public int describeContents() {
        return 0;
    }

    public MineFamilyEntityV1 getAppMineFromTableVoV1() {
        return appMineFromTableVoV1;
    }

    public MineFamilyEntityV2 getAppMineFromTableVoV2() {
        return appMineFromTableVoV2;
    }

    public String getHawValue() {
        return hawValue;
    }

    public void setAppMineFromTableVoV1(MineFamilyEntityV1 appMineFromTableVo) {
        this.appMineFromTableVoV1 = appMineFromTableVo;
    }

    public void setAppMineFromTableVoV2(MineFamilyEntityV2 appMineFromTableVoV2) {
        this.appMineFromTableVoV2 = appMineFromTableVoV2;
    }

    public void setHawValue(String hawValue) {
        this.hawValue = hawValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name and then the object's contents. A null field is
        // written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.appMineFromTableVoV1, flags);
        dest.writeParcelable(this.appMineFromTableVoV2, flags);
        dest.writeString(this.hawValue);
    }

    /**
     * readParcelable needs a class loader that can resolve MineFamilyEntityV1 and MineFamilyEntityV2,
     * so each class's own loader is passed rather than the framework default.
     */
    protected MineFamilyEntity(Parcel in) {
        // Reads must follow the write order: section V1, then V2, then hawValue.
        this.appMineFromTableVoV1 = in.readParcelable(MineFamilyEntityV1.class.getClassLoader());
        this.appMineFromTableVoV2 = in.readParcelable(MineFamilyEntityV2.class.getClassLoader());
        this.hawValue = in.readString();
    }

    /**
     * The framework finds this CREATOR by its name through reflection whenever a MineFamilyEntity
     * is read from a Parcel.
     */
    public static final Parcelable.Creator<MineFamilyEntity> CREATOR = new Parcelable.Creator<MineFamilyEntity>() {
        @Override
        public MineFamilyEntity createFromParcel(Parcel source) {
            return new MineFamilyEntity(source);
        }

        @Override
        public MineFamilyEntity[] newArray(int size) {
            return new MineFamilyEntity[size];
        }
    };
}
