package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in backend's payment endpoints (part of the stand-in in stubs/server): the cashier's
 * pay data, the pay service's pay info, signing info and pay status, and the pay-success receipt
 * with its ad card. The orders are those of stubdata/pay/orders.json (by order number); the pay
 * service knows them by payServiceOrderId and signature, the receipt page by paySeq.
 *
 * Nothing is ever paid here: pay-status answers NOT_PAY for every order, unless a test marks the
 * order paid with {@link #setPaid(String)}.
 */
public final class PayHandlers {

    /** payServiceOrderIds a test marked paid. */
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();
    /** paySeqs whose receipt a test holds back (not ready yet). */
    private static final Set<String> RECEIPT_HELD = ConcurrentHashMap.newKeySet();

    private PayHandlers() {
    }

    static void register() {
        // cashier pay data by order number (JSON body: orderNo, payPlatform, subChannel, payChannel)
        StubServer.handle("/api/sdb/cms/order-pay/to-pay", request -> toPay(request.param("orderNo")));
        // pay info for normal pay and for pay-while-signing (form: payServiceOrderId, signature, payType)
        StubServer.handle("/api/pay/pay-info", PayHandlers::payInfo);
        StubServer.handle("/api/pay/entrust/pay-info", PayHandlers::payInfo);
        // signing info for sign-then-pay (payType 704 Alipay, 1001 WeChat)
        StubServer.handle("/api/pay/entrust/apply-info", PayHandlers::applyInfo);
        StubServer.handle("/api/pay/pay-status", PayHandlers::payStatus);
        // pay success page: the receipt of a paySeq, the product enum, the ad of an ad position
        StubServer.handle("/api/sdb/insurance/paySuccess", request -> paySuccess(request.param("paySeq")));
        StubServer.handle("/api/sdb/rcmd/product/query-enum-vo", request -> productEnum(request.param("baseProductNo")));
        StubServer.handle("/api/crt/v3/crt-position/get", request -> adPosition(request.param("adPositionId")));
    }

    /** Marks the order of this payServiceOrderId paid: from then on pay-status answers PAY_SUCCESS. For tests only. */
    public static void setPaid(String payServiceOrderId) {
        PAID.add(payServiceOrderId);
    }

    /** Holds back the receipt of this paySeq (answers carry no receiptUrl) or releases it. For tests only. */
    public static void holdReceipt(String paySeq, boolean held) {
        if (held) {
            RECEIPT_HELD.add(paySeq);
        } else {
            RECEIPT_HELD.remove(paySeq);
        }
    }

    private static JsonObject orders() {
        return JsonParser.parseString(StubServer.data("pay/orders")).getAsJsonObject();
    }

    /** The order whose cashier data holds this payServiceOrderId and signature, or null. */
    private static JsonObject orderOfPayService(String payServiceOrderId, String signature) {
        for (Map.Entry<String, JsonElement> entry : orders().entrySet()) {
            JsonObject cashier = entry.getValue().getAsJsonObject().getAsJsonObject("cashier");
            JsonObject payInfo = cashier.getAsJsonObject("payInfo");
            if (payInfo != null && payInfo.get("payServiceOrderId").getAsString().equals(payServiceOrderId)
                    && payInfo.get("signature").getAsString().equals(signature)) {
                return entry.getValue().getAsJsonObject();
            }
        }
        return null;
    }

    static String toPay(String orderNo) {
        JsonObject orders = orders();
        if (orderNo == null || !orders.has(orderNo)) {
            return fail(1, "订单不存在");
        }
        return ok(orders.getAsJsonObject(orderNo).get("cashier"));
    }

    static String payInfo(StubServer.Request request) {
        String id = request.param("payServiceOrderId");
        JsonObject order = orderOfPayService(id, request.param("signature"));
        if (order == null) {
            return fail(1, "支付订单不存在或签名错误");
        }
        JsonObject cashier = order.getAsJsonObject("cashier");
        JsonObject payInfo = new JsonObject();
        String payType = request.param("payType");
        if ("6".equals(payType)) {
            // Alipay: the signed order string for PayTask.payV2
            payInfo.addProperty("orderString", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + cashier.get("payAmount").getAsString()
                    + "\",\"subject\":\"" + cashier.get("productName").getAsString() + "\"}&sign=stub");
        } else if ("1".equals(payType)) {
            // WeChat Pay: the fields of PayReq
            payInfo.addProperty("appId", "YOUR_WECHAT_APP_ID");
            payInfo.addProperty("partnerId", "1900000109");
            payInfo.addProperty("prepayId", "wx" + id);
            payInfo.addProperty("nonceStr", Integer.toHexString(id.hashCode()));
            payInfo.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            payInfo.addProperty("packageValue", "Sign=WXPay");
            payInfo.addProperty("sign", "stub");
        } else {
            return fail(2, "不支持的支付方式");
        }
        JsonObject data = new JsonObject();
        data.add("payInfo", payInfo);
        return ok(data);
    }

    static String applyInfo(StubServer.Request request) {
        String id = request.param("payServiceOrderId");
        JsonObject order = orderOfPayService(id, request.param("signature"));
        if (order == null) {
            return fail(1, "支付订单不存在或签名错误");
        }
        JsonObject data = new JsonObject();
        String payType = request.param("payType");
        if ("704".equals(payType)) {
            // Alipay deduction agreement: the sign params for OpenAuthTask
            data.addProperty("orderString", "alipay_sdk=stub&app_id=2021000000000000&biz_content={\"external_agreement_no\":\"" + id + "\"}&sign=stub");
        } else if ("1001".equals(payType)) {
            // WeChat deduction agreement: the pre-entrust id, or for entrustType 1 the pure-signing page
            int entrustType = order.has("entrustType") ? order.get("entrustType").getAsInt() : 0;
            data.addProperty("entrustType", entrustType);
            data.addProperty("preEntrustwebId", "pre_entrustweb_" + id);
            data.addProperty("applyUrl", "https://www.insure-app.example/pay/wx-sign?payServiceOrderId=" + id);
        } else {
            return fail(2, "不支持的签约方式");
        }
        return ok(data);
    }

    static String payStatus(StubServer.Request request) {
        String id = request.param("payServiceOrderId");
        if (orderOfPayService(id, request.param("signature")) == null) {
            return fail(1, "支付订单不存在或签名错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("payServiceOrderId", id);
        data.addProperty("payStatus", PAID.contains(id) ? "PAY_SUCCESS" : "NOT_PAY");
        return ok(data);
    }

    /**
     * The receipt of a known paySeq, as a one-entry list; an unknown paySeq gets an empty list. While
     * a test holds the receipt back, the answer carries no receiptUrl (not ready yet).
     */
    static String paySuccess(String paySeq) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : orders().entrySet()) {
            JsonObject o = entry.getValue().getAsJsonObject();
            if (o.has("policy") && paySeq != null && paySeq.equals(o.getAsJsonObject("cashier").get("paySeq").getAsString())) {
                JsonObject policy = o.getAsJsonObject("policy").deepCopy();
                if (RECEIPT_HELD.contains(paySeq)) {
                    policy.addProperty("receiptUrl", "");
                }
                list.add(policy);
            }
        }
        return ok(list);
    }

    static String productEnum(String baseProductNo) {
        for (Map.Entry<String, JsonElement> entry : orders().entrySet()) {
            JsonObject product = entry.getValue().getAsJsonObject().getAsJsonObject("product");
            if (product != null && product.get("baseProductNo").getAsString().equals(baseProductNo)) {
                return ok(product);
            }
        }
        return fail(1, "产品不存在");
    }

    /** The ad of an ad position (stubdata/ads/positions.json), or code 1 for a position without one. */
    static String adPosition(String adPositionId) {
        JsonObject positions = JsonParser.parseString(StubServer.data("ads/positions")).getAsJsonObject();
        if (adPositionId == null || !positions.has(adPositionId)) {
            return fail(1, "暂无广告");
        }
        return ok(positions.get(adPositionId));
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

    private static String fail(int code, String message) {
        return Handlers.fail(code, message);
    }
}
