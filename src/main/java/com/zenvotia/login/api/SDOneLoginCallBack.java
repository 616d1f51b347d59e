/*
 * Two-stage result listener: the phone-number bean arrives first, then the result bean with
 * success flag, message and user.
 */
package com.zenvotia.login.api;

import com.zenvotia.login.entity.SDOneLoginPhoneBean;
import com.zenvotia.login.entity.SDOneLoginResultBean;

/**
 * 一键登录的结果：先是本机号码（getNumberResult），再是登录/绑定结果（getOneLoginResultBean）。
 */
public interface SDOneLoginCallBack {

    void getNumberResult(SDOneLoginPhoneBean sdOneLoginPhoneBean);

    void getOneLoginResultBean(SDOneLoginResultBean sdOneLoginResultBean);
}
