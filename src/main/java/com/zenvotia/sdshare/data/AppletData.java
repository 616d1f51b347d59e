/*
 * Holds the extra fields for sharing a mini program on top of the title and content kept by
 * BaseData: an id, a path, a thumbnail as bytes or as a URL, a type and a fallback URL. Every
 * setter returns the same object, so values are filled in by chained calls after the constructor,
 * and nothing is checked, so a field never set stays null or 0.
 */
package com.zenvotia.sdshare.data;

public class AppletData extends BaseData {

    /**
     * 正式版(release)
     * 开发版(debug)
     * 体验版(preview)
     */
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_DEBUG = 1;
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    private String mAppletId;
    private String mPath;
    private byte[] mThumbData;
    private String mThumbUrl;
    /**
     * Meant to hold one of the three MINIPROGRAM_TYPE constants; left unset it is 0, which is the
     * release type.
     */
    private int mMiniprogramType;
    private String mLowCompatibleUrl;

    public AppletData(String mTitle, String mContent) {
        super(mTitle, mContent);
    }

    public String getAppletId() {
        return mAppletId;
    }

    public String getLowCompatibleUrl() {
        return mLowCompatibleUrl;
    }

    public int getMiniprogramType() {
        return mMiniprogramType;
    }

    public String getPath() {
        return mPath;
    }


    public byte[] getThumbData() {
        return mThumbData;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public AppletData setAppletId(String mAppletId) {
        this.mAppletId = mAppletId;
        return this;
    }

    public AppletData setLowCompatibleUrl(String mLowCompatibleUrl) {
        this.mLowCompatibleUrl = mLowCompatibleUrl;
        return this;
    }

    public AppletData setMiniprogramType(int mMiniprogramType) {
        this.mMiniprogramType = mMiniprogramType;
        return this;
    }

    public AppletData setPath(String mPath) {
        this.mPath = mPath;
        return this;
    }

    public AppletData setThumbData(byte[] mThumbData) {
        this.mThumbData = mThumbData;
        return this;
    }

    public AppletData setThumbUrl(String mThumbUrl) {
        this.mThumbUrl = mThumbUrl;
        return this;
    }
}
