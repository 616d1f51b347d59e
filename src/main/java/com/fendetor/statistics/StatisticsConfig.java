/*
 * Holder of the channel and app version, with no setters. The private constructor makes
 * newInstance the only way to build one, and null values are stored as given.
 */
package com.fendetor.statistics;

/**
 * 统计配置：应用的渠道和版本，写进每次的统计信息（{@link com.fendetor.statistics.module.AnalyticsInfo}）。
 */
public class StatisticsConfig {

    private String channel;
    private String appVersion;

    private StatisticsConfig() {
    }

    public static StatisticsConfig newInstance(String channel, String appVersion) {
        StatisticsConfig config = new StatisticsConfig();
        config.channel = channel;
        config.appVersion = appVersion;
        return config;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
