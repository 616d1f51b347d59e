/*
 * Pairs presenter requests for a page of the home feed, or of one tab's feed, with view callbacks.
 * Each callback receives a success flag and a list of HomeInformationFlowEntity. Through
 * NetContract.NetView, the view also takes on the network-view members.
 */
package com.fendetor.sdbao.home.contract;

import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.NetContract;

import java.util.List;

public interface HomeItemContract {
    interface Presenter {
        void reqHomeFeed(int pageNo, int flushType);

        void reqHomeTabFeed(int pageNo, int tabCode, int tabType);

    }

    interface View extends NetContract.NetView {
        void resHomeFeed(boolean isSuccess, List<HomeInformationFlowEntity> data);

        void resHomeTabFeed(boolean isSuccess, List<HomeInformationFlowEntity> data);
    }

}
