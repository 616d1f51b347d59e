package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's home and main-screen endpoints whose answer depends on what was sent
 * (part of the stand-in in stubs/server). The plain ones (home header, banner positions, feed tabs,
 * login strip, floating icon, title bar, popups, first-start check) answer from their data files.
 *
 * <ul>
 * <li>the home feed (fetchRecommenderPoolFeeds) and the tab feeds (getHomeFeedByTabV2, by tabCode)
 * come in pages of {@link #PAGE_SIZE} for the pageNo sent, from stubdata/home/feed-recommend.json
 * and home/feed-tab-TABCODE.json; a page past the end is an empty list;</li>
 * <li>"shown in term" (judge-shown-in-term, -by-device) answers shownInTerm 1 once the same tag and
 * biz were reported as shown (report-already-shown, -by-device) for the same device, else 0;</li>
 * <li>feedlink/bulid answers the link sent with the device's tracking parameter added;</li>
 * <li>current-millis answers the server's time.</li>
 * </ul>
 * For tests: {@link #answer} makes one of these paths answer a given JSON, {@link #reset} undoes it
 * and forgets the reported shows.
 */
public final class HomeHandlers {

    public static final int PAGE_SIZE = 6;

    /** Paths answered from their data file unless a test set another answer. */
    private static final String[] FILE_PATHS = {
            "/api/sdb/cms/home/page/v3/home-page-info",
            "/api/sdb/cms/home/page/v2/home-page-banner",
            "/api/sdb/cms/feed/feedTabCodeVosV2",
            "/api/sdb/cms/hawk/login-strip",
            "/api/sdb/cms/home/page/get-dangling-icon-info",
            "/api/sdb/cms/message-box/app-get-message-box",
            "/api/sdb/cms/home/page/get-title-bar-info",
            "/api/sdb/cms/popup/checkDevice",
            "/api/sdb/cms/hawk/getAdvertV3",
            "/api/sdb/cms/popup/getPopupPrivacy",
            "/api/sdb/cms/popup/submit-privacy",
            "/api/sdb/cms/popup/getPopupV2",
            "/api/sdb/cms/popup/popupEventUpload",
            "/api/sdb/grow/user/aggregate-info",
            "/api/account/v2/app/device/binding",
            "/api/account/v2/app/device/reporting",
    };

    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    private static final Set<String> SHOWN = ConcurrentHashMap.newKeySet();

    private HomeHandlers() {
    }

    static void register() {
        for (String path : FILE_PATHS) {
            StubServer.handle(path, request -> {
                String answer = ANSWERS.get(path);
                return answer != null ? answer : StubServer.data(path.substring(1));
            });
        }
        StubServer.handle("/api/sdb/cms/feed/fetchRecommenderPoolFeeds",
                request -> overridden(request, () -> feedPage("home/feed-recommend", request.param("pageNo"))));
        StubServer.handle("/api/sdb/cms/feed/getHomeFeedByTabV2",
                request -> overridden(request, () -> feedPage("home/feed-tab-" + request.param("tabCode"), request.param("pageNo"))));
        StubServer.handle("/api/sdb/cms/applet/judge-shown-in-term", HomeHandlers::shownInTerm);
        StubServer.handle("/api/sdb/cms/applet/judge-shown-in-term-by-device", HomeHandlers::shownInTerm);
        StubServer.handle("/api/sdb/cms/applet/report-already-shown", HomeHandlers::reportShown);
        StubServer.handle("/api/sdb/cms/applet/report-already-shown-by-device", HomeHandlers::reportShown);
        StubServer.handle("/api/sdb/cms/feedlink/bulid", request -> overridden(request, () -> feedLink(request)));
        StubServer.handle("/api/sdb/up/activity/base-info/current-millis",
                request -> Handlers.ok(String.valueOf(System.currentTimeMillis())));
    }

    /** The path answers json (the whole answer, {code, msg, data}) until {@link #reset}. For tests. */
    public static void answer(String path, String json) {
        ANSWERS.put(path, json);
    }

    /** Undoes {@link #answer} and forgets the shows reported so far. */
    public static void reset() {
        ANSWERS.clear();
        SHOWN.clear();
    }

    private interface Answer {
        String get();
    }

    private static String overridden(StubServer.Request request, Answer answer) {
        String json = ANSWERS.get(request.path);
        return json != null ? json : answer.get();
    }

    /** Page pageNo (from 1) of the items in stubdata/FILE.json; an unknown feed is code 1. */
    static String feedPage(String file, String pageNo) {
        String data = StubServer.data(file);
        if (data == null) {
            return Handlers.fail(1, "no feed " + file);
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(pageNo));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray all = JsonParser.parseString(data).getAsJsonArray();
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        return ok(items);
    }

    private static String showKey(StubServer.Request request) {
        String device = request.param("deviceCode");
        return (device == null ? "" : device) + "|" + request.param("tag") + "|" + request.param("biz");
    }

    private static String shownInTerm(StubServer.Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("shownInTerm", SHOWN.contains(showKey(request)) ? 1 : 0);
        return ok(data);
    }

    private static String reportShown(StubServer.Request request) {
        SHOWN.add(showKey(request));
        return ok(new JsonObject());
    }

    /** The link sent, with the device it was opened on as a tracking parameter. */
    private static String feedLink(StubServer.Request request) {
        String url = request.param("url");
        if (url == null || url.isEmpty()) {
            return Handlers.fail(1, "url is empty");
        }
        String device = request.param("deviceCode");
        return Handlers.ok(url + (url.contains("?") ? "&" : "?") + "sdb_feed_device=" + (device == null ? "" : device));
    }

    private static String ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }
}
