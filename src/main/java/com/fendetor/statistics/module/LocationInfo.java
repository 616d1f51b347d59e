package com.fendetor.statistics.module;

/**
 * 定位结果（经纬度与城市），以 JSON 交给 JS；取不到位置时各项为 null。
 */
public class LocationInfo {
    public String latitude;
    public String longitude;
    public String city;
}
