/*
 * Static accessors that build ReportApi services through BaseRetro.serviceForUrl, one for the log
 * host and one for the API host, both using the same interface.
 */
package com.zenvotia.report.common;

import com.zenvotia.common.http.base.BaseRetro;
import com.zenvotia.report.api.ReportApi;

public class ReportRetro extends BaseRetro {

    public static final ReportApi getReportService() {
        return serviceForUrl("https://log.example", ReportApi.class);

    }

    public static final ReportApi getApolloService() {
        return serviceForUrl("https://api.example", ReportApi.class);
    }
}
