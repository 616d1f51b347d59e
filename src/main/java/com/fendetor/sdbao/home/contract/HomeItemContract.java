package com.fendetor.sdbao.home.contract;

import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.NetContract;

import java.util.List;

/**
 * Each presenter request has a matching view callback: reqHomeFeed with resHomeFeed, and
 * reqHomeTabFeed with resHomeTabFeed.
 */
public interface HomeItemContract {
    interface Presenter {
        void reqHomeFeed(int page, int size);

        void reqHomeTabFeed(int id, int page, int size);

    }

    interface View extends NetContract.NetView {
        void resHomeFeed(boolean isloadmore, List<HomeInformationFlowEntity> data);

        void resHomeTabFeed(boolean isloadmore, List<HomeInformationFlowEntity> data);
    }

}
