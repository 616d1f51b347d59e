package com.fendetor.sdbao.message.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One activity message: an MsgItemEntity (activitytype, image, orderNo) with its title, content,
 * creation time (milliseconds, as a string) and the url a tap opens. The activity type is the row
 * type of MsgActiAdapter: 1 big image, 2 small image.
 */
public class MsgActiEntity extends MsgItemEntity implements MultiItemEntity {

    private String title;
    private String content;
    private String createTime;
    private String url;

    @Override
    public int getItemType() {
        return getActivitytype();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
