/*
 * Receives WeChat SDK callbacks and turns them into app events. onCreate and onNewIntent hand the
 * incoming intent to IWXAPI.handleIntent, which calls onReq or onResp; the page finishes after a
 * callback, or at once if the intent cannot be handled. For an auth response, the static LoginType
 * decides between login and binding, and the code or the failure goes to SDLoginWXUtils together
 * with the shared RESULT callback. RESULT later posts LoginEvent, WXCancelEvent or BindWXEvent,
 * while share responses post a ShareEvent directly.
 */
package com.fendetor.sdbao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.BindWXEvent;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.business.share.event.ShareEvent;
import com.zenvotia.login.api.SDLoginWXCallBack;
import com.zenvotia.login.entity.SDLoginUserInfo;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.fendetor.sdbao.login.WXCancelEvent;
import com.fendetor.sdbao.utils.LoginUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：授权（登录/绑定）和分享的结果都回到这里。授权码按 LoginType 交给登录 SDK 换取登录
 * （成功保存用户并发 LoginEvent，失败或取消发 WXCancelEvent）或绑定微信（发 BindWXEvent）；
 * 分享结果发 ShareEvent。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public enum LoginEnum {
        LOGIN, BIND
    }

    /**
     * 拉起微信授权之前由调用方设置：登录还是绑定微信
     */
    public static LoginEnum LoginType = LoginEnum.LOGIN;

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // handleIntent returns false when the intent is not a callback it can dispatch; with
        // nothing to deliver, the page closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this instance is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // LoginType is read when the response arrives, so it must be set before authorization
            // starts and left unchanged until the result comes back.
            boolean bind = LoginType == LoginEnum.BIND;
            // The instanceof check guards the cast; an OK code on any other response class falls
            // to the failure branch.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) resp).code;
                if (bind) {
                    SDLoginWXUtils.getInstance().wxBindByCode(code, RESULT);
                } else {
                    SDLoginWXUtils.getInstance().wxLoginByCode(code, RESULT);
                }
            } else {
                // User cancel and every other error code differ only in the message; both go
                // through wxAuthFail with the current bind flag.
                String msg = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败";
                SDLoginWXUtils.getInstance().wxAuthFail(bind, msg, RESULT);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Share status is 1 for success and 2 for every other code, including user cancel.
            EventBus.getDefault().post(new ShareEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 2));
        }
        // Finishes after every response type, whether it was handled or not.
        finish();
    }

    /**
     * 换取结果转成应用的事件（本页此时可能已关闭，所以不引用页面）
     */
    private static final SDLoginWXCallBack RESULT = new SDLoginWXCallBack() {
        @Override
        public void onWxLoginSuccess(SDLoginUserInfo user) {
            // changeUserInfo may return null; then nothing is saved or posted, and login listeners
            // get no event at all.
            UserInfo userInfo = LoginUtil.changeUserInfo(user);
            if (userInfo != null) {
                UserInfoUtils.savaLocal(userInfo);
                LoginEvent.post(userInfo, LoginEvent.TYPE_LOGIN_IN);
            }
        }

        @Override
        public void onWxLoginFail(String msg) {
            // The failure message is dropped; listeners only learn that login did not complete.
            EventBus.getDefault().post(new WXCancelEvent());
        }

        @Override
        public void onWxBindSuccess() {
            // Success carries an empty message.
            BindWXEvent.post("", BindWXEvent.TYPE_SUCC);
        }

        @Override
        public void onWxBindFail(String msg) {
            BindWXEvent.post(msg, BindWXEvent.TYPE_FAIL);
        }
    };
}
