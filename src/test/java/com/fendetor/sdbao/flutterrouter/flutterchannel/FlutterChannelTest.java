/*
 * Drives the app's Flutter channel from the Dart side. Each call sends a request map (id, module,
 * method, params) as the "send" method on "sd_hybrid_channel_send". It then waits for the reply
 * map, which echoes the request and adds a result holding an error code and data. Tests cover one
 * module each: device, user info, net (answered by the StubServer), data storage, authority, ads,
 * WeChat, buried points, share and login. The last test goes the other way: a native message
 * reaches a handler on "sd_hybrid_channel_receive", and that handler's answer returns to the
 * native callback.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.login.activity.OneBindActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sd_hybrid_base.SDFlutterActivity;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The Flutter bus as the app sets it up (SdBaoApplication → FlutterBoost → FlutterChannelHelper): the Dart side
 * calls a module on "sd_hybrid_channel_send" and reads back the request map with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    private static BinaryMessenger dart() {
        // The messenger of FlutterBoost's engine; channels opened on it act as the Dart side of
        // the app's channels.
        return FlutterBoost.instance().getEngine().getDartExecutor().dart();
    }

    /** One call from the Dart side; returns the reply map once it arrives. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> call(String module, String method, Object params) {
        Map<String, Object> request = new HashMap<>();
        // The id is echoed back in the reply and checked below, which ties each reply to its
        // request.
        request.put("id", "42");
        request.put("module", module);
        request.put("method", method);
        request.put("params", params);
        AtomicReference<Object> reply = new AtomicReference<>();
        // Replies may come on another thread, so the callback only stores them and the test thread
        // reads them after await.
        new MethodChannel(dart(), "sd_hybrid_channel_send").invokeMethod("send", request, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply.set(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                // Errors are stored as an AssertionError rather than thrown, so they are rethrown
                // on the test thread after await.
                reply.set(new AssertionError(code + ": " + message));
            }

            @Override
            public void notImplemented() {
                reply.set(new AssertionError("no handler on the channel"));
            }
        });
        Looper.await(() -> reply.get() != null);
        if (reply.get() instanceof AssertionError) {
            throw (AssertionError) reply.get();
        }
        // A successful reply is the request map itself, echoed with any result added.
        Map<String, Object> answer = (Map<String, Object>) reply.get();
        assertEquals("42", answer.get("id"));
        return answer;
    }

    /** The data of a reply whose error code is 0. */
    private static Object data(Map<String, Object> reply) {
        Map<?, ?> result = (Map<?, ?>) reply.get("result");
        // An error code other than 0 fails the test here, before the data is read.
        assertEquals(0, result.get("error"));
        return result.get("data");
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Entries are taken in key, value pairs. An odd count runs past the end of the array, and
        // a key that is not a String fails the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void deviceModuleAnswersTheDeviceId() {
        // The module answers with the same id that SDDeviceUtils gives on the native side.
        assertEquals(SDDeviceUtils.getDeviceId(), data(call("sdDevice", "deviceId", null)));
    }

    @Test
    public void userInfoModuleAnswersTheLoggedInUser() {
        UserInfo user = new UserInfo();
        user.setNickname("小水滴");
        user.setUserId("u-1001");
        // The user is saved locally before the call, so the module answers with this user.
        UserInfoUtils.savaLocal(user);

        Map<?, ?> info = (Map<?, ?>) data(call("sdUserInfo", "userInfo", null));
        assertEquals("小水滴", info.get("nickname"));
        assertEquals("u-1001", info.get("userId"));
    }

    @Test
    public void netModuleRequestIsAnsweredByTheServer() {
        // initSDK sets the host first; the net call below then passes only a path, which the
        // server receives at that path.
        assertEquals("success", data(call("net", "initSDK", map("host", "https://api.insure.example"))));

        Map<?, ?> answer = (Map<?, ?>) data(call("net", "net", map("url", "/api/sdb/config-center/get", "method", "get",
                "parameters", map("key", "isModuleMatchErrorFixed"))));

        assertEquals("1", answer.get("data"));
        List<StubServer.Request> got = StubServer.received("/api/sdb/config-center/get");
        // The parameters of a GET arrive at the server as query parameters.
        assertEquals("isModuleMatchErrorFixed", got.get(got.size() - 1).param("key"));
    }

    @Test
    public void dataModuleReadsBackWhatWasSaved() {
        // Type 1 with dataType String saves and reads a string. The read call passes an empty data
        // value and gets back the saved one.
        assertEquals(true, data(call("data", "save", map("type", 1, "key", "city", "dataType", "String", "data", "杭州"))));
        assertEquals("杭州", data(call("data", "read", map("type", 1, "key", "city", "dataType", "String", "data", ""))));

        byte[] text = "{\"draft\":1}".getBytes(StandardCharsets.UTF_8);
        // Type 2 takes bytes under a key containing a slash, and the read answers them as a UTF-8
        // string without a dataType.
        assertEquals(true, data(call("data", "save", map("type", 2, "key", "draft/form", "data", text))));
        assertEquals("{\"draft\":1}", data(call("data", "read", map("type", 2, "key", "draft/form"))));
    }

    @Test
    public void authorityModuleAnswersGrantedAndDenied() {
        // Only the camera permission is granted, so the camera check answers true and the phone
        // check answers false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertEquals(true, data(call("sdAuthority", "cameraAuthority", null)));
        assertEquals(false, data(call("sdAuthority", "phoneAuthority", null)));
    }

    @Test
    public void unknownModuleOrMethodGetsTheRequestBackWithoutResult() {
        // An unknown module and an unknown method both get a reply, but it is the request echoed
        // back with no result key.
        Map<String, Object> noModule = call("sdNothing", "deviceId", null);
        Map<String, Object> noMethod = call("sdDevice", "nothing", null);

        assertEquals("sdNothing", noModule.get("module"));
        assertFalse(noModule.containsKey("result"));
        assertEquals("nothing", noMethod.get("method"));
        assertFalse(noMethod.containsKey("result"));
    }

    @Test
    public void advertisementModuleAnswersTheAdOfThePosition() {
        // This is the same ad position ADRotationUtilsTest loads, so the answer comes from the
        // same server data.
        Map<?, ?> ad = (Map<?, ?>) data(call("sdAdvertisement", "getAdvertisementInfo", map("adId", "posad16298075429945949")));

        assertEquals("crt-splash-01", ad.get("creativeCode"));
        assertTrue(((String) ad.get("targetUrl")).startsWith("https://www.insure-app.example/family/guarantee?from=splash"));
    }

    @Test
    public void goWechatWithoutWechatAnswersFalse() {
        // WeChat is not installed under the host, so the module answers false.
        assertEquals(false, data(call("sdbApplication", "goWechat", null)));
    }

    @Test
    public void buriedPointModuleTakesTheEvent() {
        Object answer = data(call("sdburiedpoint", "buriedpoint",
                map("reportType", "click", "elementCode", "124132", "customParams", map("title", "确认退出"))));

        // The module answers with a fixed string once it has taken the event.
        assertEquals("回传消息", answer);
    }

    @Test
    public void shareModuleSharesAWebPageAfterInit() {
        // doShare below follows an initSDK that set the WeChat app id.
        assertEquals("初始化成功", data(call("share", "initSDK", map("wx", map("appId", "wx-test-app")))));

        assertEquals("分享成功", data(call("share", "doShare", map("platform", "wxChat", "type", "web", "title", "水滴保",
                "desc", "保障", "url", "https://www.insure-app.example/share", "thumUrl", ""))));
    }

    @Test
    public void loginModuleOpensTheBindScreen() {
        // A Flutter activity is set up so the login module has a screen to start the bind screen
        // from.
        Robolectric.buildActivity(SDFlutterActivity.class).setup();

        assertEquals(true, data(call("sdLogin", "bindMobileNumber", null)));
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneBindActivity.class.getName(), bind.getComponent().getClassName());
    }

    @Test
    public void nativeMessageReachesFlutterAndItsAnswerComesBack() {
        AtomicReference<Object> seen = new AtomicReference<>();
        // The test's handler plays the Dart side: it records the message and replies with the
        // message plus a result of error 0.
        new BasicMessageChannel<>(dart(), "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE)
                .setMessageHandler((message, reply) -> {
                    seen.set(message);
                    Map<String, Object> answer = new HashMap<>((Map<String, Object>) message);
                    answer.put("result", map("error", 0, "data", "收到"));
                    reply.reply(answer);
                });
        AtomicReference<Object> result = new AtomicReference<>();

        // The callback receives the error code and data from the reply's result.
        SDFlutterChannel.instance().sendMessageToFlutter("sdUserInfo", "loginChanged", map("login", true),
                (error, data) -> result.set(error + ":" + data));

        // There is no await here: the test expects the handler and the callback to have run by the
        // time sendMessageToFlutter returns.
        assertEquals("0:收到", result.get());
        // The message carries from set to 1, and the params map unchanged.
        assertEquals(1, ((Map<?, ?>) seen.get()).get("from"));
        assertEquals(true, ((Map<?, ?>) ((Map<?, ?>) seen.get()).get("params")).get("login"));
    }
}
