/*
 * Activity that handles taps on vendor-channel pushes. On resume it takes the payload from the
 * intent's data URI, or else from the "JMessageExtra" extra. It parses msg_id, rom_type and the
 * nested n_extras JSON, then reports the open to JPush. It then forwards to SplashActivity or
 * MainActivity the same way JGPushMessageReceiver does. Every path ends in finish(), and the
 * BaseActivity hooks are stubbed.
 */
package com.fendetor.sdbao.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.base.BaseActivity;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.splash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JGPushReceiverActivity extends BaseActivity {



    /*
    * 极光broadcast中的extra_key
    * */
    private static final String JMESSAGE_EXTRA = "JMessageExtra";
    /**
     * Keys read from the nested n_extras object, not from the top-level payload.
     */
    public static final String JUMP_URL = "jumpUrl";
    public static final String NEED_LOGIN = "needLogin";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * msg_id and rom_type are the two top-level values passed to
     * JPushInterface.reportNotificationOpened.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String SCHEMA_HTTP = "http";
    private static final String SCHEMA_HTTPS = "https";
    /**
     * Holds the jumpUrl from the most recent parse; it keeps its old value until a later parse
     * overwrites it.
     */
    private String urlPath;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_receiver;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {

    }



    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected boolean showBackButton() {
        return false;
    }




    /**
     * Handling runs on every resume rather than once in init. Any exception escaping it closes the
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (getIntent() != null) {
                handleOpenClick();
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }


    @Override
    protected void onNetConnect() {

    }

    /**
     * The data URI wins; the JMessageExtra extra is read only when the URI is absent or yields an
     * empty string.
     */
    private void handleOpenClick() {
        String data = null;
        if (getIntent().getData() != null)
            data = getIntent().getData().toString();
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null)
            data = getIntent().getExtras().getString(JMESSAGE_EXTRA);
        if (TextUtils.isEmpty(data)) {
            finish();
        }

        loginAndJump(data);
    }


    /**
     * Expects a JSON object such as
     * {"msg_id":"m1","rom_type":2,"n_extras":"{\"jumpUrl\":\"/a\",\"needLogin\":1}"}. That example
     * gives pathUrl "/a" with needLogin true.
     */
    private void loginAndJump(String data){
        try{

            Log.i("anzh","厂商data====="+data);
            Intent intent = new Intent();
            JSONObject jsonObject = new JSONObject(data);

            String msg_id = jsonObject.optString(KEY_MSGID);
            // A missing rom_type becomes 0; the value is narrowed to the byte that
            // reportNotificationOpened takes.
            byte rom_id = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            // optString returns a nested object as its JSON text, so n_extras may arrive as either
            // an object or a string. If it is missing, the result is "", and new JSONObject("")
            // throws before the open is reported.
            String n_extras = jsonObject.optString(KEY_EXTRAS);
            JSONObject extras = new JSONObject(n_extras);
            urlPath = extras.optString(JUMP_URL);
            String modelnum = extras.optString("modelnum");
            int needLogin = extras.optInt(NEED_LOGIN);

            // The open is reported before forwarding, even when jumpUrl is empty.
            JPushInterface.reportNotificationOpened(this,msg_id,rom_id);
            if (!TextUtils.isEmpty(urlPath)) {
                AppPushBean appPushBean = new AppPushBean();
                appPushBean.setPathUrl(urlPath);
                appPushBean.setNeedLogin(needLogin == 1);
                intent.putExtra("push_data", appPushBean);
            }

            BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
            buriedPointBusssinesParams.addParam("url", urlPath);
            buriedPointBusssinesParams.addParam("modelnum", modelnum);
            SDTrackData.buryPointClick("123218", buriedPointBusssinesParams);

            if (SdBaoApplication.isColdLaunch) {
                intent.setClass(this, SplashActivity.class);
            } else {
                intent.setClass(this, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }catch (JSONException e) {
            finish();
        }




    }
}
