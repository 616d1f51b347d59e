/*
 * Declares a presenter that requests order detail by order number, alongside an empty view
 * contract.
 */
package com.fendetor.sdbao.message.contract;

import com.zenvotia.common.base.BaseViewContract;

public interface OrderDetailContract {
    interface View extends BaseViewContract {
    }

    interface Presenter {
        void orderDetail(String orderNo);
    }

}
