package com.zenvotia.buriedpoint.report.confige;

/**
 * 上报配置 (Apollo "sdbao.app.sddata.sdk.config"): when kept events are sent. Times are seconds.
 * A flush (an event sent at once) and the batch loop each have their own values. The values below
 * stand until the config has been fetched, and for any field the config leaves out.
 */
public class ReportConfigeInfo {

    /**
     * A flush sends once this many seconds have passed since the last report, or else once at
     * least flushReportMinCount events are waiting; at most flushReportMaxCount per request.
     */
    private int flushReportTimeInterval = 5;
    private int flushReportMinCount = 1;
    private int flushReportMaxCount = 50;

    /**
     * The batch loop sends once this many seconds have passed since the last report, or else once
     * at least batchReportMinCount events are waiting; at most batchReportMaxCount per request.
     */
    private int batchReportTimeInterval = 30;
    private int batchReportMinCount = 10;
    private int batchReportMaxCount = 50;

    public int getFlushReportTimeInterval() {
        return flushReportTimeInterval;
    }

    public int getBatchReportTimeInterval() {
        return batchReportTimeInterval;
    }

    public int getFlushReportMinCount() {
        return flushReportMinCount;
    }

    public int getBatchReportMinCount() {
        return batchReportMinCount;
    }

    public int getFlushReportMaxCount() {
        return flushReportMaxCount;
    }

    public int getBatchReportMaxCount() {
        return batchReportMaxCount;
    }
}
