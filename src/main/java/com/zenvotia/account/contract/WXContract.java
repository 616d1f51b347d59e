/*
 * Declares an empty view and presenter pair; the view carries only what BaseViewContract declares.
 */
package com.zenvotia.account.contract;

import com.zenvotia.common.base.BaseViewContract;

public interface WXContract {

    interface View extends BaseViewContract {
    }

    interface Presenter {
    }
}
