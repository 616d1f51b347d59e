/*
 * Web-page share data that also carries an app id, an agent id and a schema, all five values given
 * to the constructor with title and content passed on to WebData. The setters for the three extra
 * values return void, so they cannot be chained with the inherited WebData setters.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.WebData;

public class WwxWebData extends WebData {
    private String mAppId;
    private String mAgentId;
    private String mSchema;


    public WwxWebData(String mTitle, String mContent, String mAppId, String mAgentId,String mSchema) {
        super(mTitle, mContent);
        this.mAppId = mAppId;
        this.mAgentId = mAgentId;
        this.mSchema = mSchema;
    }

    public String getAgentId() {
        return mAgentId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getSchema() {
        return mSchema;
    }

    public void setAgentId(String mAgentId) {
        this.mAgentId = mAgentId;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public void setSchema(String mSchema) {
        this.mSchema = mSchema;
    }
}
