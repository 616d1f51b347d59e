/*
 * Pairs the account screen's callbacks with its presenter's requests: the presenter fetches a
 * config value or the bind status and reports back through resApolloValue or fillBindStat.
 */
package com.fendetor.sdbao.mine.center;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.web.bean.ApolloDataEntity;

public interface AccountSecuContract {

    interface View extends BaseViewContract {
        void resApolloValue(boolean isScale, ApolloDataEntity apolloEntity);
        void fillBindStat(String mobile, boolean bindPhone, boolean bindWx);
    }
    interface Presenter {
        void reqApolloValue(String key);
        void bindStatus();
    }

}
