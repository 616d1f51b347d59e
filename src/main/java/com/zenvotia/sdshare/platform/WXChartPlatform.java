/*
 * Sends share data to a WeChat chat session through the WeChat open SDK. doShare does nothing when
 * the data is null, then checks through WxHelper that WeChat is installed and supported, toasting
 * and returning on either failure. It builds one SendMessageToWX request for the session scene and
 * fills its message according to the exact runtime class of the data: web page, mini program,
 * image or text. When a thumbnail or image must be loaded first, the request is completed and sent
 * inside the BitmapUtils callback, after doShare has returned. Data of any other class is not
 * sent.
 */
package com.zenvotia.sdshare.platform;

import android.text.TextUtils;
import android.widget.Toast;

import com.zenvotia.sdshare.data.AppletData;
import com.zenvotia.sdshare.data.ImageData;
import com.zenvotia.sdshare.data.SDShareData;
import com.zenvotia.sdshare.data.TextData;
import com.zenvotia.sdshare.data.WebData;
import com.zenvotia.sdshare.platform.wx.WxHelper;
import com.zenvotia.sdshare.utils.BitmapUtils;
import com.zenvotia.sdshare.utils.TextHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 描述：微信会话一键分享
 */
public class WXChartPlatform extends SDSharePlatform {

    public WXChartPlatform(SDShareData data) {
        super(data);
    }

    @Override
    public void doShare() {
        if (shareData != null) {
            if (!WxHelper.isWxInstall()) {
                Toast.makeText(GlobleHelper.sContext, "未安装微信", Toast.LENGTH_LONG).show();
                return;
            }
            if (!WxHelper.isWxSupport()) {
                Toast.makeText(GlobleHelper.sContext, "微信不支持会话分享", Toast.LENGTH_LONG).show();
                return;
            }
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the current time in milliseconds as a decimal string, so two
            // requests built in the same millisecond get the same id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // The branches below compare classes with equals, so a subclass of any of these data
            // types matches none of them.
            Class wxDataClass = shareData.getClass();
            if (wxDataClass.equals(WebData.class)) {
                WebData webData = (WebData) shareData;
                final WXWebpageObject webpageObj = new WXWebpageObject();
                webpageObj.webpageUrl = webData.getUrl();
                final WXMediaMessage mediaMessage = new WXMediaMessage();
                // Title and description go through TextHelper.config with 50 and 100, the same
                // values the mini program branch uses.
                mediaMessage.title = TextHelper.config(webData.getTitle(), 50);
                mediaMessage.description = TextHelper.config(webData.getContent(), 100);
                byte[] data = webData.getThumData();
                String url = webData.getThumUrl();
                // Thumbnail bytes already on the data are used directly and the request is sent at
                // once. Otherwise the thumbnail url is loaded and the send waits for the callback.
                if (data != null) {
                    mediaMessage.thumbData = webData.getThumData();
                    mediaMessage.mediaObject = webpageObj;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else {
                    // The media message, web page object and request are final so this listener
                    // can fill and send them later. Whatever bytes the loader hands back become
                    // the thumbnail, and 30 is passed to the loader here.
                    BitmapUtils.requestImage(url, new BitmapUtils.OnImageLoadImageListener() {
                        @Override
                        public void onImageLoadImageListener(byte[] bytes) {
                            mediaMessage.thumbData = bytes;
                            mediaMessage.mediaObject = webpageObj;
                            req.message = mediaMessage;
                            WxHelper.getIWXAPI().sendReq(req);
                        }
                    }, 30);
                }
            } else if (wxDataClass.equals(AppletData.class)) {
                final AppletData appletData = (AppletData) shareData;
                final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = appletData.getLowCompatibleUrl(); // 兼容低版本的网页链接
                miniProgramObj.miniprogramType = appletData.getMiniprogramType();
                miniProgramObj.userName = appletData.getAppletId();     // 小程序原始id
                miniProgramObj.path = appletData.getPath();            //小程序页面路径

                final WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.title = TextHelper.config(appletData.getTitle(), 50);
                mediaMessage.description = TextHelper.config(appletData.getContent(), 100);
                // The thumbnail follows the same bytes-first, then url rule as the web page
                // branch, but 120 is passed to the loader instead of 30.
                byte[] data = appletData.getThumbData();
                String url = appletData.getThumbUrl();
                if (data != null) {
                    mediaMessage.thumbData = appletData.getThumbData();
                    mediaMessage.mediaObject = miniProgramObj;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else {
                    BitmapUtils.requestImage(url, new BitmapUtils.OnImageLoadImageListener() {
                        @Override
                        public void onImageLoadImageListener(byte[] bytes) {
                            mediaMessage.thumbData = bytes;
                            mediaMessage.mediaObject = miniProgramObj;
                            req.message = mediaMessage;
                            WxHelper.getIWXAPI().sendReq(req);
                        }
                    }, 120);
                }


            } else if (wxDataClass.equals(ImageData.class)) {

                final ImageData imageData = (ImageData) shareData;
                final WXImageObject imageObject = new WXImageObject();
                /**
                 * ImageData类型微信有三种：
                 * 1.图片二进制;
                 * 2.图片本地路径;
                 * 3.图片链接;
                 */
                if (imageData.getImageData() != null) {
                    // Image sources are tried in order: raw bytes, then a non-empty local path,
                    // then a non-empty network url. If all three are missing, nothing is sent and
                    // no toast is shown.
                    imageObject.imageData = imageData.getImageData();
                    final WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.title = imageData.getTitle();
                    mediaMessage.description = imageData.getContent();
                    mediaMessage.mediaObject = imageObject;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else if (!TextUtils.isEmpty(imageData.getImagePath())) {
                    // A local path is handed to the SDK as the image path, with no bytes read
                    // here.
                    imageObject.imagePath = imageData.getImagePath();
                    final WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.title = imageData.getTitle();
                    mediaMessage.description = imageData.getContent();
                    mediaMessage.mediaObject = imageObject;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else if (!TextUtils.isEmpty(imageData.getImageUrl())) {
                    // The network image is fetched with requestNetImage rather than requestImage,
                    // and the loaded bytes become the full image, not a thumbnail. Title and
                    // description are not passed through TextHelper.config in any image case.
                    BitmapUtils.requestNetImage(imageData.getImageUrl(), new BitmapUtils.OnImageLoadImageListener() {
                        @Override
                        public void onImageLoadImageListener(byte[] bytes) {
                            imageObject.imageData = bytes;
                            final WXMediaMessage mediaMessage = new WXMediaMessage();
                            mediaMessage.title = imageData.getTitle();
                            mediaMessage.description = imageData.getContent();
                            mediaMessage.mediaObject = imageObject;
                            req.message = mediaMessage;
                            WxHelper.getIWXAPI().sendReq(req);
                        }
                    }, 1024);
                }
            } else if (wxDataClass.equals(TextData.class)) {
                TextData textData = (TextData) shareData;
                WXTextObject textObject = new WXTextObject();
                // The same content string fills both the text object and the message description.
                // Text messages get no title or thumbnail.
                textObject.text = textData.getContent();
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = textData.getContent();
                req.message = mediaMessage;
                WxHelper.getIWXAPI().sendReq(req);
            }
        }
    }
}
