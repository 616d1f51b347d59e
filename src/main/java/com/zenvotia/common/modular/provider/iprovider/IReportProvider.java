/*
 * Provider contract for reporting a crash, a login and share data.
 */
package com.zenvotia.common.modular.provider.iprovider;

import java.util.Map;

public interface IReportProvider extends IBaseProvider {
     void reportCrash(String args);
     void reportLogin();
     void shareReport(Map<String,String> map);
}
