/*
 * One platform's share action, which sends the content given as a ShareBean.
 */
package com.zenvotia.business.share.contract;

import com.zenvotia.business.share.model.ShareBean;

/**
 * 一个分享平台的分享动作
 */
public interface Function {

    void share(ShareBean shareBean);
}
