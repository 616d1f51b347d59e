/*
 * Declares the view callback a screen implements to react to a network connection.
 */
package com.fendetor.sdbao.main;

import com.zenvotia.common.base.BaseViewContract;

public interface NetContract {

    interface NetView extends BaseViewContract {
        //网络状态呈现
        void onNetConnect();
    }

}
