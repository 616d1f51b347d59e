package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's endpoints for the React Native modules (part of the stand-in in
 * stubs/server): the passport's Geetest captcha (JiYanModule, through the Geetest SDK stand-in).
 *
 * start-captcha (api1) issues a new challenge. verify-graphic (api2) accepts a challenge it issued,
 * once, with a validate code and its seccode (validate + "|jordan"), and then sends the SMS code to
 * the phone sent as "mobile": {code:"0"} for an 11-digit phone, else {code:"10101"}; a captcha it
 * did not issue or a wrong seccode gets {code:"20001"}.
 */
final class ReactNativeHandlers {

    private static final Map<String, Boolean> CHALLENGES = new ConcurrentHashMap<>();

    private ReactNativeHandlers() {
    }

    static void register() {
        StubServer.handle("/api/useraccount/start-captcha", request -> {
            String challenge = UUID.randomUUID().toString().replace("-", "");
            CHALLENGES.put(challenge, Boolean.TRUE);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", 1);
            answer.addProperty("gt", "stub-gt");
            answer.addProperty("challenge", challenge);
            answer.addProperty("new_captcha", true);
            return answer.toString();
        });
        StubServer.handle("/api/useraccount/verify-graphic", request -> {
            String challenge = request.param("geetest_challenge");
            String validate = request.param("geetest_validate");
            if (challenge == null || CHALLENGES.remove(challenge) == null || validate == null || validate.isEmpty()
                    || !(validate + "|jordan").equals(request.param("geetest_seccode"))) {
                return answer("20001", "图形验证失败，请重试");
            }
            String mobile = request.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return answer("10101", "手机号格式不正确");
            }
            System.out.println("[stub server] SMS code sent to " + mobile);
            return answer("0", "验证码已发送");
        });
    }

    private static String answer(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer.toString();
    }
}
