package com.fendetor.sdbao.splash.entity;

/**
 * User label returned by DefaultService.getUserLabel; SplashActivity reports its name.
 */
public class UserLabelEntity {

    // 标签名称
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
