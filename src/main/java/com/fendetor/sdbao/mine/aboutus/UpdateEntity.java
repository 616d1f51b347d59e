package com.fendetor.sdbao.mine.aboutus;

/**
 * Answer of DefaultService.getUpdate: whether a newer version exists and where to download it.
 */
public class UpdateEntity {

    // 是否可以更新
    private boolean canUpdate;
    // 下载地址
    private String url;

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
