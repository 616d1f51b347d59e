/*
 * Empty view and presenter contracts; the view only inherits BaseViewContract's members.
 */
package com.fendetor.sdbao.login.view;

import com.zenvotia.common.base.BaseViewContract;

/**
 * 输入手机号页面的 MVP 约定（InputPhonePresenter），没有额外的方法。
 */
public interface InputPhoneContract {

    interface View extends BaseViewContract {
    }

    interface Presenter {
    }
}
