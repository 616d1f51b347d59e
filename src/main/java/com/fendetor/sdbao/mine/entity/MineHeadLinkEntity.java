/*
 * Carries a single link string and makes it Parcelable. The value is written with writeString and
 * read back with readString, so a null link stays null.
 */
package com.fendetor.sdbao.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MineHeadLinkEntity implements Parcelable {
    private String headImageSkipUrl;


    public String getHeadImageSkipUrl() {
        return headImageSkipUrl;
    }

    public void setHeadImageSkipUrl(String headImageSkipUrl) {
        this.headImageSkipUrl = headImageSkipUrl;
    }

    /**
     * This is the only constructor and it is protected. Direct creation with new is therefore
     * limited to this package and to subclasses, and other code obtains instances through CREATOR.
     */
    protected MineHeadLinkEntity(Parcel in) {
        this.headImageSkipUrl = in.readString();
    }

    public static final Creator<MineHeadLinkEntity> CREATOR = new Creator<MineHeadLinkEntity>() {
        @Override
        public MineHeadLinkEntity createFromParcel(Parcel source) {
            return new MineHeadLinkEntity(source);
        }

        @Override
        public MineHeadLinkEntity[] newArray(int size) {
            return new MineHeadLinkEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageSkipUrl);
    }
}
