package com.zenvotia.business.share.contract;

/**
 * 分享平台的 presenter：ShareManager 创建后先调用 init 做平台初始化。
 */
public interface ISharePresenter {

    void init();
}
