/*
 * Opens SdBaoWebActivity for a locally saved user with token tok-9, then talks to the page's
 * SimpleJsBridge the way page script does. send() posts a JSON call made of an id, module, method
 * and params. The answer comes back as script evaluated in the web view, and lastMessage() cuts
 * the JSON argument out of it. call() uses the id c1, checks that the answer echoes it, and
 * returns the result, whose error field is 0 on success.
 */
package com.fendetor.sdbao.web;

import static com.fendetor.sdbao.web.WebTestSupport.open;
import static com.fendetor.sdbao.web.WebTestSupport.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.events.LoginEvent;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's calls to the bridge module (window.sdJsBridge.postMessage) reach SDJsBridge and are answered. */
@RunWith(RobolectricTestRunner.class)
public class SDJsBridgeTest {

    private SdBaoWebActivity screen;

    @Before
    public void openPageAsLoggedInUser() {
        UserInfo user = new UserInfo();
        user.setSdToken("tok-9");
        user.setNickname("小明");
        user.setMobile("13800000000");
        // The saved user answers getUserInfo, and the saved token is what the login test clears
        // before calling the bridge's login.
        UserInfoUtils.savaLocal(user);
        TokenManager.getInstance().saveToken("tok-9");
        screen = open(SdBaoWebActivity.class, new Intent()
                .putExtra(SdBaoWebActivity.KEY_URL, "https://www.insure-app.example/mine")
                .putExtra(SdBaoWebActivity.KEY_TITLE, "我的"));
    }

    /** Posts the call as the page does: window.sdJsBridge.postMessage(JSON.stringify({id, module, method, params})). */
    private void send(String id, String module, String method, String params) {
        // The bridge is looked up by the name it was added to the web view under, and postMessage
        // is called on it directly.
        SimpleJsBridge bridge = (SimpleJsBridge) web(screen).getJavascriptInterface(SimpleJsBridge.JS_INTERFACE_NAME);
        // params is spliced in as-is, so it must already be a JSON value such as {}.
        bridge.postMessage("{\"id\":\"" + id + "\",\"module\":\"" + module + "\",\"method\":\"" + method + "\",\"params\":" + params + "}");
        // Idling the main looper runs any posted work, so the evaluated answer is in place before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The last message evaluated in the page (window.sdJsBridgeReceive(message)). */
    private JSONObject lastMessage() throws Exception {
        String js = web(screen).getLastEvaluatedJavascript();
        // Keeps the text between the first '(' and the last ')'; for example,
        // sdJsBridgeReceive({...}) yields the {...} object.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    /** Sends the call and returns the answer the page receives (its result object). */
    private JSONObject call(String module, String method, String params) throws Exception {
        send("c1", module, method, params);
        JSONObject message = lastMessage();
        assertEquals("c1", message.getString("id"));
        return message.getJSONObject("result");
    }

    @Test
    public void isLoginAndGetUserInfoAnswerFromTheLoggedInUser() throws Exception {
        JSONObject isLogin = call("auth", "isLogin", "{}");
        assertEquals(0, isLogin.getInt("error"));
        assertEquals(true, isLogin.getBoolean("data"));

        JSONObject userInfo = call("auth", "getUserInfo", "{}");
        assertEquals(0, userInfo.getInt("error"));
        assertEquals("小明", userInfo.getJSONObject("data").getString("nickname"));
        assertEquals("13800000000", userInfo.getJSONObject("data").getString("mobile"));
    }

    @Test
    public void loginWaitsForTheLoginFlowAndAnswersWithTheNewUser() throws Exception {
        TokenManager.getInstance().clearToken();
        send("login-1", "auth", "login", "{}");
        // With no token, the login call gets no answer yet, so its id is absent from the last
        // evaluated script.
        assertFalse(web(screen).getLastEvaluatedJavascript().contains("login-1"));

        UserInfo user = new UserInfo();
        user.setNickname("新用户");
        // Posting a LoginEvent completes the waiting call, which is answered under its original id
        // with the new user's data.
        LoginEvent.post(user, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        JSONObject answer = lastMessage();
        assertEquals("login-1", answer.getString("id"));
        assertEquals("新用户", answer.getJSONObject("result").getJSONObject("data").getString("nickname"));
    }

    @Test
    public void logoutClearsTheUserAndAnswers() throws Exception {
        JSONObject logout = call("auth", "logout", "{}");

        assertEquals(0, logout.getInt("error"));
        assertFalse(TokenManager.getInstance().isLogin());
        assertEquals(false, call("auth", "isLogin", "{}").getBoolean("data"));
    }

    @Test
    public void titlebarCallSetsTheTitleAndAnUnknownMethodIsAnsweredAsError() throws Exception {
        assertEquals(0, call("titlebar", "setTitle", "{\"title\":\"新标题\"}").getInt("error"));
        assertEquals("新标题", screen.mSdTitlebar.getTvTitle().getText().toString());

        // An unknown method still gets an answer, with error set to SimpleJsBridge.CODE_NOT_FOUND
        // instead of 0.
        assertEquals(SimpleJsBridge.CODE_NOT_FOUND, call("auth", "noSuchMethod", "{}").getInt("error"));
    }
}
