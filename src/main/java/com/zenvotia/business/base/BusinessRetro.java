/*
 * Supplies the BusinessService API bound to BusinessConstant.SHARE_URL through the serviceForUrl
 * factory inherited from BaseRetro.
 */
package com.zenvotia.business.base;

import com.zenvotia.business.api.BusinessService;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.common.http.base.BaseRetro;

public class BusinessRetro extends BaseRetro {
    public static final BusinessService getDefService() {
        return serviceForUrl(BusinessConstant.SHARE_URL, BusinessService.class);
    }
}
