package com.zenvotia.business.share.presenter;

import com.zenvotia.business.share.ShareActivity;
import com.zenvotia.common.base.BasePresenter;

/**
 * 分享弹框页面（ShareActivity）的 presenter；各平台的分享由 ShareManager 中的平台 presenter 完成。
 */
public class SharePresenter extends BasePresenter<ShareActivity> {
}
