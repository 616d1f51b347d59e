package com.fendetor.sdbao.mine.aboutus;

import android.os.Bundle;

/**
 * Answer of DefaultService.getUpdate: whether a newer version exists and where to download it.
 */
public class UpdateEntity {

    // 是否可以更新
    private boolean canUpdate;
    // 下载地址
    private String url;
    // 新版本名称、更新说明
    private String name;
    private String desc;
    // 是否强制更新
    private boolean forceUpdate;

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

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * The arguments of the update dialog (UpdateActivity reads them by its keys).
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(UpdateActivity.NAME, name);
        bundle.putString(UpdateActivity.DESC, desc);
        bundle.putString(UpdateActivity.UPDATEURL, url);
        bundle.putBoolean(UpdateActivity.ISFORCEUPDATE, forceUpdate);
        return bundle;
    }
}
