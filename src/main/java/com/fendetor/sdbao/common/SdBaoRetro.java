/*
 * Static accessors give callers a service interface for one of four API hosts. Each one passes
 * that host's base address and the interface class to the inherited serviceForUrl, and this class
 * keeps no state of its own.
 */
package com.fendetor.sdbao.common;

import com.zenvotia.common.http.base.BaseRetro;
import com.fendetor.sdbao.ad.ADReportService;
import com.fendetor.sdbao.ad.ADService;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.api.RePortService;
import com.fendetor.sdbao.message.MsgService;

public class SdBaoRetro extends BaseRetro {

  public static final DefaultService getDefService() {
    return serviceForUrl("https://api.insure.example", DefaultService.class);
  }

  public static final MsgService getMsgService() {
    return serviceForUrl("https://api.insure.example", MsgService.class);
  }

  /**
   * Report calls go to a different host from the default and message services, so moving one base
   * address does not move the others.
   */
  public static final RePortService getRePortService() {
    return serviceForUrl("https://api.mutual.example", RePortService.class);
  }

  public static final ADService getAdService() {
    return serviceForUrl("https://wave.raise.example", ADService.class);
  }

  public static final ADReportService getAdReportService() {
    return serviceForUrl("https://log.raise.example", ADReportService.class);
  }

  /**
   * Asks for the same DefaultService interface on the same host as getDefService, so push callers
   * get an object of the same type and base.
   */
  public static final DefaultService getPushService() {
    return serviceForUrl("https://api.insure.example", DefaultService.class);
  }
}
