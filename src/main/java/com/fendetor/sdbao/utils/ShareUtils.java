/*
 * Shares a web link or an applet through SDShare. Each method wraps title, description, thumbnail
 * and URL in a data object, puts it in a platform object and passes that to SDShare.doShare.
 */
package com.fendetor.sdbao.utils;

import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;

public class ShareUtils {

    public static void shareWxChat(String url, String title, String desc, String thumUrl) {
        WXChartPlatform platform = new WXChartPlatform(new WebData(title, desc)
                .setThumUrl(thumUrl)
                .setUrl(url));
        SDShare.getInstance().doShare(platform);
    }

    /**
     * Builds the same web data as shareWxChat but sends it through WXCirclePlatform.
     */
    public static void shareWxCircle(String url, String title, String desc, String thumUrl) {
        WXCirclePlatform platform = new WXCirclePlatform(new WebData(title, desc)
                .setThumUrl(thumUrl)
                .setUrl(url));
        SDShare.getInstance().doShare(platform);
    }

    /**
     * Uses WXChartPlatform with AppletData. The url serves both as the applet path and as the
     * low-compatibility link, and the applet id is always WXMiniProgramUtil.DEFAULT_ORIGINALID.
     */
    public static void shareWxApplet(String url, String title, String desc, String thumUrl) {
        WXChartPlatform platform = new WXChartPlatform(new AppletData(title, desc)
                .setThumbUrl(thumUrl)
                .setPath(url)
                .setLowCompatibleUrl(url)
                .setAppletId(WXMiniProgramUtil.DEFAULT_ORIGINALID)
                .setMiniprogramType(0));
        SDShare.getInstance().doShare(platform);
    }

}
