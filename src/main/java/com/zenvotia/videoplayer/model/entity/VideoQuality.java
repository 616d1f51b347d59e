/*
 * Public-field quality entry, set in full by its constructor and freely mutable afterwards.
 */
package com.zenvotia.videoplayer.model.entity;

/**
 * 一个清晰度：序号、名称（如“高清”）和对应的播放地址
 */
public class VideoQuality {
    public int index;
    public String name;
    public String url;

    public VideoQuality(int index, String name, String url) {
        this.index = index;
        this.name = name;
        this.url = url;
    }
}
