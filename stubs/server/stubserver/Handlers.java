package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in backend's endpoints whose answer depends on what was sent (part of the stand-in in
 * stubs/server). Each answers in the shape the app's entities parse: {code, msg, message, data}.
 */
final class Handlers {

    private Handlers() {
    }

    static void registerAll() {
        // config values and experiment labels by the key sent (stubs/data/apollo.json, hawkey.json)
        StubServer.handle("/api/sdb/config-center/get", request -> byKey("apollo", request.param("key")));
        StubServer.handle("/api/sdb/cms/hawk/get-value", request -> byKey("hawkey", request.param("key")));
        PayHandlers.register();
        StartHandlers.register();
        LoginHandlers.register();
        HomeHandlers.register();
        ContentHandlers.register();
        MineHandlers.register();
        ProductHandlers.register();
        ReactNativeHandlers.register();
    }

    /** {code:0, data: the value of key in stubdata/FILE.json}, or {code:1} for a key it does not hold. */
    static String byKey(String file, String key) {
        JsonObject values = JsonParser.parseString(StubServer.data(file)).getAsJsonObject();
        return key != null && values.has(key) ? ok(values.get(key).getAsString()) : fail(1, "no value for " + key);
    }

    static String ok(String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.addProperty("message", "success");
        answer.addProperty("data", data);
        return answer.toString();
    }

    static String fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        answer.addProperty("message", message);
        return answer.toString();
    }
}
