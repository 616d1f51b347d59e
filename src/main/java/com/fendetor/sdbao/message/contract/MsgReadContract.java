/*
 * Declares a presenter that marks one message as read by its id, alongside an empty view contract.
 */
package com.fendetor.sdbao.message.contract;

import com.zenvotia.common.base.BaseViewContract;

public interface MsgReadContract {
    interface View extends BaseViewContract {
    }

    interface Presenter {
        void makeRead(String msgId);
    }

}
