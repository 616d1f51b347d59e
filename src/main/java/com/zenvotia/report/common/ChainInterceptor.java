/*
 * One step of a Chain; an implementation receives the event and its parameters and calls
 * chain.next with itself to pass them on.
 */
package com.zenvotia.report.common;

import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

public interface ChainInterceptor {
    void doChain(BusinessNo.BusinessEventType type, CustomParams customParams, Chain chain);
}
