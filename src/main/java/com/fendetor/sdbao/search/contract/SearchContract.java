/*
 * Defines the search screen's presenter and view contract, where each req method on Presenter is
 * answered by the res callback of the same name on View; for example, reqHotSearch is answered by
 * resHotSearch with a list of SearchHotEntity. View also inherits the network callbacks of
 * NetContract.NetView.
 */
package com.fendetor.sdbao.search.contract;

import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.NetContract;
import com.fendetor.sdbao.search.entity.AssociationEntity;
import com.fendetor.sdbao.search.entity.SearchHotEntity;
import com.fendetor.sdbao.search.entity.SearchHotOrderEntity;

import java.util.List;

public interface SearchContract {

    interface Presenter {
        void reqAssociationList(String keyWord);
        void reqDeleteHistory();

        void reqHotSearch();

        void reqResultList(String keyWord);

        void reqSearchHistory();

        void reqSearchHotOrder();
    }

    interface View extends NetContract.NetView {
        void resAssociationList(AssociationEntity associationEntity);

        void resDeleteHistory();

        void resHotSearch(List<SearchHotEntity> hotList);

        /**
         * Unlike the other callbacks, this one receives the keyword, the customer-service link and
         * a single item list as separate arguments rather than one entity.
         */
        void resResultList(String keyWord, String customerServiceLink, List<HomeInformationFlowEntity> resultList);

        void resSearchHistory(List<String> historyList);

        void resSearchHotOrder(SearchHotOrderEntity searchHotOrderEntity);

    }
}
