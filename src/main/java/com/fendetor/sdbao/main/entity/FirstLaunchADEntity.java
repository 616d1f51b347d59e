/*
 * Parcelable holding one campaign id string, written with writeString and read back with
 * readString. A null id survives the round trip. FirstEntity uses it as a nested parcelable.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

//************* 第一次安装 广告页面
public class FirstLaunchADEntity implements Parcelable {

    private String campaignId;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.campaignId);
    }

    protected FirstLaunchADEntity(Parcel in) {
        this.campaignId = in.readString();
    }

    /**
     * readParcelable finds this field by name when FirstEntity reads its nested ad object.
     */
    public static final Parcelable.Creator<FirstLaunchADEntity> CREATOR = new Parcelable.Creator<FirstLaunchADEntity>() {
        @Override
        public FirstLaunchADEntity createFromParcel(Parcel source) {
            return new FirstLaunchADEntity(source);
        }

        @Override
        public FirstLaunchADEntity[] newArray(int size) {
            return new FirstLaunchADEntity[size];
        }
    };
}
