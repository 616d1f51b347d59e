/*
 * Passes report events on down the chain. On page enter, it records the page name, source path and
 * target path from the params into public fields. On page leave, it clears exposure data on the
 * shared Hawkeye instance.
 */
package com.zenvotia.hawkeye;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.common.Chain;
import com.zenvotia.report.common.ChainInterceptor;

public class HawkeyeChainInterceptor implements ChainInterceptor {

	public String currentPageName, currentFromPath, currentToPath;

	@Override
	public void doChain(BusinessNo.BusinessEventType businessEventType, CustomParams customParams, Chain chain) {
		if (businessEventType == BusinessNo.BusinessEventType.PAGE_ENTER) {
			if (!CollectionUtil.isMapEmpty(customParams)) {
				// Each key is checked separately, so a field keeps the previous page's value when
				// a page-enter event omits that key.
				if (customParams.containsKey("pageName")) {
					currentPageName = customParams.get("pageName");
				}
				if (customParams.containsKey("fromPath")) {
					currentFromPath = customParams.get("fromPath");
				}
				if (customParams.containsKey("toPath")) {
					currentToPath = customParams.get("toPath");
				}
			}
		} else if (businessEventType == BusinessNo.BusinessEventType.PAGE_LEAVE) {
			HawkeyeInstance.getInstance().clearExposureData();
		}
		if (chain != null) {
			chain.next(businessEventType, customParams, this);
		}
	}

}
