/*
 * Abstract share payload that exposes only a title and a content string.
 */
package com.zenvotia.sdshare.data;

import java.io.Serializable;

/**
 * 所有分享内容的基类。分享平台和菜单会被序列化传给分享面板，所以内容必须可序列化
 */
public abstract class SDShareData implements Serializable {

    public abstract String getTitle();

    public abstract String getContent();
}
