/*
 * Wraps the WeChat open SDK. The constructor registers the app id with an IWXAPI and subscribes
 * this object to EventBus. Each action first checks that WeChat is installed, then builds an SDK
 * request from its arguments or from a ShareEntity Bundle and passes it to api.sendReq. Share
 * results come back later as ShareEvent posts on the main thread and are forwarded to the
 * WXShareCallback saved by the last share call. onDestroy unregisters from EventBus and drops that
 * callback, so it must be called when a helper is discarded.
 */
package com.zenvotia.business.weixin.presenter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.zenvotia.business.R;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.business.share.contract.WXShareCallback;
import com.zenvotia.business.share.event.ShareEvent;
import com.zenvotia.business.share.model.ShareEntity;
import com.zenvotia.business.weixin.contract.IWXHelper;
import com.zenvotia.business.weixin.model.PayInfoEntity;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.GlideUtils;
import com.zenvotia.common.utils.SdToast;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXHelper implements IWXHelper {

    /**
     * Created once per helper; every request in this class is sent through it.
     */
    private IWXAPI api;
    /**
     * Holds the constructor's appSecret argument, which loginToWx sends as the auth request state.
     */
    private String mReqstate;
    /**
     * The most recent login request; the other methods use local variables of the same name
     * instead.
     */
    private SendAuth.Req req;
    /**
     * Set by every share call, even when WeChat is missing, read by onShareEvent and cleared by
     * onDestroy.
     */
    private WXShareCallback shareCallback;

    public WXHelper(String appId, String appSecret) {
        // Only appId is validated: a null or empty appId throws, while the state value is accepted
        // as given.
        mReqstate = appSecret;
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }
        api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), appId, true);
        api.registerApp(appId);
        // EventBus keeps a reference to this helper until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public boolean wxNotInstalled() {
        if (!api.isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    /**
     * Shows a toast as a side effect, so every action that calls this tells the user when WeChat
     * is missing.
     */
    public boolean wxInstalled() {
        if (!api.isWXAppInstalled()) {
            SdToast.showNormal(BaseApplication.getInstance().getString(R.string.social_wx_uninstall));
            return false;
        }
        return true;
    }

    @Override
    public void wxPay(PayInfoEntity.PayInfoBean payInfoBean) {
        if (!wxInstalled()) {
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = payInfoBean.getAppId();
        payReq.partnerId = payInfoBean.getPartnerId();
        payReq.prepayId = payInfoBean.getPrepayId();
        payReq.nonceStr = payInfoBean.getNonceStr();
        payReq.timeStamp = payInfoBean.getTimeStamp();
        payReq.packageValue = payInfoBean.getPackageValue();
        payReq.sign = payInfoBean.getSign();
        api.sendReq(payReq);
    }

    public void entrustweb(String name) {
        if (!wxInstalled()) {
            return;
        }
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = name;
        api.sendReq(req);
    }

    @Override
    public void wxLaunchMiniProgram(String userName, String path) {
        if (!wxInstalled()) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Type 0 selects the release mini program, as the legend in wxMiniProgramShare gives.
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @Override
    public void wxMiniProgramShare(String userName, String path, ShareEntity entity) {
        if (!wxInstalled()) {
            return;
        }
        // The entity's params Bundle must be non-null, or the first getString call throws.
        Bundle bundle = entity.getParams();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = bundle.getString("key_wx_web_url"); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.withShareTicket = true;
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        if (bundle.containsKey("key_wx_title")) {
            msg.title = bundle.getString("key_wx_title");
        }
        if (bundle.containsKey("key_wx_summary")) {
            msg.description = bundle.getString("key_wx_summary");
        }

        // A local file path takes precedence over a resource id; the decoded bitmap is converted
        // with the default image resource passed as fallback.
        if (bundle.containsKey("key_wx_img_local") || bundle.containsKey("key_wx_img_res")) {
            Bitmap thumb = null;
            if (bundle.containsKey("key_wx_img_local")) {
                String localImagePath = bundle.getString("key_wx_img_local");
                thumb = BitmapFactory.decodeFile(localImagePath);
            } else {
                Resources res = BaseApplication.getInstance().getResources();
                thumb = BitmapFactory.decodeResource(res, bundle.getInt("key_wx_img_res"));
            }
            msg.thumbData = GlideUtils.bmpToByteArray(thumb, true, BusinessConstant.DEFAULT_IMG_RESOURCE);
        }
        // Assigned last, so a supplied byte array replaces any thumbnail decoded above.
        if (bundle.containsKey("key_wx_img_byte_array")) {
            msg.thumbData = bundle.getByteArray("key_wx_img_byte_array");
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag combines a type prefix with the current time in milliseconds, e.g.
        // "miniProgram1700000000000".
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // Mini program cards always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    @Override
    public void loginToWx() {
        if (!wxInstalled()) {
            return;
        }
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = mReqstate;
        api.sendReq(req);
    }

    @Override
    public void share(WXShareCallback callback, ShareEntity entity) {
        // Stored before the install check, so a later ShareEvent still reaches this callback even
        // if nothing was sent.
        shareCallback = callback;
        if (!wxInstalled()) {
            return;
        }
        // Type 3 is routed to a mini program share, using the original id as userName and the web
        // url as page path; a null Bundle sends nothing.
        if (entity.getType() == 3) {
            Bundle bundle = entity.getParams();
            if (bundle != null) {
                wxMiniProgramShare(bundle.getString("key_wx_original_id"),
                        bundle.getString("key_wx_web_url"), entity);
            }
            return;
        }
        // Maps the entity type to the SDK scene: type 2 becomes 1 (timeline), any other type stays
        // 0 (chat session).
        int type = 0;
        if (entity.getType() == 2) {
            type = 1;
        }
        // sharing to the timeline needs a sufficiently recent WeChat
        if (type != 0 && api.getWXAppSupportAPI() < 553779201) {
            // On an older WeChat the failure goes to the callback rather than a toast, and no
            // request is sent.
            if (shareCallback != null) {
                shareCallback.socialError(BaseApplication.getInstance().getString(R.string.social_wx_version_low_error));
            }
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = createMessage(req, entity.getParams());
        // A null message ends the share without reporting anything to the callback.
        if (req.message == null) {
            return;
        }
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * Builds a web page message; a null result tells share to stop.
     */
    private WXMediaMessage createMessage(SendMessageToWX.Req req, Bundle bundle) {
        WXMediaMessage msg = new WXMediaMessage();
        if (!addWeb(req, msg, bundle)) {
            return null;
        }
        return msg;
    }

    /**
     * Sets the page url, fills title, summary and thumbnail, then stamps the transaction on the
     * outer request.
     */
    private boolean addWeb(SendMessageToWX.Req req, WXMediaMessage msg, Bundle bundle) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bundle.getString("key_wx_web_url");
        msg.mediaObject = webpage;
        // A true result here would abort the share; addTitleSummaryAndThumb returns false on every
        // path, so the transaction is always set.
        if (addTitleSummaryAndThumb(msg, bundle)) {
            return false;
        }
        req.transaction = "webpage" + System.currentTimeMillis();
        return true;
    }

    /**
     * Applies the same title, summary and thumbnail precedence as wxMiniProgramShare: local file,
     * then resource id, and a raw byte array overrides both.
     */
    private boolean addTitleSummaryAndThumb(WXMediaMessage msg, Bundle bundle) {
        if (bundle.containsKey("key_wx_title")) {
            msg.title = bundle.getString("key_wx_title");
        }
        if (bundle.containsKey("key_wx_summary")) {
            msg.description = bundle.getString("key_wx_summary");
        }

        if (bundle.containsKey("key_wx_img_local") || bundle.containsKey("key_wx_img_res")) {
            Bitmap thumb = null;
            if (bundle.containsKey("key_wx_img_local")) {
                String path = bundle.getString("key_wx_img_local");
                thumb = BitmapFactory.decodeFile(path);
            } else {
                Resources res = BaseApplication.getInstance().getResources();
                thumb = BitmapFactory.decodeResource(res, bundle.getInt("key_wx_img_res"));
            }
            msg.thumbData = GlideUtils.bmpToByteArray(thumb, true, BusinessConstant.DEFAULT_IMG_RESOURCE);
        }
        if (bundle.containsKey("key_wx_img_byte_array")) {
            msg.thumbData = bundle.getByteArray("key_wx_img_byte_array");
        }
        return false;
    }

    private WXMediaMessage createAppletMessage(SendMessageToWX.Req req, Bundle bundle) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "";
        miniProgramObj.miniprogramType = 1;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_000000000000";     // 小程序原始id
        miniProgramObj.path = bundle.getString("key_wx_web_url");            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = bundle.getString("key_wx_title");
        msg.description = bundle.getString("key_wx_title");
        return msg;
    }

    public void onDestroy() {
        shareCallback = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so callback methods can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (shareCallback == null || event == null) {
            return;
        }
        // State 1 reports success and state 2 reports failure; any other state is ignored.
        switch (event.shareState) {
            case 2:
                shareCallback.socialError("分享失败");
                break;
            case 1:
                shareCallback.shareSuccess();
                break;
            default:
                break;
        }
    }
}
