/*
 * Pairs a presenter that asks for policy data with a view that receives a success flag and the
 * entity, which is null on failure.
 */
package com.fendetor.sdbao.main.adapter;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.main.entity.MainPolicyEntity;

public interface MainPolicyContract {

    interface Presenter{
        void reqPolicyData();
    }

    interface View extends BaseViewContract{
        void getPolicyInfo(boolean isTrue,MainPolicyEntity policyEntity);
    }

}
