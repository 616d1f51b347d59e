/*
 * Parcelable holder that pairs one gift's advert id with its ADItem and ADEntity, so a
 * NewUserWelfareEntity can parcel its gift list element by element.
 */
package com.fendetor.sdbao.splash.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;

public class NewUserWelfareItemEntity implements Parcelable {
    public static final Creator<NewUserWelfareItemEntity> CREATOR = new Creator<NewUserWelfareItemEntity>() {
        @Override
        public NewUserWelfareItemEntity createFromParcel(Parcel source) {
            return new NewUserWelfareItemEntity(source);
        }

        @Override
        public NewUserWelfareItemEntity[] newArray(int size) {
            return new NewUserWelfareItemEntity[size];
        }
    };

    // 广告信息
    private ADItem adItem;
    // 广告ID
    private String advertId;

    private ADEntity   adEntity;

    @Override
    public int describeContents() {
        return 0;
    }

    public ADEntity getAdEntity() {
        return adEntity;
    }

    public ADItem getAdItem() {
        return adItem;
    }

    public String getAdvertId() {
        return advertId;
    }

    public void setAdEntity(ADEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setAdItem(ADItem adItem) {
        this.adItem = adItem;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order advertId, adItem, adEntity must match the read order in the Parcel
        // constructor.
        dest.writeString(this.advertId);
        dest.writeParcelable(this.adItem, flags);
        dest.writeParcelable(this.adEntity, flags);
    }

    /**
     * Lets items be built outside of parceling and filled through the setters.
     */
    public NewUserWelfareItemEntity(){

    }
    protected NewUserWelfareItemEntity(Parcel in) {
        this.advertId = in.readString();
        // Each nested type's class loader is passed so the Parcel can find that type's CREATOR; a
        // null field written with writeParcelable reads back as null.
        this.adItem = in.readParcelable(ADItem.class.getClassLoader());
        this.adEntity = in.readParcelable(ADEntity.class.getClassLoader());
    }
}
