/*
 * Bundles what a main-screen popup needs and moves it between Android components as a Parcel: a
 * display flag, a platform code, scene and event type strings, and seven nested popup
 * descriptions. writeToParcel writes a boolean byte, an int, two strings and then the seven nested
 * Parcelables. The Parcel constructor, invoked through CREATOR, reads them back in exactly that
 * order. Each nested entity is flattened by its own writeToParcel, so each must keep its own write
 * and read sequences matched for this one to decode.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDialogEntity implements Parcelable {

    /**
     * Parceled as a single byte: true becomes 1, and on reading any nonzero byte gives true.
     */
    private boolean display;
    private int platform;
    private String sceneType;
    private String eventType;
    /**
     * Each of the seven nested popup fields may be null. writeParcelable then writes a null marker
     * and the reading side gets null back, so callers check for null before use.
     */
    private MainDialogMarketEntity marketScenePopup;

    private MainDialogEventEntity eventScenePopup;
    private MainInsuranceEntity freeInsurance;
    private MainDialogParamsEntity popupParamsVO;
    private MainNotFirstEntity nonFirstStartPopup;

    private MainNPSEntity appNpsVo;
    private PrivacyUpDataEntity appPolicyVo;

    /**
     * Builds an empty instance with display false, platform 0 and all references null, to be
     * filled through the setters.
     */
    public MainDialogEntity() {
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public MainDialogMarketEntity getMarketScenePopup() {
        return marketScenePopup;
    }

    public void setMarketScenePopup(MainDialogMarketEntity marketScenePopup) {
        this.marketScenePopup = marketScenePopup;
    }

    public MainDialogEventEntity getEventScenePopup() {
        return eventScenePopup;
    }

    public void setEventScenePopup(MainDialogEventEntity eventScenePopup) {
        this.eventScenePopup = eventScenePopup;
    }

    public MainInsuranceEntity getFreeInsurance() {
        return freeInsurance;
    }

    public void setFreeInsurance(MainInsuranceEntity freeInsurance) {
        this.freeInsurance = freeInsurance;
    }

    public MainDialogParamsEntity getPopupParamsVO() {
        return popupParamsVO;
    }

    public void setPopupParamsVO(MainDialogParamsEntity popupParamsVO) {
        this.popupParamsVO = popupParamsVO;
    }

    public MainNotFirstEntity getNonFirstStartPopup() {
        return nonFirstStartPopup;
    }

    public void setNonFirstStartPopup(MainNotFirstEntity nonFirstStartPopup) {
        this.nonFirstStartPopup = nonFirstStartPopup;
    }

    public MainNPSEntity getAppNpsVo() {
        return appNpsVo;
    }

    public void setAppNpsVo(MainNPSEntity appNpsVo) {
        this.appNpsVo = appNpsVo;
    }

    public PrivacyUpDataEntity getAppPolicyVo() {
        return appPolicyVo;
    }

    public void setAppPolicyVo(PrivacyUpDataEntity appPolicyVo) {
        this.appPolicyVo = appPolicyVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (display ? 1 : 0));
        parcel.writeInt(platform);
        parcel.writeString(sceneType);
        parcel.writeString(eventType);
        parcel.writeParcelable(marketScenePopup, i);
        parcel.writeParcelable(eventScenePopup, i);
        parcel.writeParcelable(freeInsurance, i);
        parcel.writeParcelable(popupParamsVO, i);
        parcel.writeParcelable(nonFirstStartPopup, i);
        parcel.writeParcelable(appNpsVo, i);
        parcel.writeParcelable(appPolicyVo, i);
    }

    public static final Parcelable.Creator<MainDialogEntity> CREATOR = new Parcelable.Creator<MainDialogEntity>() {
        @Override
        public MainDialogEntity createFromParcel(Parcel in) {
            return new MainDialogEntity(in);
        }

        @Override
        public MainDialogEntity[] newArray(int size) {
            return new MainDialogEntity[size];
        }
    };

    /**
     * Each nested read passes the expected type's class loader so the framework can find that
     * type's CREATOR when rebuilding it.
     */
    protected MainDialogEntity(Parcel in) {
        display = in.readByte() != 0;
        platform = in.readInt();
        sceneType = in.readString();
        eventType = in.readString();
        marketScenePopup = in.readParcelable(MainDialogMarketEntity.class.getClassLoader());
        eventScenePopup = in.readParcelable(MainDialogEventEntity.class.getClassLoader());
        freeInsurance = in.readParcelable(MainInsuranceEntity.class.getClassLoader());
        popupParamsVO = in.readParcelable(MainDialogParamsEntity.class.getClassLoader());
        nonFirstStartPopup = in.readParcelable(MainNotFirstEntity.class.getClassLoader());
        appNpsVo = in.readParcelable(MainNPSEntity.class.getClassLoader());
        appPolicyVo = in.readParcelable(PrivacyUpDataEntity.class.getClassLoader());
    }
}
