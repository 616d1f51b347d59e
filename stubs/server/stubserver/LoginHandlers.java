package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's account endpoints (part of the stand-in in stubs/server): SMS code login
 * and bind, carrier one-tap login and bind, WeChat code login and bind, logout, token check and
 * refresh, device login. State is kept in memory for the life of the server.
 *
 * send-verify-code issues a random 6-digit code for the phone and prints it (System.out); verify
 * accepts exactly the last code issued for that phone, once; another code is refused with
 * {@link #WRONG_CODE}. A login creates the account of that phone on first use and answers a new
 * session (sdToken, refreshToken). The carrier token of the one-tap stand-in carries the phone
 * (Base64); a WeChat code stands for the WeChat account "wx_" + code.
 */
public final class LoginHandlers {

    public static final String WRONG_CODE = "验证码错误，请重新输入";

    private static final class User {
        final String userId = "u" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L);
        String mobile;
        String wxOpenId;
        boolean anonymous;
        String token;
        String refreshToken;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_TOKEN = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_MOBILE = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_WX = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_DEVICE = new ConcurrentHashMap<>();

    private LoginHandlers() {
    }

    /** The code last issued for the phone and not yet used, or null (for tests: what the SMS would carry). */
    public static String codeFor(String phone) {
        return CODES.get(phone);
    }

    /**
     * The account of a live session as the account service answers it (sdToken, nickname, mobile,
     * ...) and whether a WeChat account is bound (wxBound), or null for no or an unknown token.
     */
    public static JsonObject sessionUser(String token) {
        User user = token == null ? null : BY_TOKEN.get(token);
        if (user == null) {
            return null;
        }
        JsonObject json = userJson(user);
        json.addProperty("wxBound", user.wxOpenId != null);
        return json;
    }

    static void register() {
        StubServer.handle("/api/account/login/send-verify-code", request -> sendCode(request.param("mobile")));
        StubServer.handle("/api/account/login/verify-code-login", request -> {
            String error = checkCode(request.param("mobile"), request.param("verifyCode"));
            return error != null ? Handlers.fail(10103, error) : login(userOfMobile(request.param("mobile")));
        });
        StubServer.handle("/api/account/bind/verify-code-bind", request -> {
            User user = BY_TOKEN.get(String.valueOf(request.param("sdToken")));
            if (user == null) {
                return Handlers.fail(10301, "登录已失效，请重新登录");
            }
            String error = checkCode(request.param("mobile"), request.param("verifyCode"));
            return error != null ? Handlers.fail(10103, error) : bind(user, request.param("mobile"));
        });
        StubServer.handle("/api/account/login/one-login", request -> {
            String mobile = carrierMobile(request.param("oneLoginToken"));
            return mobile == null ? Handlers.fail(10105, "一键登录失败，请使用其他方式登录") : login(userOfMobile(mobile));
        });
        StubServer.handle("/api/account/bind/one-bind", request -> {
            User user = BY_TOKEN.get(String.valueOf(request.param("sdToken")));
            String mobile = carrierMobile(request.param("oneLoginToken"));
            if (user == null) {
                return Handlers.fail(10301, "登录已失效，请重新登录");
            }
            return mobile == null ? Handlers.fail(10105, "一键绑定失败，请使用其他手机号绑定") : bind(user, mobile);
        });
        StubServer.handle("/api/account/login/wx-login", request -> {
            String code = request.param("code");
            if (code == null || code.isEmpty()) {
                return Handlers.fail(10106, "微信授权失败");
            }
            User user = BY_WX.computeIfAbsent("wx_" + code, openId -> {
                User created = new User();
                created.wxOpenId = openId;
                return created;
            });
            return login(user);
        });
        StubServer.handle("/api/account/bind/wx-bind", request -> {
            User user = BY_TOKEN.get(String.valueOf(request.param("sdToken")));
            String code = request.param("code");
            if (user == null) {
                return Handlers.fail(10301, "登录已失效，请重新登录");
            }
            if (code == null || code.isEmpty() || BY_WX.containsKey("wx_" + code) && BY_WX.get("wx_" + code) != user) {
                return Handlers.fail(10107, "该微信已绑定其他账号");
            }
            user.wxOpenId = "wx_" + code;
            BY_WX.put(user.wxOpenId, user);
            return ok(new JsonObject());
        });
        StubServer.handle("/api/account/logout", request -> {
            User user = BY_TOKEN.remove(String.valueOf(request.param("sdToken")));
            if (user != null) {
                user.token = null;
                user.refreshToken = null;
            }
            return ok(new JsonObject());
        });
        StubServer.handle("/api/account/token/refresh", request -> {
            User user = BY_TOKEN.get(String.valueOf(request.param("sdToken")));
            if (user == null || !String.valueOf(request.param("refreshToken")).equals(user.refreshToken)) {
                return Handlers.fail(10301, "登录已失效，请重新登录");
            }
            BY_TOKEN.remove(user.token);
            return login(user);
        });
        StubServer.handle("/api/account/token/device-login", request -> {
            String deviceId = request.param("deviceId");
            if (deviceId == null || deviceId.isEmpty()) {
                return Handlers.fail(10001, "缺少设备号");
            }
            User user = BY_DEVICE.computeIfAbsent(deviceId, id -> {
                User created = new User();
                created.anonymous = true;
                return created;
            });
            return login(user);
        });
    }

    private static String sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Handlers.fail(10101, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(mobile, code);
        System.out.println("[stub server] SMS code for " + mobile + ": " + code);
        return ok(new JsonObject());
    }

    /** null when the code is the one issued for the phone (it is then used up), else the message. */
    private static String checkCode(String mobile, String code) {
        String issued = mobile == null ? null : CODES.get(mobile);
        if (issued == null) {
            return "请先获取验证码";
        }
        if (!issued.equals(code)) {
            return WRONG_CODE;
        }
        CODES.remove(mobile);
        return null;
    }

    private static User userOfMobile(String mobile) {
        return BY_MOBILE.computeIfAbsent(mobile, m -> {
            User created = new User();
            created.mobile = m;
            return created;
        });
    }

    private static String carrierMobile(String oneLoginToken) {
        if (oneLoginToken == null || oneLoginToken.isEmpty()) {
            return null;
        }
        try {
            String mobile = new String(Base64.getDecoder().decode(oneLoginToken), StandardCharsets.UTF_8);
            return mobile.matches("1\\d{10}") ? mobile : null;
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    private static String bind(User user, String mobile) {
        User owner = BY_MOBILE.get(mobile);
        if (owner != null && owner != user) {
            return Handlers.fail(10104, "该手机号已绑定其他账号");
        }
        user.mobile = mobile;
        user.anonymous = false;
        BY_MOBILE.put(mobile, user);
        return ok(userJson(user));
    }

    /** A new session for the user. */
    private static String login(User user) {
        if (user.token != null) {
            BY_TOKEN.remove(user.token);
        }
        user.token = "sd-" + UUID.randomUUID();
        user.refreshToken = "rf-" + UUID.randomUUID();
        BY_TOKEN.put(user.token, user);
        return ok(userJson(user));
    }

    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("sdToken", user.token);
        json.addProperty("refreshToken", user.refreshToken);
        json.addProperty("userId", user.userId);
        json.addProperty("cryptoUserId", "c" + user.userId);
        json.addProperty("uniqId", user.userId);
        json.addProperty("nickname", user.mobile != null ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7)
                : user.wxOpenId != null ? "微信用户" : "游客");
        json.addProperty("headImgUrl", "");
        if (user.mobile != null) {
            json.addProperty("mobile", user.mobile);
        }
        json.addProperty("expiresTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        json.addProperty("platform", "SDB");
        json.addProperty("delete", false);
        json.addProperty("bindMobile", user.mobile != null);
        json.addProperty("anonymous", user.anonymous);
        return json;
    }

    private static String ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer.toString();
    }
}
