/*
 * Describes a web page to share: its URL plus an optional thumbnail as bytes or as a URL, with
 * title and content held by BaseData. The no-argument constructor leaves title and content to
 * BaseData's defaults, while the two-argument one passes them up; setters return this for
 * chaining.
 */
package com.zenvotia.sdshare.data;

public class WebData extends BaseData {
    private byte[] mThumData;
    private String mUrl;
    private String mThumUrl;

    public WebData() {
    }

    public byte[] getThumData() {
        return mThumData;
    }

    public String getThumUrl() {
        return mThumUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public WebData setThumData(byte[] thumData) {
        this.mThumData = thumData;
        return this;
    }

    public WebData setThumUrl(String thumUrl) {
        this.mThumUrl = thumUrl;
        return this;
    }

    public WebData setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public WebData(String mTitle, String mContent) {
        super(mTitle, mContent);
    }

}
