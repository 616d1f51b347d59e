/*
 * Pairs an activity-list view that receives a page of results through fillData with a presenter
 * that loads pages by number and fetches order detail.
 */
package com.fendetor.sdbao.message.contract;

import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.message.entity.MsgListRoot;

public interface MsgActiContract {
    interface View extends NetContract.NetView {
        void fillData(MsgListRoot data);
    }

    interface Presenter {
        void getList(int page);
        void orderDetail(String orderId);
    }

}
