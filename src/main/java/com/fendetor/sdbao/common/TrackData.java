/*
 * Puts two reporting libraries behind static helpers. The click, login, input, dialog and API
 * helpers each send one event at once through ReportUtils, tagged with a BusinessEventType. The
 * page enter and leave pair goes through BuriedPointer with the current time attached. Nothing is
 * kept between calls, so each page must call enter and leave itself at the matching moments.
 */
package com.fendetor.sdbao.common;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointCustomParmas;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

public class TrackData {


  public static final void buryPointClick(String page, String event,
      CustomParams customParams) {
    ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.CLICK,event,customParams);
  }

  /**
   * Shortcut for a click that has no extra fields: customParams is passed on as null.
   */
  public static final void buryPointClick(String page,String event) {
    buryPointClick(page,event,null);
  }
  public static final void buryPointLogin(String page, CustomParams customParams) {
    // For login, input and API reports, the page string itself is sent as the event name.
    ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.LOGIN,page,customParams);
  }

  public static final void buryPointInput(String page, CustomParams customParams) {
    ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.INPUT,page,customParams);
  }

  public static final void buryPointDia(String page,String eventCode,
      CustomParams customParams) {
    // The dialog event is identified by eventCode.
    ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.DIALOG,eventCode,customParams);
  }

  public static final void buryPointApi(String page,CustomParams customParams) {
    ReportUtils.businessReportImmediately(BusinessNo.BusinessEventType.API,page,customParams);
  }

    /**
     * 业务统计【页面停留事件，进入当前页上报】
     */
    public static void buryPointPageEnter() {
        // The op time is read when the call is made, so the enter and leave reports bracket the
        // time spent on the page.
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_ENTER, "",
                new BuriedPointCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }

    /**
     * 业务统计【页面停留事件，离开当前页上报】
     */
    public static void buryPointPageLeave() {
        BuriedPointer.report(BuriedPointEvent.EVENT_PAGE_LEAVE, "",
                new BuriedPointCustomParmas().setOpTime(System.currentTimeMillis()), null, false);
    }

}
