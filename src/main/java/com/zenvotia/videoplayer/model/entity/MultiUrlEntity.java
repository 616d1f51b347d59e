/*
 * Plain public-field pair of a stream address and its quality label.
 */
package com.zenvotia.videoplayer.model.entity;

/**
 * 多清晰度播放地址中的一项
 */
public class MultiUrlEntity {
    public String url;         // 播放地址
    public String qualityName; // 清晰度名称
}
