/*
 * Pairs screen callbacks for filling and editing profile info with a presenter that requests a
 * configuration value by key.
 */
package com.fendetor.sdbao.mine;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.login.family.entity.PerfectInfoEntity;

public interface PerfectInfoContract {

    interface View extends BaseViewContract{

        void fillPerfectSucc(PerfectInfoEntity perfectInfoEntity);
        void fillPerfectEorr();
        void jumpEdit(PerfectInfoEntity perfectInfoEntity);
        void resApolloValue(boolean success, String data);
    }

    interface Presenter{
        void reqApolloValue(String key);
    }
}
