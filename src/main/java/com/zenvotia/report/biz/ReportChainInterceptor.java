/*
 * Forwards each event type and its params to the next link of the chain, passing itself as the
 * current interceptor.
 */
package com.zenvotia.report.biz;

import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.common.Chain;
import com.zenvotia.report.common.ChainInterceptor;

public class ReportChainInterceptor implements ChainInterceptor {

    @Override
    public void doChain(BusinessNo.BusinessEventType businessEventType, CustomParams extInfoParams, Chain chain) {
        // A null chain ends processing without error.
        if (chain != null) {
            chain.next(businessEventType, extInfoParams, this);
        }
    }
}
