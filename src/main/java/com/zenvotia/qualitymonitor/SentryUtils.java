/*
 * Sends messages and exceptions to Sentry and optionally starts Bugly crash reporting, prefixing
 * most text with a device and app-version summary. Either init overload must run before any method
 * that calls appInfo, because appInfo reads the Application that init stores.
 */
package com.zenvotia.qualitymonitor;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import io.sentry.Sentry;
import io.sentry.event.Event;
import io.sentry.event.EventBuilder;

/**
 * Sentry 异常上报通用类
 */

public class SentryUtils {
    /**
     * Set by init; appInfo uses its context to read the app version name.
     */
    private static Application application;

    /**
     * 初始化
     *
     * @param dsn SENTRY_KEY
     */
    public static void init(Application application, String dsn, String buglyAppId) {
        SentryUtils.application = application;
        Sentry.init(dsn);
        // Bugly starts only for a non-empty app id, while Sentry is initialised whatever the id.
        if (!TextUtils.isEmpty(buglyAppId)) {
            CrashReport.initCrashReport(application, buglyAppId, false);
        }
    }

    public static void init(Application application, String dsn, String buglyAppId
            , CrashReport.UserStrategy userStrategy) {
        SentryUtils.application = application;
        Sentry.init(dsn);
        if (!TextUtils.isEmpty(buglyAppId)) {
            CrashReport.initCrashReport(application, buglyAppId, false, userStrategy);
        }
    }

    /**
     * 普通错误信息
     *
     * @param msg log
     */
    public static void sendMessage(String msg) {
        // Wrapping the text in a Throwable makes Sentry capture it as an exception whose message
        // carries the device prefix.
        Sentry.capture(new Throwable(appInfo() + "上报信息：-- " + msg));
    }

    /**
     * 发送自定义错误信息
     *
     * @param msg     错误描述
     * @param tagName    错误类型
     * @param netError  错误信息
     */
    public static void sendErrorMessage(String msg, String tagName, String netError) {
        // An empty or null msg gives an empty message with no device prefix; the tag uses tagName
        // as its key and netError as its value.
        EventBuilder eventBuilder = new EventBuilder()
                .withMessage(TextUtils.isEmpty(msg) ? "" : appInfo() + " 上报信息： " + msg)
                .withLevel(Event.Level.ERROR)
                .withTag(tagName, netError);
        Sentry.capture(eventBuilder);
    }

    /**
     * 发送接口上报信息
     *
     * @param msg     错误描述
     * @param netError  错误信息
     */
    public static void sendNetErrorMessage(String msg, String netError) {
        // Non-empty text gets the device prefix inside sendErrorMessage.
        sendErrorMessage(msg, "net_interface", netError);
    }

    /**
     * 发送上报信息
     *
     * @param event     上报信息
     */
    public static void sendSentryException(Event event) {
        Sentry.capture(event);
    }

    public static void sendSentryException(EventBuilder event) {
        Sentry.capture(event);
    }

    /**
     * 发送上报信息
     *
     * @param exception     异常信息
     */
    public static void sendSentryException(Exception exception) {
        // Only the exception's message is sent, prefixed as in sendErrorMessage, not the exception
        // object itself.
        EventBuilder event = new EventBuilder()
                .withMessage(TextUtils.isEmpty(exception.getMessage()) ? "" : appInfo() + " 上报信息： " + exception.getMessage())
                .withLevel(Event.Level.ERROR);
        Sentry.capture(event);
    }

    private static String appInfo() {
        // Starts with ':::' and ends in a newline so the summary sits on its own line ahead of the
        // reported text.
        return ":::" + "设备信息：android " + DeviceTool.getSystemVersion() +
                " 品牌：" + DeviceTool.getDeviceBrand() + " os：安卓 " + DeviceTool.getOSVersion()
                + " APP版本： " + DeviceTool.getVersionName(application.getApplicationContext()) + "\n";
    }

}
