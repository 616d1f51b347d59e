/*
 * Carries login-prompt and ad data between Android components by flattening itself into a Parcel
 * and rebuilding from one. A Parcel stores values by position with no names, so writeToParcel and
 * the Parcel constructor must visit the fields in one shared sequence: five strings, two boolean
 * bytes, then four nested Parcelables. CREATOR is the framework's entry point that calls the
 * constructor. The remaining members are plain accessors over the same fields.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;

public class LoginADEntity implements Parcelable {

    private String title;
    private String subTitle;
    private String advertId;
    private String loginUserAdvertId;
    private NewUserPopupInfoEntity appNewUserPopupInfoVo;
    private MemberLoginEntity memberLoginVo;
    private String loginAlertStyleAdId;

    /**
     * Both booleans are parceled as one byte each, 1 for true and 0 for false; on reading, any
     * nonzero byte counts as true.
     */
    private boolean isStoreFirstStartUser;

    private boolean isStoreUserFlag;

    /**
     * The four object fields may be null; writeParcelable records a null marker and readParcelable
     * returns null for it, so a missing ad or popup survives the round trip as null.
     */
    private ADEntity adEntity;
    private ADItem adItem;

    /**
     * This protected Parcel constructor is the only constructor, so code outside this package and
     * its subclasses gets instances only through CREATOR. It reads in parcel order, not
     * declaration order: loginAlertStyleAdId is read fifth although it is declared after
     * memberLoginVo.
     */
    protected LoginADEntity(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        advertId = in.readString();
        loginUserAdvertId = in.readString();
        loginAlertStyleAdId = in.readString();
        isStoreFirstStartUser = in.readByte() != 0;
        isStoreUserFlag = in.readByte() != 0;
        adEntity = in.readParcelable(ADEntity.class.getClassLoader());
        adItem = in.readParcelable(ADItem.class.getClassLoader());
        appNewUserPopupInfoVo = in.readParcelable(NewUserPopupInfoEntity.class.getClassLoader());
        memberLoginVo = in.readParcelable(MemberLoginEntity.class.getClassLoader());
    }

    public static final Creator<LoginADEntity> CREATOR = new Creator<LoginADEntity>() {
        @Override
        public LoginADEntity createFromParcel(Parcel in) {
            return new LoginADEntity(in);
        }

        @Override
        public LoginADEntity[] newArray(int size) {
            return new LoginADEntity[size];
        }
    };

    public ADEntity getAdEntity() {
        return adEntity;
    }

    public void setAdEntity(ADEntity adEntity) {
        this.adEntity = adEntity;
    }

    public ADItem getAdItem() {
        return adItem;
    }

    public void setAdItem(ADItem adItem) {
        this.adItem = adItem;
    }

    public String getLoginAlertStyleAdId() {
        return loginAlertStyleAdId;
    }

    public void setLoginAlertStyleAdId(String loginAlertStyleAdId) {
        this.loginAlertStyleAdId = loginAlertStyleAdId;
    }

    public boolean isStoreUserFlag() {
        return isStoreUserFlag;
    }

    public void setStoreUserFlag(boolean storeUserFlag) {
        isStoreUserFlag = storeUserFlag;
    }

    public String getLoginUserAdvertId() {
        return loginUserAdvertId;
    }

    public void setLoginUserAdvertId(String loginUserAdvertId) {
        this.loginUserAdvertId = loginUserAdvertId;
    }

    public NewUserPopupInfoEntity getAppNewUserPopupInfoVo() {
        return appNewUserPopupInfoVo;
    }

    public void setAppNewUserPopupInfoVo(NewUserPopupInfoEntity appNewUserPopupInfoVo) {
        this.appNewUserPopupInfoVo = appNewUserPopupInfoVo;
    }

    public MemberLoginEntity getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginEntity memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public boolean isStoreFirstStartUser() {
        return isStoreFirstStartUser;
    }

    public void setStoreFirstStartUser(boolean storeFirstStartUser) {
        isStoreFirstStartUser = storeFirstStartUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(advertId);
        parcel.writeString(loginUserAdvertId);
        parcel.writeString(loginAlertStyleAdId);
        parcel.writeByte((byte) (isStoreFirstStartUser ? 1 : 0));
        parcel.writeByte((byte) (isStoreUserFlag ? 1 : 0));
        parcel.writeParcelable(adEntity, i);
        parcel.writeParcelable(adItem, i);
        parcel.writeParcelable(appNewUserPopupInfoVo, i);
        parcel.writeParcelable(memberLoginVo, i);
    }
}
