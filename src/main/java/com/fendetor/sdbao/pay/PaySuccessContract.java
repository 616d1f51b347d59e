/*
 * Pairs five presenter requests with five view callbacks, each reqX answered by the matching resX.
 */
package com.fendetor.sdbao.pay;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.home.entity.AdParamFamilyEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessAdItem;
import com.fendetor.sdbao.pay.entity.PaySuccessAdParamsEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEnumEntity;

import java.util.HashMap;

public interface PaySuccessContract {

    interface Presenter{

        /**
         * In PaySuccessPresenter a failed or empty reply reaches the matching res method as null,
         * so View implementations must accept null arguments.
         */
        void reqPaySuccessData(String paySeq);
        void reqAdParams();
        void reqEnumVo(String code);
        void reqFamilyInfo();
        void reqAdData(HashMap<String, String> params);

    }

    interface View extends BaseViewContract {

        void resPaySuccessData(PaySuccessEntity entity);
        void resAdParams(PaySuccessAdParamsEntity entity);
        void resEnumVo(PaySuccessEnumEntity entity);
        void resFamilyInfo(AdParamFamilyEntity entity);
        /**
         * original is the raw ad entity passed alongside the parsed item, and both are null when
         * no ad can be shown.
         */
        void resAdData(PaySuccessAdItem item, ADEntity original);

    }

}
