/*
 * Parcelable holder for five strings: a privacy agreement version plus title, subtitle, url and
 * url description. The Parcel constructor and writeToParcel move them in declaration order, and
 * inserting a field in only one of them shifts every later read.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PrivacyUpDataEntity implements Parcelable {
    /**
     * The version is stored as an opaque String; this class does no version parsing or comparison.
     */
    private String privacyAgreementVersion; //隐私版本号
    private String subTitle;
    private String title;
    private String url;
    private String urlDesc;

    /**
     * Each readString returns null where null was written, so missing fields stay null after the
     * round trip.
     */
    protected PrivacyUpDataEntity(Parcel in) {
        privacyAgreementVersion = in.readString();
        subTitle = in.readString();
        title = in.readString();
        url = in.readString();
        urlDesc = in.readString();
    }

    public static final Creator<PrivacyUpDataEntity> CREATOR = new Creator<PrivacyUpDataEntity>() {
        @Override
        public PrivacyUpDataEntity createFromParcel(Parcel in) {
            return new PrivacyUpDataEntity(in);
        }

        @Override
        public PrivacyUpDataEntity[] newArray(int size) {
            return new PrivacyUpDataEntity[size];
        }
    };

    public String getPrivacyAgreementVersion() {
        return privacyAgreementVersion;
    }

    public void setPrivacyAgreementVersion(String privacyAgreementVersion) {
        this.privacyAgreementVersion = privacyAgreementVersion;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDesc() {
        return urlDesc;
    }

    public void setUrlDesc(String urlDesc) {
        this.urlDesc = urlDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privacyAgreementVersion);
        dest.writeString(subTitle);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(urlDesc);
    }
}
