/*
 * Public-field playback request; playDefaultIndex selects an entry of multiURLs and defaults to 0.
 */
package com.zenvotia.videoplayer.model.entity;

import java.util.List;

/**
 * 一次播放的节目信息：标题、单个地址，或多清晰度地址列表和默认播放的序号
 */
public class PlayerInfoEntity {
    public String title;
    public String url;
    public List<MultiUrlEntity> multiURLs;
    public int playDefaultIndex;
}
