/*
 * Holds the title, subtitle, ad id and member login details for a login prompt and passes them
 * across Android components as a Parcel. writeToParcel emits three strings and then the nested
 * login object. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginDialogEntity implements Parcelable {

    private String title;
    private String subTitle;
    private String loginAlertStyleAdId;
    private MemberLoginEntity memberLoginVo;

    /**
     * Creates an instance to be filled through the setters; every field stays null until set.
     */
    public LoginDialogEntity() {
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

    public String getLoginAlertStyleAdId() {
        return loginAlertStyleAdId;
    }

    public void setLoginAlertStyleAdId(String loginAlertStyleAdId) {
        this.loginAlertStyleAdId = loginAlertStyleAdId;
    }

    public MemberLoginEntity getMemberLoginVo() {
        return memberLoginVo;
    }

    public void setMemberLoginVo(MemberLoginEntity memberLoginVo) {
        this.memberLoginVo = memberLoginVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(loginAlertStyleAdId);
        // A null memberLoginVo is written as a null marker and comes back as null in the Parcel
        // constructor.
        parcel.writeParcelable(memberLoginVo, i);
    }

    public static final Creator<LoginDialogEntity> CREATOR = new Creator<LoginDialogEntity>() {
        @Override
        public LoginDialogEntity createFromParcel(Parcel in) {
            return new LoginDialogEntity(in);
        }

        @Override
        public LoginDialogEntity[] newArray(int size) {
            return new LoginDialogEntity[size];
        }
    };

    protected LoginDialogEntity(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        loginAlertStyleAdId = in.readString();
        memberLoginVo = (MemberLoginEntity) in.readParcelable(MemberLoginEntity.class.getClassLoader());
    }
}
