/*
 * Builds one session snapshot for a statistics report. Device id and connection type come from
 * DataHelper, channel and version come from the SDK config, and the session flag and times are
 * taken from the caller as given.
 */
package com.fendetor.statistics.module;

import android.content.Context;

import com.fendetor.statistics.StatisticsConfig;
import com.fendetor.statistics.data.DataHelper;

/**
 * 一次统计上报的会话信息，以 JSON 交给 JS：设备、渠道、版本、是否新会话、本次会话开始时间、
 * 上次会话时长（ms，没有时为 -1）、联网方式。
 */
public class AnalyticsInfo {

    public String deviceId;
    public String channel;
    public String appVersion;
    public boolean newSession;
    public long startTime;
    public long lastDuration;
    public String connectType;

    public static AnalyticsInfo newInstance(Context context, StatisticsConfig config, boolean newSession, long startTime, long lastDuration) {
        AnalyticsInfo info = new AnalyticsInfo();
        info.deviceId = DataHelper.getUniqueId(context);
        info.channel = config.getChannel();
        info.appVersion = config.getAppVersion();
        // newSession, startTime and lastDuration are stored unchanged, and nothing here checks
        // them against each other.
        info.newSession = newSession;
        info.startTime = startTime;
        info.lastDuration = lastDuration;
        info.connectType = DataHelper.getConnectType(context);
        return info;
    }
}
