/*
 * Describes an event-scene popup and carries it between Android components as a Parcel. It holds
 * three title and description pairs, a cover, jump targets, login and crowd flags, a user type,
 * pay settings and two ad ids. writeToParcel and the Parcel constructor, the latter reached
 * through CREATOR, walk the fields in one shared sequence, because a Parcel holds values by
 * position only. Each kind of field uses its own Parcel call: strings, ints, a byte for the
 * boolean, writeValue for the Number and writeParcelable for the nested pay config.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDialogEventEntity implements Parcelable {

    private String titleOne;
    private String oneDesc;
    private String titleTwo;
    private String twoDesc;
    private String titleThree;
    private String threeDesc;
    /**
     * crowdType, jumpType and submitPayVersion are primitive ints that default to 0 when unset, so
     * 0 is indistinguishable from a missing value.
     */
    private int crowdType;
    private String cover;
    private String jumpUrl;
    private String jumpUrl2;
    private String materialName;
    /**
     * Sent as one byte: true is written as 1 and read back as 1 != 0, giving true.
     */
    private boolean mustLogin;
    private int jumpType;
    private String appletJumpUrl;

    /**
     * Typed as Number, so it can hold null or a boxed value of any numeric type. It is parceled
     * with writeValue, which records the value's type along with it.
     */
    private Number userType;
    private int submitPayVersion;
    /**
     * May be null; the nested Parcelable write records null and the reading side restores null.
     */
    private MainDialogPayEntity submitPayPolicyConfig;

    private String eventSceneAdvId;
    private String firstEventSceneAdvId;

    /**
     * Creates an empty instance to be filled through the setters: every reference starts null,
     * every int 0 and mustLogin false.
     */
    public MainDialogEventEntity() {
    }

    public String getTitleOne() {
        return titleOne;
    }

    public void setTitleOne(String titleOne) {
        this.titleOne = titleOne;
    }

    public String getOneDesc() {
        return oneDesc;
    }

    public void setOneDesc(String oneDesc) {
        this.oneDesc = oneDesc;
    }

    public String getTitleTwo() {
        return titleTwo;
    }

    public void setTitleTwo(String titleTwo) {
        this.titleTwo = titleTwo;
    }

    public String getTwoDesc() {
        return twoDesc;
    }

    public void setTwoDesc(String twoDesc) {
        this.twoDesc = twoDesc;
    }

    public String getTitleThree() {
        return titleThree;
    }

    public void setTitleThree(String titleThree) {
        this.titleThree = titleThree;
    }

    public String getThreeDesc() {
        return threeDesc;
    }

    public void setThreeDesc(String threeDesc) {
        this.threeDesc = threeDesc;
    }

    public int getCrowdType() {
        return crowdType;
    }

    public void setCrowdType(int crowdType) {
        this.crowdType = crowdType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrl2() {
        return jumpUrl2;
    }

    public void setJumpUrl2(String jumpUrl2) {
        this.jumpUrl2 = jumpUrl2;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public boolean isMustLogin() {
        return mustLogin;
    }

    public void setMustLogin(boolean mustLogin) {
        this.mustLogin = mustLogin;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getAppletJumpUrl() {
        return appletJumpUrl;
    }

    public void setAppletJumpUrl(String appletJumpUrl) {
        this.appletJumpUrl = appletJumpUrl;
    }

    public Number getUserType() {
        return userType;
    }

    public void setUserType(Number userType) {
        this.userType = userType;
    }

    public int getSubmitPayVersion() {
        return submitPayVersion;
    }

    public void setSubmitPayVersion(int submitPayVersion) {
        this.submitPayVersion = submitPayVersion;
    }

    public MainDialogPayEntity getSubmitPayPolicyConfig() {
        return submitPayPolicyConfig;
    }

    public void setSubmitPayPolicyConfig(MainDialogPayEntity submitPayPolicyConfig) {
        this.submitPayPolicyConfig = submitPayPolicyConfig;
    }

    public String getEventSceneAdvId() {
        return eventSceneAdvId;
    }

    public void setEventSceneAdvId(String eventSceneAdvId) {
        this.eventSceneAdvId = eventSceneAdvId;
    }

    public String getFirstEventSceneAdvId() {
        return firstEventSceneAdvId;
    }

    public void setFirstEventSceneAdvId(String firstEventSceneAdvId) {
        this.firstEventSceneAdvId = firstEventSceneAdvId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel layout, in order: six strings, the crowdType int, four strings, the mustLogin byte,
     * the jumpType int, appletJumpUrl, the userType value, the submitPayVersion int, the pay
     * config Parcelable, then the two ad id strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(titleOne);
        parcel.writeString(oneDesc);
        parcel.writeString(titleTwo);
        parcel.writeString(twoDesc);
        parcel.writeString(titleThree);
        parcel.writeString(threeDesc);
        parcel.writeInt(crowdType);
        parcel.writeString(cover);
        parcel.writeString(jumpUrl);
        parcel.writeString(jumpUrl2);
        parcel.writeString(materialName);
        parcel.writeByte((byte) (mustLogin ? 1 : 0));
        parcel.writeInt(jumpType);
        parcel.writeString(appletJumpUrl);
        // Writes a type tag followed by the value, so an Integer comes back as an Integer and a
        // Long as a Long; a null userType is written as a null tag.
        parcel.writeValue(userType);
        parcel.writeInt(submitPayVersion);
        parcel.writeParcelable(submitPayPolicyConfig, i);
        parcel.writeString(eventSceneAdvId);
        parcel.writeString(firstEventSceneAdvId);
    }

    public static final Parcelable.Creator<MainDialogEventEntity> CREATOR = new Parcelable.Creator<MainDialogEventEntity>() {
        @Override
        public MainDialogEventEntity createFromParcel(Parcel in) {
            return new MainDialogEventEntity(in);
        }

        @Override
        public MainDialogEventEntity[] newArray(int size) {
            return new MainDialogEventEntity[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel. Adding or removing a read here without the
     * matching write shifts every later value onto the wrong field.
     */
    protected MainDialogEventEntity(Parcel in) {
        titleOne = in.readString();
        oneDesc = in.readString();
        titleTwo = in.readString();
        twoDesc = in.readString();
        titleThree = in.readString();
        threeDesc = in.readString();
        crowdType = in.readInt();
        cover = in.readString();
        jumpUrl = in.readString();
        jumpUrl2 = in.readString();
        materialName = in.readString();
        mustLogin = in.readByte() != 0;
        jumpType = in.readInt();
        appletJumpUrl = in.readString();
        // readValue returns Object. The cast holds because writeToParcel writes only userType at
        // this position, and userType is a Number or null.
        userType = (Number) in.readValue(MainDialogEventEntity.class.getClassLoader());
        submitPayVersion = in.readInt();
        // Passes the pay entity's class loader so its CREATOR can be found during the read.
        submitPayPolicyConfig = in.readParcelable(MainDialogPayEntity.class.getClassLoader());
        eventSceneAdvId = in.readString();
        firstEventSceneAdvId = in.readString();
    }
}
