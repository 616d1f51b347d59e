/*
 * Gathers a user record, an order count, several link and text values, two lists and two nested
 * objects into one Parcelable object. writeToParcel flattens the nine fields, and the protected
 * constructor rebuilds them in the same order. Each nested value carries its own Parcelable
 * output, so every nested type must be Parcelable, and the two list element types must expose a
 * CREATOR.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotia.account.entity.UserInfo;

import java.util.List;

public class MineInfoEntity implements Parcelable {
    private int effectOrderNumber;
    private UserInfo userInfo;
    private String headLinkUrl;
    private String familyRelationEditLinkUrl;
    private String experimentValue;
    private List<MineOrderItemEntity> orderServiceList;
    private List<MyServiceList> myServiceList;
    private StaticInfoEntity staticInfo;
    private InsuranceEntity insuranceData;


    public int getEffectOrderNumber() {
        return effectOrderNumber;
    }

    public String getExperimentValue() {
        return experimentValue;
    }

    public String getFamilyRelationEditLinkUrl() {
        return familyRelationEditLinkUrl;
    }

    public String getHeadLinkUrl() {
        return headLinkUrl;
    }

    public InsuranceEntity getInsuranceData() {
        return insuranceData;
    }

    public List<MyServiceList> getMyServiceList() {
        return myServiceList;
    }

    public List<MineOrderItemEntity> getOrderServiceList() {
        return orderServiceList;
    }

    public StaticInfoEntity getStaticInfo() {
        return staticInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setEffectOrderNumber(int effectOrderNumber) {
        this.effectOrderNumber = effectOrderNumber;
    }

    public void setExperimentValue(String experimentValue) {
        this.experimentValue = experimentValue;
    }

    public void setFamilyRelationEditLinkUrl(String familyRelationEditLinkUrl) {
        this.familyRelationEditLinkUrl = familyRelationEditLinkUrl;
    }

    public void setHeadLinkUrl(String headLinkUrl) {
        this.headLinkUrl = headLinkUrl;
    }

    public void setInsuranceData(InsuranceEntity insuranceData) {
        this.insuranceData = insuranceData;
    }

    public void setMyServiceList(List<MyServiceList> myServiceList) {
        this.myServiceList = myServiceList;
    }

    public void setOrderServiceList(List<MineOrderItemEntity> orderServiceList) {
        this.orderServiceList = orderServiceList;
    }

    public void setStaticInfo(StaticInfoEntity staticInfo) {
        this.staticInfo = staticInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }




    /**
     * Lets Parcel readers such as readParcelable or createTypedArrayList rebuild this class by
     * delegating to the protected constructor.
     */
    public static final Creator<MineInfoEntity> CREATOR = new Creator<MineInfoEntity>() {
        @Override
        public MineInfoEntity createFromParcel(Parcel source) {
            return new MineInfoEntity(source);
        }

        @Override
        public MineInfoEntity[] newArray(int size) {
            return new MineInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the declarations: effectOrderNumber and headLinkUrl come
        // before userInfo. The constructor follows this written order, not the declared one.
        dest.writeInt(this.effectOrderNumber);
        dest.writeString(this.headLinkUrl);
        // writeParcelable stores the object's class name before its contents, or a null marker
        // when userInfo is null. This lets readParcelable choose the class, or return null in the
        // null case.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.familyRelationEditLinkUrl);
        dest.writeString(this.experimentValue);
        // Each list is written as a length (-1 for null) followed by its elements. No class names
        // are written for the elements, so reading relies on the matching CREATOR.
        dest.writeTypedList(this.orderServiceList);
        dest.writeTypedList(this.myServiceList);
        dest.writeParcelable(this.staticInfo, flags);
        dest.writeParcelable(this.insuranceData, flags);
    }

    protected MineInfoEntity(Parcel in) {
        this.effectOrderNumber = in.readInt();
        this.headLinkUrl = in.readString();
        // Passing the declared type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.familyRelationEditLinkUrl = in.readString();
        this.experimentValue = in.readString();
        // Each list comes back as a new ArrayList, or as null where -1 was written, built with the
        // CREATOR of MineOrderItemEntity and then of MyServiceList.
        this.orderServiceList = in.createTypedArrayList(MineOrderItemEntity.CREATOR);
        this.myServiceList = in.createTypedArrayList(MyServiceList.CREATOR);
        this.staticInfo = in.readParcelable(StaticInfoEntity.class.getClassLoader());
        this.insuranceData = in.readParcelable(InsuranceEntity.class.getClassLoader());
    }
}
