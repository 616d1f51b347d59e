/*
 * Declares the MVP pair for the video feed: each of the presenter's four request methods has a
 * matching view callback that receives the list, the feature-trace result, the detail or the share
 * text, and share results are tagged with a list position.
 */
package com.fendetor.sdbao.video.contract;

import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.main.NetContract;

import java.util.List;

public interface VideoContract {
    interface View extends NetContract.NetView {
        void resVideoList(List<HomeInformationFlowEntity> list);

        void resUserFeature(boolean isTrace);

        void resVideoDetail(HomeInformationFlowEntity data);

        void resShareInfo(String data, int position);
    }

    interface Presenter {
        void reqVideoList();

        void reqUserFeature(String feedId, String action);

        void reqVideoDetail(String feedId);

        void reqShareInfo(String feedId, String cbp, String aiRecommend, int position);
    }
}
