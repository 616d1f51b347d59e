package com.fendetor.sdbao.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.application.SdBaoApplication;
import com.fendetor.sdbao.login.LoginTests;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.LoginHandlers;
import stubserver.MineHandlers;
import stubserver.StubServer;

/** Test helper for the mine tab and the personal centre: a logged-out or signed-in start, started screens, clicks. */
public final class MineTests {

    private MineTests() {
    }

    /** The stand-in server, nobody logged in, the SDKs started as after the privacy consent, routes on this app. */
    public static void loggedOut() throws Exception {
        LoginTests.loggedOut();
        ((SdBaoApplication) RuntimeEnvironment.getApplication()).doBackgroundLater();
        MineHandlers.reset();
    }

    /** Signs the phone in at the stand-in's account service (SMS code) and keeps the session as the app does. */
    public static UserInfo signIn(String mobile) throws Exception {
        loggedOut();
        post("/api/account/login/send-verify-code", "mobile=" + mobile);
        String answer = post("/api/account/login/verify-code-login",
                "mobile=" + mobile + "&verifyCode=" + URLEncoder.encode(LoginHandlers.codeFor(mobile), "UTF-8"));
        JsonObject data = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
        UserInfo user = new Gson().fromJson(data, UserInfo.class);
        UserInfoUtils.savaLocal(user);
        return user;
    }

    /** Ends the session a test signed in, so that it does not reach the next test (the token is kept in memory). */
    public static void signOut() {
        UserInfoUtils.clear();
    }

    /** The next screen started from the application (routes) once there is one. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Looper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks the view and runs what the click posted (ButterKnife re-enables its clicks on the main looper). */
    public static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.start() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }
}
