/*
 * Holds a user-evaluation block (a show flag, a list of marquee items, keyword strings, a banner
 * image and an advert id) and passes it through Android parcels. writeToParcel and the Parcel
 * constructor must handle the five values in the same order. The nested items are rebuilt through
 * UserEvaluationItemEntity.CREATOR.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserEvaluationEntity implements Parcelable {
    private boolean                       show;
    private List<UserEvaluationItemEntity> marqueeConfig;
    private List<String>                   keywords;
    private String                         bannerImg;
    private String                         advertId;

    public String getAdvertId() {
        return advertId;
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<UserEvaluationItemEntity> getMarqueeConfig() {
        return marqueeConfig;
    }

    public void setMarqueeConfig(List<UserEvaluationItemEntity> marqueeConfig) {
        this.marqueeConfig = marqueeConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 for true and 0 for false, and is read back as true
        // for any nonzero byte.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        // A null list is written as length -1, and createTypedArrayList then returns null, so null
        // and empty lists stay distinct after a round trip; writeStringList and
        // createStringArrayList behave the same way.
        dest.writeTypedList(this.marqueeConfig);
        dest.writeStringList(this.keywords);
        dest.writeString(this.bannerImg);
        dest.writeString(this.advertId);
    }

    protected UserEvaluationEntity(Parcel in) {
        this.show = in.readByte() != 0;
        // UserEvaluationItemEntity must be Parcelable with a CREATOR for this to compile, and its
        // items are read back in the order they were written.
        this.marqueeConfig = in.createTypedArrayList(UserEvaluationItemEntity.CREATOR);
        this.keywords = in.createStringArrayList();
        this.bannerImg = in.readString();
        this.advertId = in.readString();
    }

    public static final Parcelable.Creator<UserEvaluationEntity> CREATOR =
            new Parcelable.Creator<UserEvaluationEntity>() {
                @Override
                public UserEvaluationEntity createFromParcel(Parcel source) {
                    return new UserEvaluationEntity(source);
                }

                @Override
                public UserEvaluationEntity[] newArray(int size) {
                    return new UserEvaluationEntity[size];
                }
            };
}
