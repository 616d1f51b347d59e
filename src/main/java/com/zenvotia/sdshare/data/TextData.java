/*
 * Text-only payload; getTitle returns null because no title is passed.
 */
package com.zenvotia.sdshare.data;

/**
 * 纯文本分享，文本即正文
 */
public class TextData extends BaseData {

    public TextData(String text) {
        super(null, text);
    }
}
