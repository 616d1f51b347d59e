/*
 * Pairs a notification-list view that receives a page of results through fillData with a presenter
 * that loads pages by number.
 */
package com.fendetor.sdbao.message.contract;

import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.message.entity.MsgListRoot;

public interface MsgNotiContract {
    interface View extends NetContract.NetView {
        void fillData(MsgListRoot data);
    }

    interface Presenter {
        void getList(int page);
    }

}
