/*
 * Read-only holder for one tracking request from Flutter. Gson or reflection fills it by field
 * name, so the field names must match the message keys.
 */
package com.zenvotia.sd_flutter_buriedpoint;

import java.util.Map;

public class SDReportParams {

    private String reportType;
    private String elementCode;
    private Map<String, String> customParams;
    /**
     * Defaults to false when the message omits it.
     */
    private boolean immediatelySend;

    /**
     * The no-arg constructor is needed by the newInstance call in SDConvertUtils.mapToBean.
     */
    public SDReportParams() {
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public String getElementCode() {
        return elementCode;
    }

    public String getReportType() {
        return reportType;
    }

    public boolean isImmediatelySend() {
        return immediatelySend;
    }

    @Override
    public String toString() {
        return "ReportParams{" +
                "reportType='" + reportType + '\'' +
                ", elementCode='" + elementCode + '\'' +
                ", customParams=" + customParams +
                ", immediatelySend=" + immediatelySend +
                '}';
    }
}
