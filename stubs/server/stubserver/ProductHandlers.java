package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's product tab and questionnaire endpoints (part of the stand-in in
 * stubs/server).
 *
 * <ul>
 * <li>categoryList: the top categories with their sub-categories, stubdata/product/categories.json;</li>
 * <li>fetchProductV4: the product groups of the categoryId sent (product/lists.json), an empty list
 * for a category it does not hold;</li>
 * <li>get-questionnaire: the questionnaire of the page sent (pageNum 1 home, 2 product list, 4 mine;
 * questionnaire/questionnaires.json), none once the device sent has answered it;</li>
 * <li>submit-questionnaire: checks the answers sent against the questionnaire (every question but
 * the text ones answered, with its own answer values) and records them for the device; data true,
 * or false with the reason.</li>
 * </ul>
 * For tests: {@link #serve} makes a page get another questionnaire, {@link #answered} reads what a
 * device submitted, {@link #reset} goes back to the data file and forgets the answers.
 */
public final class ProductHandlers {

    /** deviceCode + "/" + questionBank: the submitAnswerList accepted for it. */
    private static final Map<String, JsonArray> ANSWERS = new ConcurrentHashMap<>();
    /** pageNum: the questionBank a test made that page serve. */
    private static final Map<String, String> PAGES = new ConcurrentHashMap<>();

    private ProductHandlers() {
    }

    /** The page (pageNum) serves the questionnaire of that bank instead of the one in the data file. */
    public static void serve(String pageNum, String questionBank) {
        PAGES.put(pageNum, questionBank);
    }

    /** The answers the device submitted for the bank, or null. */
    public static JsonArray answered(String deviceCode, String questionBank) {
        return ANSWERS.get(deviceCode + "/" + questionBank);
    }

    public static void reset() {
        PAGES.clear();
        ANSWERS.clear();
    }

    static void register() {
        StubServer.handle("/api/sdb/cms/product/categoryList", request -> ok(data("product/categories")));
        StubServer.handle("/api/sdb/cms/product/fetchProductV4", request -> {
            JsonObject lists = data("product/lists").getAsJsonObject();
            String categoryId = request.param("categoryId");
            return ok(categoryId != null && lists.has(categoryId) ? lists.get(categoryId) : new JsonArray());
        });
        StubServer.handle("/api/sdb/user/app/questionnaire/collection/get-questionnaire", ProductHandlers::questionnaire);
        StubServer.handle("/api/sdb/user/app/questionnaire/collection/submit-questionnaire", ProductHandlers::submit);
    }

    private static String questionnaire(StubServer.Request request) {
        JsonObject all = data("questionnaire/questionnaires").getAsJsonObject();
        String page = request.param("pageNum");
        String bank = page == null ? null : PAGES.get(page);
        if (bank == null && page != null && all.getAsJsonObject("pages").has(page)) {
            bank = all.getAsJsonObject("pages").get(page).getAsString();
        }
        JsonObject banks = all.getAsJsonObject("banks");
        if (bank == null || !banks.has(bank) || ANSWERS.containsKey(request.param("deviceCode") + "/" + bank)) {
            // no questionnaire for this page, or this device has answered it
            return ok(null);
        }
        return ok(banks.get(bank));
    }

    private static String submit(StubServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String bank = body.has("questionBank") ? body.get("questionBank").getAsString() : null;
        String device = body.has("deviceCode") ? body.get("deviceCode").getAsString() : null;
        JsonObject banks = data("questionnaire/questionnaires").getAsJsonObject().getAsJsonObject("banks");
        if (bank == null || !banks.has(bank)) {
            return answer(false, "问卷不存在");
        }
        if (device == null || device.isEmpty()) {
            return answer(false, "缺少设备号");
        }
        JsonArray sent = body.has("submitAnswerList") && body.get("submitAnswerList").isJsonArray()
                ? body.getAsJsonArray("submitAnswerList") : new JsonArray();
        // the values sent per question code
        Map<String, Set<String>> values = new HashMap<>();
        for (JsonElement element : sent) {
            JsonObject entry = element.getAsJsonObject();
            if (!entry.has("questionCode") || !entry.has("subAnswerList") || !entry.get("subAnswerList").isJsonArray()) {
                continue;
            }
            Set<String> set = values.computeIfAbsent(entry.get("questionCode").getAsString(), code -> new HashSet<>());
            for (JsonElement sub : entry.getAsJsonArray("subAnswerList")) {
                JsonElement value = sub.getAsJsonObject().get("value");
                if (value != null && !value.isJsonNull()) {
                    set.add(value.getAsString());
                }
            }
        }
        for (JsonElement element : banks.getAsJsonObject(bank).getAsJsonArray("questionDetailsInfos")) {
            JsonObject question = element.getAsJsonObject();
            String code = question.get("questionCode").getAsString();
            if (question.get("questionType").getAsInt() == 5) {
                continue; // text questions are optional and take any text
            }
            Set<String> chosen = values.get(code);
            if (chosen == null || chosen.isEmpty()) {
                return answer(false, "请完成所有必答题");
            }
            Set<String> allowed = new HashSet<>();
            for (JsonElement option : question.getAsJsonArray("answerList")) {
                allowed.add(option.getAsJsonObject().get("value").getAsString());
            }
            if (!allowed.containsAll(chosen) || (question.get("questionType").getAsInt() != 2 && chosen.size() > 1)) {
                return answer(false, "答案无效");
            }
        }
        ANSWERS.put(device + "/" + bank, sent);
        return answer(true, "success");
    }

    private static JsonElement data(String name) {
        return JsonParser.parseString(StubServer.data(name));
    }

    private static String answer(boolean accepted, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", message);
        answer.addProperty("message", message);
        answer.addProperty("data", accepted);
        return answer.toString();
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
