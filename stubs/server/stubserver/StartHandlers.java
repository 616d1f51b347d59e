package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's start endpoints (part of the stand-in in stubs/server): what the splash
 * screen asks for before the main screen. Plain answers come from data files (user portrait, open
 * screen type, user protocol, clipboard channel report, new-user gift package); the page config
 * ("vangogh" view-by-project) answers with stubdata/vangogh/PROJECTMARK.json for the projectMark
 * sent; the ad position and the experiment labels keep the answers of PayHandlers and Handlers.
 *
 * For tests: {@link #setHawKey} changes one experiment label, {@link #down} makes the start
 * endpoints drop the connection without an answer (a network error), {@link #reset} undoes both.
 */
public final class StartHandlers {

    /** The endpoints the splash screen calls. */
    public static final String[] START_PATHS = {
            "/api/sdb/cms/hawk/get-value",
            "/api/sdb/config-center/get",
            "/api/sdb/cms/app/pop/userPrivateProtocol",
            "/api/sdb/cms/channel/get-user-portrait",
            "/api/sdb/cms/channel/get-open-screen-type",
            "/api/sdb/vangogh/view/v3/view-by-project",
            "/api/sdb/cms/app/pop/app-data-collect",
            "/api/sdb/cms/hawk/v2/getGuiderPackage",
            "/api/crt/v3/crt-position/get",
    };

    private static final Set<String> DOWN = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> HAWKEY = new ConcurrentHashMap<>();

    private StartHandlers() {
    }

    static void register() {
        StubServer.handle("/api/sdb/cms/hawk/get-value", request -> {
            checkUp(request);
            String key = request.param("key");
            return key != null && HAWKEY.containsKey(key) ? Handlers.ok(HAWKEY.get(key)) : Handlers.byKey("hawkey", key);
        });
        StubServer.handle("/api/sdb/config-center/get", request -> {
            checkUp(request);
            return Handlers.byKey("apollo", request.param("key"));
        });
        StubServer.handle("/api/crt/v3/crt-position/get", request -> {
            checkUp(request);
            return PayHandlers.adPosition(request.param("adPositionId"));
        });
        StubServer.handle("/api/sdb/vangogh/view/v3/view-by-project", request -> {
            checkUp(request);
            return viewByProject(request.param("projectMark"));
        });
        for (String path : new String[]{"/api/sdb/cms/app/pop/userPrivateProtocol", "/api/sdb/cms/channel/get-user-portrait",
                "/api/sdb/cms/channel/get-open-screen-type", "/api/sdb/cms/app/pop/app-data-collect",
                "/api/sdb/cms/hawk/v2/getGuiderPackage"}) {
            StubServer.handle(path, request -> {
                checkUp(request);
                return StubServer.data(path.substring(1));
            });
        }
    }

    /** The experiment label of key answers value (instead of stubdata/hawkey.json). For tests only. */
    public static void setHawKey(String key, String value) {
        HAWKEY.put(key, value);
    }

    /** The given endpoints drop every request without an answer, as a lost network does. For tests only. */
    public static void down(String... paths) {
        DOWN.addAll(java.util.Arrays.asList(paths));
    }

    /** Undoes {@link #setHawKey} and {@link #down}. */
    public static void reset() {
        DOWN.clear();
        HAWKEY.clear();
    }

    private static void checkUp(StubServer.Request request) {
        if (DOWN.contains(request.path)) {
            // the server closes the exchange without writing a response
            throw new IllegalStateException("down: " + request.path);
        }
    }

    /** {code:0, data: stubdata/vangogh/PROJECTMARK.json}, or code 1 for a project without a page config. */
    static String viewByProject(String projectMark) {
        String data = projectMark == null ? null : StubServer.data("vangogh/" + projectMark);
        if (data == null) {
            return Handlers.fail(1, "no view for " + projectMark);
        }
        JsonObject answer = JsonParser.parseString(Handlers.ok("")).getAsJsonObject();
        answer.add("data", JsonParser.parseString(data));
        return answer.toString();
    }
}
