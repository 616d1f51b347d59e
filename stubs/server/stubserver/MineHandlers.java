package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The stand-in backend's endpoints of the mine tab and the personal centre (part of the stand-in in
 * stubs/server). The user is the one of the session whose token came with the request (the app's
 * common parameter "token"); without a live session the answers are the logged-out ones.
 *
 * <ul>
 * <li>get-mine-info: stubdata/mine/mine-info.json; with a session also the user (nickname, avatar)
 * and the counters; without one no user and no counters, and the order entries without their
 * tips;</li>
 * <li>services-app: the services grid, stubdata/mine/services.json;</li>
 * <li>get-family-list-v3: the family guarantee card, mine/family.json with a session,
 * mine/family-guest.json without;</li>
 * <li>bind-status: the session's bound mobile and WeChat (10301 without a session);</li>
 * <li>upgrade/fetchapp: canUpdate when the appVersion sent is below the latest release,
 * forceUpdate when it is below the lowest supported one (mine/upgrade.json);</li>
 * <li>personal-info first-level: the information types; second-level: for the firstType sent, the
 * items collected within the period of the timeCode sent (sevenDays, thirtyDays, oneYear), each
 * with how often (mine/personal-info.json); report: the device and account information the app
 * reports (recorded like every request).</li>
 * </ul>
 * For tests: {@link #release} sets the latest and the lowest supported version, {@link #reset}
 * goes back to the data file.
 */
public final class MineHandlers {

    private static volatile String latestVersion;
    private static volatile String minVersion;

    private MineHandlers() {
    }

    /** The release the update check answers with, instead of the one in mine/upgrade.json. */
    public static void release(String latest, String lowestSupported) {
        latestVersion = latest;
        minVersion = lowestSupported;
    }

    public static void reset() {
        latestVersion = null;
        minVersion = null;
    }

    static void register() {
        StubServer.handle("/api/sdb/cms/app/mine/page/get-mine-info", MineHandlers::mineInfo);
        StubServer.handle("/api/sdb/cms/mine/page/common/services-app",
                request -> ok(json("mine/services")));
        StubServer.handle("/api/sdb/cms/app/mine/page/get-family-list-v3",
                request -> ok(json(user(request) != null ? "mine/family" : "mine/family-guest")));
        StubServer.handle("/api/account/bind/bind-status", MineHandlers::bindStatus);
        StubServer.handle("/api/sdb/cms/upgrade/fetchapp", MineHandlers::upgrade);
        StubServer.handle("/api/sdb/personal-info/first-level", request -> {
            JsonObject data = new JsonObject();
            data.add("list", json("mine/personal-info").getAsJsonObject().get("list"));
            return ok(data);
        });
        StubServer.handle("/api/sdb/personal-info/second-level", MineHandlers::secondLevel);
        StubServer.handle("/api/sdb/personal-info/report", request -> ok(new JsonPrimitive(true)));
    }

    /** The account of the session whose token was sent, or null. */
    private static JsonObject user(StubServer.Request request) {
        return LoginHandlers.sessionUser(request.param("token"));
    }

    private static String mineInfo(StubServer.Request request) {
        JsonObject data = json("mine/mine-info").getAsJsonObject();
        JsonObject user = user(request);
        if (user == null) {
            data.remove("insuranceData");
            for (JsonElement entry : data.getAsJsonArray("orderServiceList")) {
                entry.getAsJsonObject().remove("tips");
                entry.getAsJsonObject().remove("tipsValue");
            }
        } else {
            JsonObject userInfo = new JsonObject();
            for (String key : new String[]{"nickname", "headImgUrl", "userId", "mobile", "cryptoUserId"}) {
                if (user.has(key)) {
                    userInfo.add(key, user.get(key));
                }
            }
            data.add("userInfo", userInfo);
        }
        return ok(data);
    }

    private static String bindStatus(StubServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            return Handlers.fail(10301, "登录已失效，请重新登录");
        }
        JsonObject data = new JsonObject();
        String mobile = user.has("mobile") ? user.get("mobile").getAsString() : null;
        if (mobile != null) {
            data.addProperty("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
        data.addProperty("isBindMobile", mobile != null);
        data.addProperty("isBindWeixin", user.get("wxBound").getAsBoolean());
        data.add("cryptoUserId", user.get("cryptoUserId"));
        return ok(data);
    }

    private static String upgrade(StubServer.Request request) {
        JsonObject release = json("mine/upgrade").getAsJsonObject();
        String latest = latestVersion != null ? latestVersion : release.get("latestVersion").getAsString();
        String lowest = minVersion != null ? minVersion : release.get("minVersion").getAsString();
        String sent = request.param("appVersion");
        if (sent == null || sent.isEmpty()) {
            return Handlers.fail(1, "缺少 appVersion");
        }
        JsonObject data = new JsonObject();
        boolean newer = compare(sent, latest) < 0;
        data.addProperty("canUpdate", newer);
        if (newer) {
            data.addProperty("url", release.get("url").getAsString());
            data.addProperty("name", release.get("name").getAsString());
            data.addProperty("desc", release.get("desc").getAsString());
            data.addProperty("forceUpdate", compare(sent, lowest) < 0);
        }
        return ok(data);
    }

    private static String secondLevel(StubServer.Request request) {
        int days;
        String timeCode = String.valueOf(request.param("timeCode"));
        switch (timeCode) {
            case "sevenDays":
                days = 7;
                break;
            case "thirtyDays":
                days = 30;
                break;
            case "oneYear":
                days = 365;
                break;
            default:
                return Handlers.fail(1, "不支持的时间范围 " + timeCode);
        }
        JsonObject items = json("mine/personal-info").getAsJsonObject().getAsJsonObject("items");
        String firstType = request.param("firstType");
        if (firstType == null || !items.has(firstType)) {
            return Handlers.fail(1, "没有这类信息 " + firstType);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : items.getAsJsonArray(firstType)) {
            JsonObject item = element.getAsJsonObject();
            int times = 0;
            for (JsonElement daysAgo : item.getAsJsonArray("collectedDaysAgo")) {
                if (daysAgo.getAsInt() <= days) {
                    times++;
                }
            }
            if (times > 0) {
                JsonObject answer = item.deepCopy();
                answer.remove("collectedDaysAgo");
                answer.addProperty("situation", "已收集" + times + "次");
                list.add(answer);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** Compares dotted version names by their numbers: "4.4.1" is below "4.5.0". */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int x = i < left.length ? Integer.parseInt(left[i].replaceAll("\\D", "0")) : 0;
            int y = i < right.length ? Integer.parseInt(right[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static JsonElement json(String name) {
        return JsonParser.parseString(StubServer.data(name));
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
