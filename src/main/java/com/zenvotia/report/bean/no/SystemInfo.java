/*
 * Plain holder of device details as public strings, carried by BaseNo as systemInfo; it has no
 * logic or defaults.
 */
package com.zenvotia.report.bean.no;

public class SystemInfo {

    public String model;
    public String brand;
    public String vendor_os_version;
    public String screen_density;
    public String connectType;
    public String systemVersion;

    public String oaid;


    public String imei;
    public String mac;
    public String androidid;


}
