/*
 * Runs a list of ChainInterceptor objects in order. begin hands the event to the first one, and
 * each interceptor continues the walk by calling next with itself, which finds its position and
 * calls the following entry. An interceptor that does not call next stops the chain there.
 */
package com.zenvotia.report.common;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import java.util.List;

public class Chain {
    /**
     * Shared with ChainManager, which adds entries to and removes entries from this list directly.
     */
    public List<ChainInterceptor> interceptorList;

    public Chain(List<ChainInterceptor> interceptorList) {
        this.interceptorList = interceptorList;
    }

    public void begin(BusinessNo.BusinessEventType type, CustomParams params) {
        if (CollectionUtil.isCollectionEmpty(interceptorList)) {
            return;
        }
        ChainInterceptor chainInterceptor = interceptorList.get(0);
        chainInterceptor.doChain(type, params, this);
    }

    public void next(BusinessNo.BusinessEventType type, CustomParams params, ChainInterceptor chainInterceptor) {
        if (CollectionUtil.isCollectionEmpty(interceptorList)) {
            return;
        }
        // A null type stops the walk at this step, though begin itself does not check the type.
        if (type == null) {
            return;
        }
        if (chainInterceptor == null) {
            return;
        }
        // The position is found with indexOf, so equality with the passed interceptor decides
        // where the walk resumes; an interceptor not in the list ends the chain.
        int index = interceptorList.indexOf(chainInterceptor);
        if (index == -1) {
            return;
        }
        // The last entry was reached. For a list of 3, index 2 returns here, while index 1 moves
        // on to 2.
        if (index >= interceptorList.size() - 1) {
            return;
        }
        index++;
        ChainInterceptor chainInterceptorNext = interceptorList.get(index);

        chainInterceptorNext.doChain(type, params, this);
    }
}
