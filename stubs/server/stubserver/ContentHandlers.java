/*
 * Registers each content path with StubServer through a lambda that first passes answer, which
 * consumes a pending failNext entry for that path before any handler runs. The data files are
 * parsed again on every request, so the only state lives in the static collections, which overlay
 * file values: READ, LIKES and FORWARDS win over the readStatus, likeCount and forwardCount in the
 * files, LIKED keys are device plus slash plus feed id, and VIDEO_CURSOR holds each device's next
 * pool index. Every success goes through ok; search, history and video writes are synchronized,
 * while message reads and marks lean on the concurrent maps alone.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's content endpoints (part of the stand-in in stubs/server): search, the
 * message centre, the short video feed and the product explainer video. Their answers depend on
 * what was sent:
 * <ul>
 * <li>search: suggestions and results by the keyword sent, over stubdata/content/catalogue.json
 * (products, articles) and the videos; each search adds its keyword to the history, which
 * delete-all empties;</li>
 * <li>messages: the list by offset (a 1-based page of limit rows) from
 * stubdata/content/messages.json; the read status is kept per message, and the unread count
 * follows it; the order detail answers the status of the order number sent;</li>
 * <li>videos: stubdata/content/videos.json, handed out in pages per device (a recommender pool:
 * once every video was handed out, the device gets an empty page and starts over); likes and
 * shares are kept per feed id, the liked state per device and feed id;</li>
 * <li>product video: stubdata/content/product-videos.json by the feed id sent.</li>
 * </ul>
 * Plain answers (hot words, rankings, policy analysis, welfare page B, feed popup upload) are data
 * files under stubdata/api. For tests: {@link #failNext} makes the next request of a path fail,
 * {@link #reset} brings every kept state back to the data files.
 */
public final class ContentHandlers {

    public static final String SUGGESTION = "/api/sdb/up/search/suggestion/fetch";
    public static final String SEARCH = "/api/sdb/up/search/fuzzy-search";
    public static final String HISTORY = "/api/sdb/up/search/history/fetch";
    public static final String HISTORY_DELETE = "/api/sdb/up/search/history/delete-all";
    public static final String MESSAGES = "/api/sdb/user-api/messaging/platform/get";
    public static final String MESSAGE_READ = "/api/sdb/user-api/messaging/platform/update-read-status";
    public static final String UNREAD_COUNT = "/api/sdb/user-api/messaging/platform/get-unread-count";
    public static final String ORDER_DETAIL = "/api/sd/insurance/order/detail";
    public static final String VIDEO_LIST = "/api/sdb/cms/feed/fetchVideoRecommenderPoolFeedsV2";
    public static final String VIDEO_DETAIL = "/api/sdb/cms/feed/fetchFeedInfoV2";
    public static final String VIDEO_SHARE = "/api/sdb/cms/feed/fetchForwardPath";
    public static final String USER_FEATURE = "/api/sdb/cms/feed/traceUserFeature";
    public static final String PRODUCT_VIDEO = "/api/sdb/cms/feed/getProductVideo";
    public static final String POLICY_ANALYSIS = "/api/sdb/cms/popup/order-analysis";

    /** The paths whose plain answer is a data file, wrapped so that failNext reaches them too. */
    private static final String[] FILE_PATHS = {
            "/api/sdb/cms/feed/hotSearch", "/api/sdb/up/search/hot-sale", POLICY_ANALYSIS,
            "/api/sdb/cms/hawk/new-guider-gift", "/api/sdb/cms/popup/popupEventUploadFromFeed",
    };

    private static final int SUGGESTION_LIMIT = 10;

    private static final List<String> HISTORY_WORDS = new ArrayList<>();
    private static final Map<String, Integer> READ = new ConcurrentHashMap<>();
    private static final Map<String, Integer> LIKES = new ConcurrentHashMap<>();
    private static final Map<String, Integer> FORWARDS = new ConcurrentHashMap<>();
    private static final Set<String> LIKED = ConcurrentHashMap.newKeySet();
    private static final Map<String, Integer> VIDEO_CURSOR = new ConcurrentHashMap<>();
    private static final Set<String> FAIL_NEXT = ConcurrentHashMap.newKeySet();

    private ContentHandlers() {
    }

    static void register() {
        StubServer.handle(SUGGESTION, request -> answer(request, () -> suggestions(request.param("keyword"))));
        StubServer.handle(SEARCH, request -> answer(request, () -> search(request.param("keyword"))));
        StubServer.handle(HISTORY, request -> answer(request, ContentHandlers::history));
        StubServer.handle(HISTORY_DELETE, request -> answer(request, ContentHandlers::deleteHistory));
        StubServer.handle(MESSAGES, request -> answer(request,
                () -> messages(intParam(request, "offset", 1), intParam(request, "limit", 10))));
        StubServer.handle(MESSAGE_READ, request -> answer(request, () -> markRead(request.param("id"))));
        StubServer.handle(UNREAD_COUNT, request -> answer(request, ContentHandlers::unreadCount));
        StubServer.handle(ORDER_DETAIL, request -> answer(request, () -> orderDetail(request.param("orderNo"))));
        StubServer.handle(VIDEO_LIST, request -> answer(request, () -> videoPage(request.param("uuid"))));
        StubServer.handle(VIDEO_DETAIL, request -> answer(request,
                () -> videoDetail(request.param("feedId"), request.param("deviceCode"))));
        StubServer.handle(VIDEO_SHARE, request -> answer(request, () -> shareLink(request.param("feedId"))));
        StubServer.handle(USER_FEATURE, request -> answer(request,
                () -> userFeature(request.param("uuid"), request.param("feedId"), request.param("action"))));
        StubServer.handle(PRODUCT_VIDEO, request -> answer(request, () -> productVideo(request.param("feedId"))));
        for (String path : FILE_PATHS) {
            StubServer.handle(path, request -> answer(request, () -> StubServer.data(path.substring(1))));
        }
    }

    /** The next request of each path answers a server error (code 500) instead. For tests only. */
    public static void failNext(String... paths) {
        FAIL_NEXT.addAll(java.util.Arrays.asList(paths));
    }

    /** Back to the data files: no history, read status and likes as the files hold them, pools from the start. */
    public static synchronized void reset() {
        HISTORY_WORDS.clear();
        READ.clear();
        LIKES.clear();
        FORWARDS.clear();
        LIKED.clear();
        VIDEO_CURSOR.clear();
        FAIL_NEXT.clear();
    }

    private static String answer(StubServer.Request request, java.util.function.Supplier<String> answer) {
        if (FAIL_NEXT.remove(request.path)) {
            return Handlers.fail(500, "服务繁忙，请稍后再试");
        }
        return answer.get();
    }

    // ------------------------------------------------------------------ search

    private static synchronized String suggestions(String keyword) {
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.addProperty("queryId", 0);
        JsonArray list = new JsonArray();
        if (!isBlank(keyword)) {
            Set<String> words = new LinkedHashSet<>();
            for (JsonElement hot : dataOf("api/sdb/cms/feed/hotSearch").getAsJsonArray()) {
                addIfMatches(words, hot.getAsJsonObject(), keyword, "keyword");
            }
            for (JsonElement product : catalogue().getAsJsonArray("products")) {
                addIfMatches(words, product.getAsJsonObject(), keyword, "productName");
            }
            for (JsonElement video : videos()) {
                addIfMatches(words, video.getAsJsonObject(), keyword, "feedTitle");
            }
            for (JsonElement article : catalogue().getAsJsonArray("graphics")) {
                addIfMatches(words, article.getAsJsonObject(), keyword, "feedTitle");
            }
            for (String word : words) {
                if (list.size() == SUGGESTION_LIMIT) {
                    break;
                }
                list.add(word);
            }
        }
        data.add("suggestions", list);
        return ok(data);
    }

    private static void addIfMatches(Set<String> words, JsonObject item, String keyword, String field) {
        String value = string(item, field);
        if (contains(value, keyword)) {
            words.add(value);
        }
    }

    /** Products, videos and articles whose texts hold the keyword; the keyword goes into the history. */
    private static synchronized String search(String keyword) {
        JsonObject catalogue = catalogue();
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.addProperty("customerServiceLink", string(catalogue, "customerServiceLink"));
        data.add("products", section(matching(catalogue.getAsJsonArray("products"), keyword,
                "productName", "baseBannerDesc", "tags")));
        data.add("video", section(matching(videos(), keyword, "feedTitle", "feedSubTitle")));
        data.add("graphic", section(matching(catalogue.getAsJsonArray("graphics"), keyword,
                "feedTitle", "contentNotHtml")));
        if (!isBlank(keyword)) {
            HISTORY_WORDS.remove(keyword.trim());
            HISTORY_WORDS.add(0, keyword.trim());
        }
        return ok(data);
    }

    private static JsonArray matching(JsonArray items, String keyword, String... fields) {
        JsonArray found = new JsonArray();
        if (isBlank(keyword)) {
            return found;
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            for (String field : fields) {
                JsonElement value = item.get(field);
                if (value != null && contains(value.isJsonPrimitive() ? value.getAsString() : value.toString(), keyword)) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    private static JsonObject section(JsonArray items) {
        JsonObject section = new JsonObject();
        section.add("data", items);
        return section;
    }

    private static synchronized String history() {
        JsonArray list = new JsonArray();
        HISTORY_WORDS.forEach(list::add);
        return ok(list);
    }

    private static synchronized String deleteHistory() {
        int count = HISTORY_WORDS.size();
        HISTORY_WORDS.clear();
        return ok(new com.google.gson.JsonPrimitive(count));
    }

    // ------------------------------------------------------------------ messages

    /** Page offset (1-based) of limit messages, with the read status kept here. */
    private static String messages(int offset, int limit) {
        JsonArray all = messageList();
        int page = Math.max(offset, 1);
        int size = limit > 0 ? limit : 10;
        int from = (page - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            JsonObject message = all.get(i).getAsJsonObject().deepCopy();
            message.addProperty("readStatus", readStatus(message));
            rows.add(message);
        }
        JsonObject data = new JsonObject();
        data.add("userRecipientVos", rows);
        data.addProperty("offset", page);
        data.addProperty("nextExist", from + size < all.size());
        return ok(data);
    }

    /** Marks the message(s) read: one id or ids joined by commas. Answers how many were unread. */
    private static String markRead(String ids) {
        int changed = 0;
        if (!isBlank(ids)) {
            for (String id : ids.split(",")) {
                JsonObject message = message(id.trim());
                if (message != null && readStatus(message) != 1) {
                    READ.put(id.trim(), 1);
                    changed++;
                }
            }
        }
        return ok(new com.google.gson.JsonPrimitive(changed));
    }

    private static String unreadCount() {
        int unread = 0;
        for (JsonElement element : messageList()) {
            if (readStatus(element.getAsJsonObject()) != 1) {
                unread++;
            }
        }
        return ok(new com.google.gson.JsonPrimitive(unread));
    }

    private static String orderDetail(String orderNo) {
        JsonObject status = JsonParser.parseString(StubServer.data("content/messages")).getAsJsonObject()
                .getAsJsonObject("orderStatus");
        if (orderNo == null || !status.has(orderNo)) {
            return Handlers.fail(1, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("status", status.get(orderNo).getAsString());
        return ok(data);
    }

    private static JsonArray messageList() {
        return JsonParser.parseString(StubServer.data("content/messages")).getAsJsonObject().getAsJsonArray("messages");
    }

    private static JsonObject message(String id) {
        for (JsonElement element : messageList()) {
            if (id.equals(string(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int readStatus(JsonObject message) {
        Integer kept = READ.get(string(message, "id"));
        return kept != null ? kept : message.get("readStatus").getAsInt();
    }

    // ------------------------------------------------------------------ videos

    /** The next page of the pool for this device; an empty page once the pool is used up. */
    private static synchronized String videoPage(String device) {
        String key = device == null ? "" : device;
        JsonArray pool = videos();
        int pageSize = JsonParser.parseString(StubServer.data("content/videos")).getAsJsonObject().get("pageSize").getAsInt();
        int from = VIDEO_CURSOR.getOrDefault(key, 0);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + pageSize, pool.size()); i++) {
            page.add(withCounts(pool.get(i).getAsJsonObject(), key));
        }
        VIDEO_CURSOR.put(key, page.size() == 0 ? 0 : from + page.size());
        return ok(page);
    }

    private static String videoDetail(String feedId, String device) {
        JsonObject video = video(feedId);
        if (video == null) {
            return Handlers.fail(1, "视频不存在");
        }
        return ok(withCounts(video, device == null ? "" : device));
    }

    private static String shareLink(String feedId) {
        if (video(feedId) == null) {
            return Handlers.fail(1, "视频不存在");
        }
        String base = JsonParser.parseString(StubServer.data("content/videos")).getAsJsonObject().get("shareBase").getAsString();
        return ok(new com.google.gson.JsonPrimitive(base + "?feedId=" + feedId));
    }

    /** action 2 like, 3 unlike, 4 share, 0 view. */
    private static synchronized String userFeature(String device, String feedId, String action) {
        JsonObject video = video(feedId);
        if (video == null) {
            return Handlers.fail(1, "视频不存在");
        }
        String liked = (device == null ? "" : device) + "/" + feedId;
        if ("2".equals(action) && LIKED.add(liked)) {
            LIKES.put(feedId, likeCount(video) + 1);
        } else if ("3".equals(action) && LIKED.remove(liked)) {
            LIKES.put(feedId, Math.max(0, likeCount(video) - 1));
        } else if ("4".equals(action)) {
            FORWARDS.put(feedId, forwardCount(video) + 1);
        }
        return ok(com.google.gson.JsonNull.INSTANCE);
    }

    private static JsonObject withCounts(JsonObject video, String device) {
        JsonObject copy = video.deepCopy();
        String id = string(video, "id");
        copy.addProperty("likeCount", likeCount(video));
        copy.addProperty("forwardCount", forwardCount(video));
        copy.addProperty("like", LIKED.contains(device + "/" + id));
        return copy;
    }

    private static int likeCount(JsonObject video) {
        return LIKES.getOrDefault(string(video, "id"), video.get("likeCount").getAsInt());
    }

    private static int forwardCount(JsonObject video) {
        return FORWARDS.getOrDefault(string(video, "id"), video.get("forwardCount").getAsInt());
    }

    private static JsonArray videos() {
        return JsonParser.parseString(StubServer.data("content/videos")).getAsJsonObject().getAsJsonArray("videos");
    }

    private static JsonObject video(String feedId) {
        if (feedId == null) {
            return null;
        }
        for (JsonElement element : videos()) {
            if (feedId.equals(string(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String productVideo(String feedId) {
        JsonObject videos = JsonParser.parseString(StubServer.data("content/product-videos")).getAsJsonObject();
        if (feedId == null || !videos.has(feedId)) {
            return Handlers.fail(1, "视频不存在");
        }
        return ok(videos.get(feedId));
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject catalogue() {
        return JsonParser.parseString(StubServer.data("content/catalogue")).getAsJsonObject();
    }

    private static JsonElement dataOf(String file) {
        return JsonParser.parseString(StubServer.data(file)).getAsJsonObject().get("data");
    }

    private static int intParam(StubServer.Request request, String name, int defaultValue) {
        try {
            return Integer.parseInt(request.param(name));
        } catch (RuntimeException notANumber) {
            return defaultValue;
        }
    }

    private static boolean contains(String text, String keyword) {
        return text != null && !isBlank(keyword)
                && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** {code:0, msg, message, data}: the shape of both SDResult and ResEntity. */
    private static String ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }
}
