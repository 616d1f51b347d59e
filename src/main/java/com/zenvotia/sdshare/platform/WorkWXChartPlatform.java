/*
 * Shares data to a WeWork chat through the WeWork API. doShare first checks through WxHelper that
 * the app is installed and supports sharing, then dispatches on the exact runtime class of the
 * data. Link, image and text messages each get the common package, app name, appId and agentId
 * fields. Each is then sent through the shared IWWAPI after that API has been registered with the
 * data's schema. Image content always reaches the API as a file path, so byte arrays, whether
 * given or downloaded, are first written to a file.
 */
package com.zenvotia.sdshare.platform;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.wwx.WwxImageData;
import com.zenvotia.sdshare.data.wwx.WwxTextData;
import com.zenvotia.sdshare.data.wwx.WwxWebData;
import com.zenvotia.sdshare.platform.wx.WxHelper;
import com.zenvotia.sdshare.utils.BitmapUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;

import java.io.File;

/**
 * 描述：企业微信会话一键分享
 */
public class WorkWXChartPlatform extends SDSharePlatform {

    public WorkWXChartPlatform(SDShareData data) {
        super(data);
    }

    /**
     * Registers the given schema on the shared API instance on every call, before each send.
     */
    private IWWAPI createWWXApi(String schema) {
        IWWAPI wwAPI = WxHelper.getIWWAPI();
        wwAPI.registerApp(schema);
        return wwAPI;
    }

    /**
     * Reads this package's application label through its resource id. Any failure is caught and
     * yields null, including the lookup with id 0 when the label is not a resource. That null then
     * flows into appName and fileName.
     */
    private synchronized String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            int appNameId = applicationInfo.labelRes;
            return context.getResources().getString(appNameId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Fills the fields common to every message. The given appId goes into the message's appId,
     * while createWWXApi registers with getSchema.
     */
    private <T extends WWBaseMessage> T makeWorkWXBaseParams(T message, String appId, String agentId) {
        message.appPkg = GlobleHelper.sContext.getPackageName();
        message.appName = getAppName(GlobleHelper.sContext);
        message.appId = appId;
        message.agentId = agentId;
        return message;
    }

    @Override
    public void doShare() {
        if (!WxHelper.isWWxInstall()) {
            Toast.makeText(GlobleHelper.sContext, "未安装企业微信", Toast.LENGTH_LONG).show();
            return;
        }
        if (!WxHelper.isWWxSupport()) {
            Toast.makeText(GlobleHelper.sContext, "企业微信不支持会话分享", Toast.LENGTH_LONG).show();
            return;
        }
        // Classes are compared with equals, so subclasses of the data types below match no branch.
        Class dataClass = shareData.getClass();
        if (dataClass.equals(WwxWebData.class)) {
            WwxWebData webData = (WwxWebData) shareData;
            WWMediaLink mediaLink = new WWMediaLink();
            // makeWorkWXBaseParams fills and returns the same object, so this reassignment keeps
            // the same message instance.
            mediaLink = makeWorkWXBaseParams(mediaLink, webData.getAppId(), webData.getAgentId());
            mediaLink.thumbUrl = webData.getThumUrl();
            mediaLink.webpageUrl = webData.getUrl();
            mediaLink.title = webData.getTitle();
            mediaLink.description = webData.getContent();
            // The API is registered with this data's schema right before sending, so each send
            // uses the schema of the current data.
            IWWAPI wwAPI = createWWXApi(webData.getSchema());
            // This is the only send with a response handler, and the handler ignores the response.
            wwAPI.sendMessage(mediaLink, new IWWAPIEventHandler() {
                @Override
                public void handleResp(BaseMessage baseMessage) {

                }
            });
            return;
        }
        if (dataClass.equals(AppletData.class)) {
            AppletData appletData = (AppletData) shareData;
            return;
        }
        if (dataClass.equals(WwxImageData.class)) {
            final WwxImageData wwxImageData = (WwxImageData) shareData;
            final WWMediaImage mediaImage = new WWMediaImage();
            makeWorkWXBaseParams(mediaImage, wwxImageData.getAppId(), wwxImageData.getAgentId());
            // fileName is set to the app name, which is null when the label lookup fails.
            mediaImage.fileName = getAppName(GlobleHelper.sContext);

            /**
             * ImageData有三种方式，分别为byte[]、图片路径、图片链接。
             */
            if (wwxImageData.getImageData() != null) {
                // Bytes are written to a file through BitmapUtils.saveImage because the message
                // carries only a filePath. If saving returns null, nothing is sent and no toast
                // appears.
                File saveFile = BitmapUtils.saveImage(wwxImageData.getImageData());
                if (saveFile != null) {
                    mediaImage.filePath = saveFile.getAbsolutePath();
                    IWWAPI wwapi = createWWXApi(wwxImageData.getSchema());
                    wwapi.sendMessage(mediaImage);
                }
            } else if (!TextUtils.isEmpty(wwxImageData.getImagePath())) {
                // A non-empty local path is passed through as is.
                mediaImage.filePath = wwxImageData.getImagePath();
                IWWAPI wwapi = createWWXApi(wwxImageData.getSchema());
                wwapi.sendMessage(mediaImage);
            } else if (!TextUtils.isEmpty(wwxImageData.getImageUrl())) {
                // The url is downloaded with 2048 passed to the loader. Saving, schema
                // registration and the send all happen inside the callback, after doShare has
                // returned.
                BitmapUtils.requestNetImage(wwxImageData.getImageUrl(), new BitmapUtils.OnImageLoadImageListener() {
                    @Override
                    public void onImageLoadImageListener(byte[] data) {
                        File saveFile = BitmapUtils.saveImage(data);
                        if (saveFile != null) {
                            mediaImage.filePath = saveFile.getAbsolutePath();
                            IWWAPI wwapi = createWWXApi(wwxImageData.getSchema());
                            wwapi.sendMessage(mediaImage);
                        }
                    }
                }, 2048);
            }

            return;
        }
        if (dataClass.equals(WwxTextData.class)) {
            WwxTextData wwxTextData = (WwxTextData) shareData;
            // The content is given to the WWMediaText constructor, then the common fields are
            // added before registering and sending.
            WWMediaText mediaText = new WWMediaText(wwxTextData.getContent());
            mediaText = makeWorkWXBaseParams(mediaText, wwxTextData.getAppId(), wwxTextData.getAgentId());
            IWWAPI wwapi = createWWXApi(wwxTextData.getSchema());
            wwapi.sendMessage(mediaText);
        }
    }
}
