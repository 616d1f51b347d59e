/*
 * Defines the ad view and presenter pair: the presenter's adReq asks for one ad position, and the
 * view receives fillAd or failAD.
 */
package com.fendetor.sdbao.ad;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;

public interface ADContract {

    interface View extends BaseViewContract {

        void fillAd(ADEntity entity, ADItem adItem, String adPositionId);

        void failAD(String adPositionId);
    }

    interface Presenter {
        void adReq(String positionId);
    }
}
