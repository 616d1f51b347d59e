/*
 * Gathers the insurance floor of the home screen: a tab style number, six nested Parcelable
 * blocks, a point status string and a list of TextBanner items. The six blocks are two insurance
 * model versions, the free insurance area, and the normal order, ad and default ad. writeToParcel
 * and the Parcel constructor share one order: the int first, then the six nested objects, then
 * pointStatus. Because the order differs from field declaration order, every new parcelled field
 * must be placed identically in both methods.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeFloorEntity implements Parcelable {

    private MyInsuranceEntity myInsuranceModelVo;
    private FreeInsuranceEntity freeInsuranceArea;
    private HomeHeadMyPolicyEntity myNormalOrderVo;
    private HomeHeadMyPolicyInsuranceEntity myNormalAdVo;
    private HomeHeadMyPolicyInsuranceBottomEntity myNormalDefaultAdVo;
    private MyInsuranceEntityV2 myInsuranceModelVoV2;
    private String pointStatus;
    private int insuranceTabStyle;
    private ArrayList<TextBanner> guideLoginAds;

    protected HomeFloorEntity(Parcel in) {
        // insuranceTabStyle is read first even though it is declared later, because writeToParcel
        // writes it first. What must match is the parcel order, not the declaration order.
        insuranceTabStyle = in.readInt();
        // Each nested block is rebuilt with its own class's loader. MyInsuranceEntity and
        // MyInsuranceEntityV2 are separate types in separate slots, so either, both or neither can
        // be non-null after reading.
        myInsuranceModelVo = in.readParcelable(MyInsuranceEntity.class.getClassLoader());
        freeInsuranceArea = in.readParcelable(FreeInsuranceEntity.class.getClassLoader());
        myNormalOrderVo = in.readParcelable(HomeHeadMyPolicyEntity.class.getClassLoader());
        myNormalAdVo = in.readParcelable(HomeHeadMyPolicyInsuranceEntity.class.getClassLoader());
        myNormalDefaultAdVo = in.readParcelable(HomeHeadMyPolicyInsuranceBottomEntity.class.getClassLoader());
        // The V2 model is the last nested object and is read just before pointStatus. Reading
        // pointStatus earlier would misread the nested object's bytes.
        myInsuranceModelVoV2 = in.readParcelable(MyInsuranceEntityV2.class.getClassLoader());
        pointStatus = in.readString();


    }

    public static final Creator<HomeFloorEntity> CREATOR = new Creator<HomeFloorEntity>() {
        @Override
        public HomeFloorEntity createFromParcel(Parcel in) {
            return new HomeFloorEntity(in);
        }

        @Override
        public HomeFloorEntity[] newArray(int size) {
            return new HomeFloorEntity[size];
        }
    };

    public FreeInsuranceEntity getFreeInsuranceArea() {
        return freeInsuranceArea;
    }

    public int getInsuranceTabStyle() {
        return insuranceTabStyle;
    }

    public MyInsuranceEntity getMyInsuranceModelVo() {
        return myInsuranceModelVo;
    }

    public MyInsuranceEntityV2 getMyInsuranceModelVoV2() {
        return myInsuranceModelVoV2;
    }

    public HomeHeadMyPolicyInsuranceEntity getMyNormalAdVo() {
        return myNormalAdVo;
    }

    public HomeHeadMyPolicyInsuranceBottomEntity getMyNormalDefaultAdVo() {
        return myNormalDefaultAdVo;
    }

    public HomeHeadMyPolicyEntity getMyNormalOrderVo() {
        return myNormalOrderVo;
    }

    public void setFreeInsuranceArea(FreeInsuranceEntity freeInsuranceArea) {
        this.freeInsuranceArea = freeInsuranceArea;
    }

    public void setInsuranceTabStyle(int insuranceTabStyle) {
        this.insuranceTabStyle = insuranceTabStyle;
    }

    public void setMyInsuranceModelVo(MyInsuranceEntity myInsuranceModelVo) {
        this.myInsuranceModelVo = myInsuranceModelVo;
    }

    public void setMyInsuranceModelVoV2(MyInsuranceEntityV2 myInsuranceModelVoV2) {
        this.myInsuranceModelVoV2 = myInsuranceModelVoV2;
    }

    public void setMyNormalAdVo(HomeHeadMyPolicyInsuranceEntity myNormalAdVo) {
        this.myNormalAdVo = myNormalAdVo;
    }

    public void setMyNormalDefaultAdVo(HomeHeadMyPolicyInsuranceBottomEntity myNormalDefaultAdVo) {
        this.myNormalDefaultAdVo = myNormalDefaultAdVo;
    }

    public void setMyNormalOrderVo(HomeHeadMyPolicyEntity myNormalOrderVo) {
        this.myNormalOrderVo = myNormalOrderVo;
    }

    public void setGuideLoginAds(ArrayList<TextBanner> guideLoginAds) {
        this.guideLoginAds = guideLoginAds;
    }

    public ArrayList<TextBanner> getGuideLoginAds() {
        return guideLoginAds;
    }

    public String getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence: the style int, then the six nested objects from myInsuranceModelVo to
        // myInsuranceModelVoV2, then pointStatus. The constructor depends on this exact sequence.
        dest.writeInt(insuranceTabStyle);
        dest.writeParcelable(myInsuranceModelVo, flags);
        dest.writeParcelable(freeInsuranceArea, flags);
        dest.writeParcelable(myNormalOrderVo, flags);
        dest.writeParcelable(myNormalAdVo, flags);
        dest.writeParcelable(myNormalDefaultAdVo, flags);
        dest.writeParcelable(myInsuranceModelVoV2, flags);
        dest.writeString(pointStatus);
    }
}
