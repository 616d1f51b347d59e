package com.zenvotia.hawkeye.bean.no;

/**
 * The "systemInfo" parameter (JSON) of an experiment query: app version, OS, device, network and
 * screen size.
 */
public class SystemInfo {

    public String app_v;

    public String os;

    public int os_v;

    /**
     * brand and model
     */
    public String d_i;

    public String d_m;

    /**
     * "mobile" or "ipad" (tablet)
     */
    public String d_t;

    /**
     * network type
     */
    public String n;

    public int s_w;

    public int s_h;
}
