package com.zenvotia.common.modular.provider.iprovider;

import android.app.Activity;

/**
 * 微信分享结果的处理服务(通过 ProviderManager 获取，未注册实现时为 null)
 */
public interface IWXShareProvider extends IBaseProvider {

    /**
     * 带 caseId 的分享成功后调用
     *
     * @param activity 发起分享的页面
     * @param caseId   分享内容的 caseId
     */
    void shareSucceed(Activity activity, String caseId);
}
