/*
 * Receives each ErrorInfo synchronously from JsBridgeHelper.reportError.
 */
package com.zenvotia.jsbirdge.error;

/**
 * 桥接错误的上报出口，由宿主通过 JsBridgeHelper.setReportError 设置
 */
public interface ReportError {

    void onReportError(ErrorInfo errorInfo);
}
