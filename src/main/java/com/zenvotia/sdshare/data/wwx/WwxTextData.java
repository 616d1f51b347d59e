/*
 * Pairs a text share with an app id, an agent id and a schema. The text goes to TextData through
 * the constructor, and unlike the image and web variants beside it these setters return this, so
 * the three values can be replaced in a chain.
 */
package com.zenvotia.sdshare.data.wwx;

import com.zenvotia.sdshare.data.TextData;

public class WwxTextData extends TextData {
    private String mAppId;
    private String mAgentId;
    private String mSchema;

    public WwxTextData(String mAppId, String mAgentId, String mSchema, String text) {
        super(text);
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

    public WwxTextData setAgentId(String mAgentId) {
        this.mAgentId = mAgentId;
        return this;
    }

    public WwxTextData setAppId(String mAppId) {
        this.mAppId = mAppId;
        return this;
    }

    public WwxTextData setSchema(String mSchema) {
        this.mSchema = mSchema;
        return this;
    }

}
