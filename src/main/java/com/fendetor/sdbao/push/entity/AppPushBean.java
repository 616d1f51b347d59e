/*
 * Carries a push jump target and a flag saying whether it needs login. Both tap handlers put it
 * into an Intent under "push_data", and it travels there through Parcelable.
 */
package com.fendetor.sdbao.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppPushBean implements Parcelable {

    private String pathUrl;
    private boolean needLogin;


    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }



    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public AppPushBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pathUrl);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte(this.needLogin ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields must be read in the order writeToParcel wrote them: pathUrl, then the flag byte,
     * where any nonzero byte means true.
     */
    protected AppPushBean(Parcel in) {
        this.pathUrl = in.readString();
        this.needLogin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AppPushBean> CREATOR = new Parcelable.Creator<AppPushBean>() {
        @Override
        public AppPushBean createFromParcel(Parcel source) {
            return new AppPushBean(source);
        }

        @Override
        public AppPushBean[] newArray(int size) {
            return new AppPushBean[size];
        }
    };
}
