/*
 * Title and content sit in protected fields so subclasses can set them directly; the no-argument
 * constructor leaves both null.
 */
package com.zenvotia.sdshare.data;

/**
 * 带标题和正文（描述）的分享内容
 */
public class BaseData extends SDShareData {

    protected String mTitle;
    protected String mContent;

    public BaseData() {
    }

    public BaseData(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getContent() {
        return mContent;
    }
}
