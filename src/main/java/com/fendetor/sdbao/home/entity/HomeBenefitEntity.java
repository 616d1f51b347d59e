/*
 * Serializable holder for a count, nowBenefitNum, and a url string, with plain getters and setters
 * and no logic. An unset count is 0, and an unset url is null.
 */
package com.fendetor.sdbao.home.entity;

import java.io.Serializable;

/**
 * 首页实际领取人次
 */
public class HomeBenefitEntity implements Serializable {

    private int nowBenefitNum;
    private String url;

    public int getNowBenefitNum() {
        return nowBenefitNum;
    }

    public String getUrl() {
        return url;
    }

    public void setNowBenefitNum(int nowBenefitNum) {
        this.nowBenefitNum = nowBenefitNum;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
