/*
 * Bridges Flutter messages in module "share" to the SDShare library. registInit and registShare
 * attach listeners for initSDK and doShare on the shared SDFlutterChannel, and the matching
 * unRegist methods detach them. initSDK builds an SDShareInit from an optional wx appId and
 * initializes SDShare with the application context. doShare reads platform and type from the
 * argument map, builds a WebData, ImageData or AppletData, wraps it in a WXChartPlatform or
 * WXCirclePlatform, and hands it to SDShare.doShare. Every path answers through MessageResult with
 * code 0 or -1.
 */
package com.zenvotia.sd_flutter_share;

import android.content.Context;

import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sd_flutter_share.bean.MiniProgramType;
import com.zenvotia.sd_flutter_share.bean.SharePlatform;
import com.zenvotia.sd_flutter_share.bean.ShareType;
import com.zenvotia.sdshare.SDShare;
import com.zenvotia.sdshare.SDShareInit;
import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.WXChartPlatform;
import com.zenvotia.sdshare.platform.WXCirclePlatform;
import com.zenvotia.sdshare.platform.wx.WxInit;

import java.util.Map;

public class SDSharePlugin {

    /**
     * Module key under which both listeners are registered and removed; it must match the module
     * name the Flutter side sends.
     */
    private static final String MODULE = "share";
    private static final String METHOD_INIT = "initSDK";
    private static final String METHOD_DOSHARE = "doShare";

    //暂不支持
    private static final String SHARE_NOT_SUPPORT = "暂不支持";
    //    分享成功
    private static final String SHARE_SUCCESS = "分享成功";

    private Context mContext;

    /**
     * Lazily created single instance returned by instance().
     */
    private static SDSharePlugin sSDShare;

    private SDSharePlugin() {

    }

    public static SDSharePlugin instance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (sSDShare == null) {
            synchronized (SDSharePlugin.class) {
                if (sSDShare == null) sSDShare = new SDSharePlugin();
            }
        }
        return sSDShare;
    }

    public void registInit(Context context) {
        this.mContext = context;
        // The listener uses the captured context parameter, converted to its application context,
        // rather than the field.
        SDFlutterChannel.instance().registerMessageListener(MODULE, METHOD_INIT, new MessageListener() {
            @Override
            public void fromFlutterData(Object arguments, MessageResult result) {
                SDShareInit sdShareInit = new SDShareInit();
                //wx
                Map<String, Object> map_arg = (Map<String, Object>) arguments;
                // Expected arguments look like {"wx": {"appId": "abc"}}. A missing "wx" map or
                // appId leaves the SDShareInit without a WxInit, and init still runs. Null
                // arguments throw at this get.
                Map map_wx = (Map) map_arg.get("wx");
                if (map_wx != null) {
                    Object object = map_wx.get("appId");
                    if (object != null) {
                        // A non-String appId throws ClassCastException here.
                        String appId = (String) object;
                        WxInit wxInit = new WxInit();
                        wxInit.setAppId(appId);
                        sdShareInit.setWxInit(wxInit);
                    }
                }
                // Code 0 is sent only after init returns without throwing.
                SDShare.getInstance().init(context.getApplicationContext(), sdShareInit);
                result.result(0, "初始化成功");
            }
        });
    }

    public void registShare() {
        SDFlutterChannel.instance().registerMessageListener(MODULE, METHOD_DOSHARE, new MessageListener() {
            @Override
            public void fromFlutterData(Object arguments, MessageResult result) {
                Map<String, Object> map = (Map<String, Object>) arguments;
                // Either value may be null. equalsIgnoreCase(null) is false, so a missing platform
                // or type falls through to the -1 reply. Names are compared ignoring case, e.g.
                // "WXCHAT" matches wxChat.
                String platform_share = (String) map.get("platform");
                String shareType = (String) map.get("type");
                // 微信好友分享
                if (SharePlatform.wxChat.name().equalsIgnoreCase(platform_share)) {
                    // web网页分享
                    if (ShareType.web.name().equalsIgnoreCase(shareType)) {
                        String title = (String) map.get("title");
                        String desc = (String) map.get("desc");
                        String thumUrl = (String) map.get("thumUrl");
                        String url = (String) map.get("url");
                        // Web shares read the thumbnail from key "thumUrl", while the applet
                        // branch below reads "thumbUrl".
                        SDShare.getInstance().doShare(new WXChartPlatform(
                                new WebData(title, desc).setUrl(url).setThumUrl(thumUrl)
                        ));
                        // Code 0 is sent once doShare returns without throwing; no other outcome
                        // is checked here.
                        result.result(0, SHARE_SUCCESS);
                    }
                    // 图片分享
                    else if (ShareType.picture.name().equalsIgnoreCase(shareType)) {
                        // Sources are tried in the order picPath, picData, picUrl. containsKey
                        // picks the first key present even if its value is null, e.g. {picPath:
                        // null, picUrl: "u"} passes the null path.
                        if (map.containsKey("picPath")) {
                            String picPath = (String) map.get("picPath");
                            SDShare.getInstance().doShare(new WXChartPlatform(new ImageData().setImagePath(picPath)));
                        } else if (map.containsKey("picData")) {
                            // picData must arrive as byte[], as a Flutter Uint8List does; anything
                            // else throws at this cast.
                            byte[] picData = (byte[]) map.get("picData");
                            SDShare.getInstance().doShare(new WXChartPlatform(new ImageData().setImageData(picData)));
                        } else if (map.containsKey("picUrl")) {
                            String picUrl = (String) map.get("picUrl");
                            SDShare.getInstance().doShare(new WXChartPlatform(new ImageData().setImageUrl(picUrl)));
                        } else {
                            // With no image source key, reply -1 and return so the success reply
                            // after the chain is skipped.
                            result.result(-1, SHARE_NOT_SUPPORT);
                            return;
                        }
                        result.result(0, SHARE_SUCCESS);
                    }
                    // 小程序分享
                    else if (ShareType.applet.name().equalsIgnoreCase(shareType)) {
                        String title = (String) map.get("title");
                        String desc = (String) map.get("desc");
                        String thumbUrl = (String) map.get("thumbUrl");

                        String lowCompatibleUrl = (String) map.get("lowCompatibleUrl");
                        String appletId = (String) map.get("appletId");
                        String path = (String) map.get("path");
                        String miniprogramType = (String) map.get("miniprogramType");
                        // Maps the string to a numeric mini program type: release gives 0, debug
                        // 1, preview 2. Matching here is case-sensitive, so "Debug", null or any
                        // unknown value gives 0, like release.
                        int miniprogramTypeCode = 0;
                        if (MiniProgramType.release.name().equals(miniprogramType)) {
                            miniprogramTypeCode = 0;

                        } else if (MiniProgramType.debug.name().equals(miniprogramType)) {
                            miniprogramTypeCode = 1;
                        } else if (MiniProgramType.preview.name().equals(miniprogramType)) {
                            miniprogramTypeCode = 2;
                        } else {
                            miniprogramTypeCode = 0;
                        }

                        SDShare.getInstance().doShare(
                                new WXChartPlatform(
                                        new AppletData(title, desc)
                                                .setThumbUrl(thumbUrl)
                                                .setAppletId(appletId)
                                                .setPath(path)
                                                .setLowCompatibleUrl(lowCompatibleUrl)
                                                .setMiniprogramType(miniprogramTypeCode)
                                )

                        );
                        result.result(0, SHARE_SUCCESS);
                    } else {
                        // Types with no branch for this platform, such as text, get -1.
                        result.result(-1, SHARE_NOT_SUPPORT);
                    }
                }
                // 微信朋友圈分享
                else if (SharePlatform.wxCircle.name().equalsIgnoreCase(platform_share)) {
                    // web网页分享
                    if (ShareType.web.name().equalsIgnoreCase(shareType)) {
                        String title = (String) map.get("title");
                        String desc = (String) map.get("desc");
                        String thumUrl = (String) map.get("thumUrl");
                        String url = (String) map.get("url");
                        SDShare.getInstance().doShare(new WXCirclePlatform(
                                new WebData(title, desc).setUrl(url)
                                        .setThumUrl(thumUrl)
                        ));
                        result.result(0, SHARE_SUCCESS);
                    }
                    // 图片分享
                    else if (ShareType.picture.name().equalsIgnoreCase(shareType)) {
                        if (map.containsKey("picPath")) {
                            String picPath = (String) map.get("picPath");
                            SDShare.getInstance().doShare(new WXCirclePlatform(new ImageData().setImagePath(picPath)));
                        } else if (map.containsKey("picData")) {
                            byte[] picData = (byte[]) map.get("picData");
                            SDShare.getInstance().doShare(new WXCirclePlatform(new ImageData().setImageData(picData)));
                        } else if (map.containsKey("picUrl")) {
                            String picUrl = (String) map.get("picUrl");
                            SDShare.getInstance().doShare(new WXCirclePlatform(new ImageData().setImageUrl(picUrl)));
                        } else {
                            // Same as the chat branch: with no image key, reply -1 and skip the
                            // success reply.
                            result.result(-1, SHARE_NOT_SUPPORT);
                            return;
                        }
                        result.result(0, SHARE_SUCCESS);
                    }
                    // 小程序分享
                    else if (ShareType.applet.name().equalsIgnoreCase(shareType)) {
                        //不支持
                        result.result(-1, SHARE_NOT_SUPPORT);
                    } else {
                        // text and unknown types end here; applet is refused just above with the
                        // same reply.
                        result.result(-1, SHARE_NOT_SUPPORT);
                    }
                } else {
                    // qqChat, qqZone, null and unknown platforms all end here with -1.
                    result.result(-1, SHARE_NOT_SUPPORT);
                }
            }
        });
    }

    /**
     * Removes the initSDK listener and clears the stored context; the doShare listener stays until
     * unRegistShare.
     */
    public void unRegistInit() {
        SDFlutterChannel.instance().unRegisterMessageListener(MODULE, METHOD_INIT);
        this.mContext = null;
    }

    public void unRegistShare() {
        SDFlutterChannel.instance().unRegisterMessageListener(MODULE, METHOD_DOSHARE);
    }

}
