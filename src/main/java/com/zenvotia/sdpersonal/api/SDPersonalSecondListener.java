/*
 * Host hooks for back, load outcome with its response code, and opening an item's route.
 */
package com.zenvotia.sdpersonal.api;

/**
 * 个人信息二级列表的回调：返回、加载结果、点击带跳转地址的条目。
 */
public interface SDPersonalSecondListener {

    void onBack();

    void onResult(boolean isSuccess, int responseCode);

    void onClick(String routeUrl);
}
