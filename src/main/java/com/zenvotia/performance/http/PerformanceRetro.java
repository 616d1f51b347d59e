/*
 * Supplies a PerformanceService built by BaseRetro's serviceForUrl for the host PerformanceService
 * declares.
 */
package com.zenvotia.performance.http;

import com.zenvotia.common.http.base.BaseRetro;

public
class PerformanceRetro extends BaseRetro {

    public static final PerformanceService getPerformanceService() {
        return serviceForUrl(PerformanceService.host, PerformanceService.class);
    }
}
