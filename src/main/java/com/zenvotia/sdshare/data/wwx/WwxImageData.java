/*
 * Adds an app id, an agent id and a schema to the image share data. The constructor sets all three
 * but passes nothing to ImageData, so the image itself is set afterwards through the inherited
 * chained setters; the three setters here return void and cannot join that chain.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.ImageData;

public class WwxImageData extends ImageData {

    private String mAppId;
    private String mAgentId;
    private String mSchema;

    public WwxImageData(String mAppId, String mAgentId, String mSchema) {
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
