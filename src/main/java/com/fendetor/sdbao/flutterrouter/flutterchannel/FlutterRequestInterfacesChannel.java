/*
 * Serves ad data and ad tracking events to Flutter on the "sdAdvertisement" channel. Both
 * listeners turn the incoming untyped parameters into a HashMap by a Gson round trip: serialize,
 * then parse. The load listener asks ADRotationUtils for an ad by id and replies asynchronously
 * from its callback. The report listener fills one ADEntity, created once in register() and shared
 * by every report call, then passes it to ADTrackData according to the event type.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.fendetor.sdbao.ad.ADRotationUtils;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;

import java.util.HashMap;

public class FlutterRequestInterfacesChannel {

    private static final String REQUEST_INTERFACES_CHANNEL = "sdAdvertisement";

    private static final String METHOD_INTERFACES = "getAdvertisementInfo";

    private static final String METHOD_AD_REPORT = "trackAdvertisementEvent";

    public static void register() {
        final Gson gson = new Gson();
        // A single instance is reused by all report calls. Each call overwrites its five fields
        // before tracking, so a later call replaces every value set by an earlier one.
        final ADEntity adEntity = new ADEntity();

        SDFlutterChannel.instance().registMessageListener(REQUEST_INTERFACES_CHANNEL, METHOD_INTERFACES, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, final MessageResult back) {
                Activity activity = FlutterBoost.instance().currentActivity();
                String json = gson.toJson(params);
                //dart的Json消息字符串转map再取对应的值
                HashMap map = gson.fromJson(json, HashMap.class);
                // A missing "adId" key yields null, which the branch below turns into an
                // empty-string load.
                final String adId = (String) map.get("adId");

                ADRotationUtils rotationUtils = new ADRotationUtils(activity, new ADRotationUtils.CallBack() {
                    @Override
                    public void onSuccess(final ADEntity adEntity, ADItem adItem, String adCodeId) {
                        // Replies only when the loaded ad's code id equals the requested adId. For
                        // example, requesting "A" and getting a callback for "B" sends nothing. An
                        // originalUrl, if set, replaces targetUrl before the reply.
                        if (TextUtils.equals(adId, adCodeId)) {
                            if (!TextUtils.isEmpty(adEntity.getOriginalUrl())) {
                                adEntity.setTargetUrl(adEntity.getOriginalUrl());
                            }
                            //Object转json字符串再转map嵌套传递传给flutter处理
                            String json = gson.toJson(adEntity);
                            HashMap map = gson.fromJson(json, HashMap.class);
                            back.result(0, map);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // A failure replies with null rather than false.
                        back.result(0, null);
                    }
                });

                // loadData's second argument is false on both paths; only the id differs.
                if (!TextUtils.isEmpty(adId)) {
                    rotationUtils.loadData(adId, false);
                } else {
                    rotationUtils.loadData("", false);
                }
            }
        });

        SDFlutterChannel.instance().registMessageListener(REQUEST_INTERFACES_CHANNEL, METHOD_AD_REPORT, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                //参数转json字符串再转map取对应的值
                String json = gson.toJson(params);
                HashMap map = gson.fromJson(json, HashMap.class);
                String adId = (String) map.get("adId");
                String type = (String) map.get("traceStyle");

                // The nested "data" object is re-serialized and parsed to reach its keys, and each
                // value is cast to String.
                String data = gson.toJson(map.get("data"));
                HashMap dataMap = gson.fromJson(data, HashMap.class);
                adEntity.setCreativeBiz((String) dataMap.get("creativeBiz"));
                adEntity.setPositionBiz((String) dataMap.get("positionBiz"));
                adEntity.setCreativeCode((String) dataMap.get("creativeCode"));
                adEntity.setSkuId((String) dataMap.get("skuId"));
                adEntity.setTargetUrl((String) dataMap.get("targetUrl"));
                // An empty or missing adId answers false, after the shared entity has already been
                // updated.
                if (TextUtils.isEmpty(adId)) {
                    back.result(0, false);
                    return;
                }
                // "show", "click" and "request" pass the entity to ADTrackData. "error" and any
                // unknown type record an error with the id only. Every path that reaches the
                // switch answers true.
                switch (type) {
                    case "show":
                        ADTrackData.show(adId, adEntity);
                        back.result(0, true);
                        break;
                    case "click":
                        ADTrackData.click(adId, adEntity);
                        back.result(0, true);
                        break;
                    case "error":
                        ADTrackData.error(adId);
                        back.result(0, true);
                        break;
                    case "request":
                        ADTrackData.request(adId, adEntity);
                        back.result(0, true);
                        break;
                    default:
                        ADTrackData.error(adId);
                        back.result(0, true);
                        break;
                }
            }
        });
    }
}
