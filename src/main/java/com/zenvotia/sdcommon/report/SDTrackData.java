/*
 * Each public method picks a BuriedPointEvent and forwards to one private report, which calls
 * BuriedPointer.report with true as its last argument. Click, dialog and API events use constants
 * from BuriedPointEvent, while input and login are created here by name. The overloads that take
 * only a code pass null params.
 */
package com.zenvotia.sdcommon.report;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;

/**
 * 业务埋点：把事件编码（如 "117242"）和业务参数按事件类型交给 BuriedPointer 立即上报。
 * 业务参数可以为 null。
 */
public class SDTrackData {

    /**
     * Created once when the class loads and shared by every input and login report, rather than
     * built per call.
     */
    private static final BuriedPointEvent EVENT_INPUT = BuriedPointEvent.createEvent("input");
    private static final BuriedPointEvent EVENT_LOGIN = BuriedPointEvent.createEvent("login");

    private SDTrackData() {
    }

    /**
     * 点击事件
     */
    public static void buryPointClick(String eventCode) {
        buryPointClick(eventCode, null);
    }

    public static void buryPointClick(String eventCode, BuriedPointBusssinesParams params) {
        report(BuriedPointEvent.EVENT_CLICK, eventCode, params);
    }

    /**
     * 曝光（弹窗、模块展示）事件
     */
    public static void buryPointDialog(String eventCode) {
        buryPointDialog(eventCode, null);
    }

    public static void buryPointDialog(String eventCode, BuriedPointBusssinesParams params) {
        report(BuriedPointEvent.EVENT_DIALOG, eventCode, params);
    }

    /**
     * 接口事件
     */
    public static void buryPointApi(String eventCode) {
        buryPointApi(eventCode, null);
    }

    public static void buryPointApi(String eventCode, BuriedPointBusssinesParams params) {
        report(BuriedPointEvent.EVENT_API, eventCode, params);
    }

    /**
     * 输入事件
     */
    public static void buryPointInput(String eventCode, BuriedPointBusssinesParams params) {
        // Input and login have no code-only overload, so callers pass null params themselves when
        // there are none.
        report(EVENT_INPUT, eventCode, params);
    }

    /**
     * 登录事件
     */
    public static void buryPointLogin(String eventCode, BuriedPointBusssinesParams params) {
        report(EVENT_LOGIN, eventCode, params);
    }

    private static void report(BuriedPointEvent event, String eventCode, BuriedPointBusssinesParams params) {
        // Every event type goes through this one call, so the final flag is the same for all of
        // them.
        BuriedPointer.report(event, eventCode, params, true);
    }
}
