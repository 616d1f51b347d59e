/*
 * Sends share data to the WeChat timeline scene through the WeChat open SDK. The flow matches the
 * chat share. Null data does nothing, and the install and support checks toast and return on
 * failure. Then one request is filled according to the exact runtime class of the data. Web page,
 * image and text messages are built the same way as for a chat. Sends that wait on an image load
 * happen in the loader callback, after doShare has returned.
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
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 描述：微信朋友圈一键分享
 */
public class WXCirclePlatform extends SDSharePlatform {

    public WXCirclePlatform(SDShareData data) {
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
            // The transaction id is the current millisecond time as a string, so requests built
            // within the same millisecond share an id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            // Only the scene differs from the chat share request. The message building below is
            // otherwise the same.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            Class wxDataClass = shareData.getClass();
            if (wxDataClass.equals(WebData.class)) {
                WebData webData = (WebData) shareData;
                final WXWebpageObject webpageObj = new WXWebpageObject();
                webpageObj.webpageUrl = webData.getUrl();
                final WXMediaMessage mediaMessage = new WXMediaMessage();
                // Title and content go through TextHelper.config with 50 and 100, as in the chat
                // share.
                mediaMessage.title = TextHelper.config(webData.getTitle(), 50);
                mediaMessage.description = TextHelper.config(webData.getContent(), 100);
                byte[] data = webData.getThumData();
                String url = webData.getThumUrl();
                // Existing thumbnail bytes let the request go out immediately. Otherwise the
                // thumbnail url is loaded with 30 passed to the loader, and the send happens in
                // the callback.
                if (data != null) {
                    mediaMessage.thumbData = webData.getThumData();
                    mediaMessage.mediaObject = webpageObj;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else {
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
                // TODO: 未处理小程序分享到朋友圈

            } else if (wxDataClass.equals(ImageData.class)) {
                final ImageData imageData = (ImageData) shareData;
                final WXImageObject imageObject = new WXImageObject();
                /**
                 * ImageData类型微信有三种：
                 * 1.图片二进制;
                 * 2.图片本地路径;
                 * 3.网络图片链接;
                 */
                if (imageData.getImageData() != null) {
                    // Sources are checked in order: bytes, then a non-empty local path, then a
                    // non-empty network url. With none of them, nothing is sent and no toast
                    // appears.
                    imageObject.imageData = imageData.getImageData();
                    final WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.title = imageData.getTitle();
                    mediaMessage.description = imageData.getContent();
                    mediaMessage.mediaObject = imageObject;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else if (!TextUtils.isEmpty(imageData.getImagePath())) {
                    imageObject.imagePath = imageData.getImagePath();
                    final WXMediaMessage mediaMessage = new WXMediaMessage();
                    mediaMessage.title = imageData.getTitle();
                    mediaMessage.description = imageData.getContent();
                    mediaMessage.mediaObject = imageObject;
                    req.message = mediaMessage;
                    WxHelper.getIWXAPI().sendReq(req);
                } else if (!TextUtils.isEmpty(imageData.getImageUrl())) {
                    // The downloaded bytes become the full image data, with 1024 passed to
                    // requestNetImage. The message and the send are built inside the callback.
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
                // The content string is used both as the text and as the message description, with
                // no title set.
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
