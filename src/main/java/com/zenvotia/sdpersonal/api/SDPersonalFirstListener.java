/*
 * Host hooks for back, load outcome with its response code, and category selection.
 */
package com.zenvotia.sdpersonal.api;

/**
 * 个人信息一级列表的回调：返回、加载结果、点击某一类信息。
 */
public interface SDPersonalFirstListener {

    void onBack();

    void onResult(boolean isSuccess, int responseCode);

    void onClick(String firstType, String firstTypeDes);
}
